// Stand-in for Acp: the permissions to request, built with AcpOptions.Builder.
package com.mylhyl.acp;

public class AcpOptions {

    final String[] permissions;

    AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder() {
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions.clone());
        }
    }
}
