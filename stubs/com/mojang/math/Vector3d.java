package com.mojang.math;

/** Stand-in of the game: a point x, y, z. */
public class Vector3d {
    public final double f_86214_;
    public final double f_86215_;
    public final double f_86216_;

    public Vector3d(double x, double y, double z) {
        this.f_86214_ = x;
        this.f_86215_ = y;
        this.f_86216_ = z;
    }
}
