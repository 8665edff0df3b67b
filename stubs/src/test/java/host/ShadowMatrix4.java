package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the natives of libGDX's Matrix4: the same column-major 4x4 math in Java.
 */
@Implements(className = "com.badlogic.gdx.math.Matrix4", isInAndroidSdk = false)
public class ShadowMatrix4 {

    @Implementation
    public static void mul(float[] mata, float[] matb) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += mata[k * 4 + row] * matb[col * 4 + k];
                }
                r[col * 4 + row] = sum;
            }
        }
        System.arraycopy(r, 0, mata, 0, 16);
    }

    @Implementation
    public static void mulVec(float[] mat, float[] vec) {
        mulVec(mat, vec, 0, 1, 3);
    }

    @Implementation
    public static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) {
            transform(mat, vecs, offset + i * stride, true, false);
        }
    }

    @Implementation
    public static void prj(float[] mat, float[] vec) {
        prj(mat, vec, 0, 1, 3);
    }

    @Implementation
    public static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) {
            transform(mat, vecs, offset + i * stride, true, true);
        }
    }

    @Implementation
    public static void rot(float[] mat, float[] vec) {
        rot(mat, vec, 0, 1, 3);
    }

    @Implementation
    public static void rot(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) {
            transform(mat, vecs, offset + i * stride, false, false);
        }
    }

    /** Multiplies the vector at v[o..o+2] by mat, with or without translation and division by w. */
    private static void transform(float[] m, float[] v, int o, boolean translate, boolean divide) {
        float x = v[o], y = v[o + 1], z = v[o + 2];
        float t = translate ? 1 : 0;
        float w = divide ? 1f / (x * m[3] + y * m[7] + z * m[11] + m[15]) : 1f;
        v[o] = (x * m[0] + y * m[4] + z * m[8] + t * m[12]) * w;
        v[o + 1] = (x * m[1] + y * m[5] + z * m[9] + t * m[13]) * w;
        v[o + 2] = (x * m[2] + y * m[6] + z * m[10] + t * m[14]) * w;
    }

    @Implementation
    public static boolean inv(float[] values) {
        float det = det(values);
        if (det == 0) {
            return false;
        }
        float[] r = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                // inverse[row][col] = cofactor[col][row] / det
                float sign = ((row + col) % 2 == 0) ? 1 : -1;
                r[col * 4 + row] = sign * minor(values, col, row) / det;
            }
        }
        System.arraycopy(r, 0, values, 0, 16);
        return true;
    }

    @Implementation
    public static float det(float[] values) {
        float det = 0;
        for (int col = 0; col < 4; col++) {
            float sign = (col % 2 == 0) ? 1 : -1;
            det += sign * values[col * 4] * minor(values, 0, col);
        }
        return det;
    }

    /** The determinant of the 3x3 matrix left when row and col are struck out. */
    private static float minor(float[] m, int row, int col) {
        float[] s = new float[9];
        int i = 0;
        for (int c = 0; c < 4; c++) {
            if (c == col) continue;
            for (int r = 0; r < 4; r++) {
                if (r == row) continue;
                s[i++] = m[c * 4 + r];
            }
        }
        return s[0] * (s[4] * s[8] - s[7] * s[5])
                - s[3] * (s[1] * s[8] - s[7] * s[2])
                + s[6] * (s[1] * s[5] - s[4] * s[2]);
    }
}
