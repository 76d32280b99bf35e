package pl.bralenor.mka.imka.entity.wizard

import pl.bralenor.mka.imka.response.wizard.NextStepResponse

/**
 * Bundles a wizard next-step response and a list of CDMOperatorSteps with the names, ids and
 * products of a zone, attribute and contract. Only the first two fields are read-only; the rest
 * are vars that holders can fill in or change after construction. toString prints all ten fields.
 */
data class NextStepDownloadAttributeResponseAndRequest(
        val nextStepResponse: NextStepResponse?,
        val CDMWizzardNextStepRequest: ArrayList<CDMOperatorSteps>,
        var zoneName: String?,
        var attributeName: String?,
        var contractName: String?,
        var zoneId: Long?,
        var attributeId: String?,
        var contractId: String?,
        var attributeProduct: String?,
        var contractProduct: String?
) {
    override fun toString() = "NextStepDownloadAttributeResponseAndRequest(nextStepResponse=$nextStepResponse" +
            ", CDMWizzardNextStepRequest=$CDMWizzardNextStepRequest, zoneName=$zoneName, attributeName=$attributeName" +
            ", contractName=$contractName, zoneId=$zoneId, attributeId=$attributeId, contractId=$contractId" +
            ", attributeProduct=$attributeProduct, contractProduct=$contractProduct)"
}
