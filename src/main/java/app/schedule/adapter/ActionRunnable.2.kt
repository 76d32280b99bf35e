// Kind 14 of ActionRunnable (ActionRunnable.kt), kept out of the build until
// PaymentSettingsForOperatorsActivity compiles; it goes back into the when of execute() then.
            14 -> {
                (param1 as TextView).visibility = View.GONE
                (param2 as PaymentSettingsForOperatorsActivity).updatePayForAllSwitch()
                (param2 as PaymentSettingsForOperatorsActivity).updateOtherServicesSwitch()
            }

