/*
 * Immutable value that pairs an integer camera state type with an optional error object. Equality
 * and hashing go through EnumInts for the type and compare the error null-safely, and toString
 * renders the type through PathUtil.typeName.
 */
package camera;

import enums.EnumInts;
import util.PathUtil;

public final class CameraState {

    public CameraState(int type,OfflineDownloadTask error){
        // A type of zero is rejected at construction and reported as a NullPointerException, while
        // a null error is accepted.
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = error;
    }

    public final int type;
    public final OfflineDownloadTask error;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraState) {
            CameraState cameraState = (CameraState) o;
            if (EnumInts.same(this.type, cameraState.type)) {
                OfflineDownloadTask stateError = cameraState.error;
                OfflineDownloadTask a = this.error;
                // Two null errors count as equal; otherwise this error's equals decides.
                if (a != null ? a.equals(stateError) : stateError==null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the EnumInts ordinal of the type and the error's hash feed the result, so a null
        // error contributes 0.
        int hash = (EnumInts.ordinal(this.type) ^ 1000003) * 1000003;
        OfflineDownloadTask a = this.error;
        return hash ^ (a == null ? 0 : a.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + PathUtil.typeName(this.type) + ", " +
                "error=" +
                this.error +
                "" +
                "}";
    }
}
