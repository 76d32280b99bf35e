/*
 * Supplies configuration objects on demand. For ids 0 to 4, get() null-checks the stored converter
 * and then builds a fresh ApiConfig, ContractApiConfig, ApiUrlConfig, ServiceRegistry or widgets
 * ApiConfig. For any other id it returns the stored read-only map, and both map constructors set
 * the id to 5.
 */
package app.di2;

import app.ui.ApiConfig;
import app.ui.ApiUrlConfig;
import app.ui.CardConstants;
import app.ui.ContractApiConfig;
import app.holder.ServiceRegistry;

import app.converters.LongIdListConverter;

import javax.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InstanceFactory implements Provider {
    public int switchId;
    public final Object value;

    public InstanceFactory(LinkedHashMap map) {
        this(map, 0);
    }

    @Override
    public final Object get() {
        // A factory built with a converter must use an id from 0 to 4; any other id reaches the
        // Map cast below and throws ClassCastException.
        switch (this.switchId) {
            case 0:
                ((LongIdListConverter) this.value).getClass();
                List schemes = CardConstants.cardSchemes;
                return new ApiConfig();
            case 1:
                ((LongIdListConverter) this.value).getClass();
                List kkSchemes = CardConstants.cardSchemes;
                return new ContractApiConfig();
            case 2:
                ((LongIdListConverter) this.value).getClass();
                List p24Schemes = CardConstants.cardSchemes;
                return new ApiUrlConfig();
            case 3:
                ((LongIdListConverter) this.value).getClass();
                return new ServiceRegistry();
            case 4:
                ((LongIdListConverter) this.value).getClass();
                List widgetsSchemes = CardConstants.cardSchemes;
                return new app.widgets.ApiConfig();
            default:
                return (Map) this.value;
        }
    }

    public InstanceFactory(LinkedHashMap map, int i) {
        this.switchId = 5;
        // unmodifiableMap wraps rather than copies, so later changes to the caller's map still
        // show through get(); a null map throws NullPointerException.
        this.value = Collections.unmodifiableMap(map);
    }

    public InstanceFactory(LongIdListConverter longIdListConverter, int i) {
        this.switchId = i;
        this.value = longIdListConverter;
    }
}
