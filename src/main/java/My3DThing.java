// En abstrakt klass som agerar superklass till
// Object3D, Point3D och Triangle.

public abstract class My3DThing implements Cloneable{

    // Ritar objektet med den givna Grafik3D.
    public abstract void draw(Grafik3D g);

    // Parsar ett objekt.
    public abstract boolean parse(MyParser s) throws Exception;

    // Returnerar antalet minsta beståndsdelar av objektet.
    public abstract int getNumObjects();

    // Skalar objektet med de givna skalära faktorerna
    public abstract void scale(double x, double y, double z);

    // Flyttar objektet med de givna parametrarna.
    public abstract void translate(int x, int y, int z);


    // Rotationsmetoder.
    public abstract void rotate(double x, double y, double z);
    /**
     * Angles are in radians, since Point3D passes them to Math.sin and Math.cos. rotate applies X,
     * then Y, then Z; rotations do not commute, so changing that order changes the result.
     */
    public abstract void rotateX(double x);
    public abstract void rotateY(double x);
    public abstract void rotateZ(double x);

    // Behövs för kloning.
    public abstract Object clone();

    // Returnerar z-koordinaten som används vid heapsort när vi ritar.
    public abstract int getZ();

}
