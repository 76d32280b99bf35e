package app.proto3;

import app.proto2.ValueVerifier;

public final class KindVerifier implements ValueVerifier
{
    public static final KindVerifier INSTANCE;
    
    @Override
    public final boolean isValid(final int value) {
        boolean valid = false;
        boolean known = false;
        lookup: {
            switch (value) {
                default: {
                    known = false;
                    break lookup;
                }
                case 0: {
                    known = true;
                    break lookup;
                }
                case 1: {
                    known = true;
                    break lookup;
                }
                case 2: {
                    known = true;
                    break lookup;
                }
            }
        }
        if (known) {
            valid = true;
        }
        return valid;
    }
    
    static {
        INSTANCE = new KindVerifier();
    }
}
