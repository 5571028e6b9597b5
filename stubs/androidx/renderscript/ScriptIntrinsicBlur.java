// Stand-in for androidx.renderscript.ScriptIntrinsicBlur: a Gaussian blur of each byte channel
// (sigma = 0.4 radius + 0.6, as the intrinsic), run in plain Java, edges clamped.
package androidx.renderscript;

/**
 * create accepts any Element here, whereas the library throws for element types other than U8 and
 * U8_4.
 */
public class ScriptIntrinsicBlur {
    private final Element element;
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(Element element) {
        this.element = element;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur(element);
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            // Throws IllegalArgumentException here, where androidx.renderscript throws
            // RSIllegalArgumentException, which is not a subclass of it.
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int width = input.type.x;
        int height = input.type.y;
        int cells = element.bytes;
        int reach = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * reach + 1];
        float sum = 0;
        for (int k = -reach; k <= reach; k++) {
            kernel[k + reach] = (float) Math.exp(-(k * k) / (2 * sigma * sigma));
            sum += kernel[k + reach];
        }
        for (int k = 0; k < kernel.length; k++) {
            kernel[k] /= sum;
        }
        float[] rows = new float[width * height * cells];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < cells; c++) {
                    float value = 0;
                    for (int k = -reach; k <= reach; k++) {
                        int sx = Math.min(width - 1, Math.max(0, x + k));
                        value += kernel[k + reach] * (input.data[(y * width + sx) * cells + c] & 0xff);
                    }
                    rows[(y * width + x) * cells + c] = value;
                }
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < cells; c++) {
                    float value = 0;
                    for (int k = -reach; k <= reach; k++) {
                        int sy = Math.min(height - 1, Math.max(0, y + k));
                        value += kernel[k + reach] * rows[(sy * width + x) * cells + c];
                    }
                    output.data[(y * width + x) * cells + c] = (byte) Math.min(255, Math.round(value));
                }
            }
        }
    }
}
