/*
 * Builds a fixed table of six lighting materials once, when the class loads. Each table row is a
 * flat list of twelve numbers that the private constructor splits into ambient, diffuse and
 * specular RGBA quadruples. Every material gets the same shininess. MetaballsSettings.setMaterial
 * picks an entry by index and copies its arrays and shininess.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Materials for balls
 * 
 */
public final class Material {

    /**
     * Entries keep the order in which the static block adds them, so valid indices run from 0 to
     * 5.
     */
    public static final Material[] MATERIALS;

    public final float[] ambient;
    public final float[] diffuse;
    public final float[] specular;
    public final float shininess;

    static {
        ArrayList<Material> mats = new ArrayList<Material>();
        // Each row holds twelve values: 0-3 ambient, 4-7 diffuse and 8-11 specular, each ending in
        // an alpha of 1.
        mats.add(new Material(new double[]{0.192250, 0.192250, 0.192250, 1, 0.507540, 0.507540,
                0.507540, 1, 0.508273, 0.508273, 0.508273, 1}));
        mats.add(new Material(new double[]{0.247250, 0.199500, 0.074500, 1, 0.751640, 0.606480,
                0.226480, 1, 0.628281, 0.555802, 0.366065, 1}));
        mats.add(new Material(new double[]{0.010000, 0.010000, 0.010000, 1, 0.500000, 0.500000,
                0.500000, 1, 0, 0, 0, 1}));
        mats.add(new Material(new double[]{0.250000, 0.250000, 0.250000, 1, 0.400000, 0.400000,
                0.400000, 1, 0.774597, 0.774597, 0.777597, 1}));
        mats.add(new Material(new double[]{0.212500, 0.127500, 0.054000, 1, 0.714000, 0.428400,
                0.181440, 1, 0.393548, 0.271906, 0.166721, 1}));
        mats.add(new Material(new double[]{0.400000, 0.400000, 0.400000, 1, 1.000000, 1.000000,
                1.000000, 1, 0.400000, 0.400000, 0.400000, 1}));
        // The list is used only while filling the table; the array is the only form kept.
        MATERIALS = mats.toArray(new Material[mats.size()]);
    }

    public final static class MaterialId {
        public static final int firstId = 1;
        public static final int secondId = 2;
        public static final int thirdId = 3;
        public static final int fourthId = 4;
        public static final int fifthId = 5;
        public static final int sixthId = 6;

        private static final int[] ids = new int[] {
            firstId, secondId, thirdId, fourthId, fifthId, sixthId
        };

        protected MaterialId() {
        }
    }

    /**
     * p must have at least twelve entries, or the specular loop goes out of bounds. For example,
     * with 0, 0, 0, 1 in slots 8 to 11, the specular array becomes {0, 0, 0, 1} after the float
     * cast.
     */
    private Material(double[] p) {
        // Shininess is fixed at 5 and does not come from p.
        this.shininess = 5.0f;
        this.ambient = new float[4];
        this.diffuse = new float[4];
        this.specular = new float[4];

        for (int i = 0; i < ambient.length; i++) {
            this.ambient[i] = (float) p[i + 0];
        }
        for (int i = 0; i < diffuse.length; i++) {
            this.diffuse[i] = (float) p[i + 4];
        }
        for (int i = 0; i < specular.length; i++) {
            this.specular[i] = (float) p[i + 8];
        }
    }
}
