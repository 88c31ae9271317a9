package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.solvira.proto.branding.Branding;

public final class BrandingBuilder extends GeneratedMessageLite.Builder<Branding, BrandingBuilder> {
    public BrandingBuilder(Branding defaultInstance) {
        super(defaultInstance);
    }

    public BrandingBuilder setThemeBranding(String value) {
        copyOnWrite();
        Branding.assignThemeBranding(instance, value);
        return this;
    }

    public BrandingBuilder setLoginLogo(String value) {
        copyOnWrite();
        Branding.assignLoginLogo(instance, value);
        return this;
    }

    public BrandingBuilder setLoginLogoLight(String value) {
        copyOnWrite();
        Branding.assignLoginLogoLight(instance, value);
        return this;
    }

    public BrandingBuilder setShortLogo(String value) {
        copyOnWrite();
        Branding.assignShortLogo(instance, value);
        return this;
    }

    public BrandingBuilder setBrandName(String value) {
        copyOnWrite();
        Branding.assignBrandName(instance, value);
        return this;
    }
}
