package me.dm7.barcodescanner.zbar;

public final class R {

	public static final class attr {
		public static final int aspectRatioTolerance = 0x7f0100ee;
		public static final int borderAlpha = 0x7f0100ec;
		public static final int borderColor = 0x7f0100e5;
		public static final int borderLength = 0x7f0100e8;
		public static final int borderWidth = 0x7f0100e7;
		public static final int cornerRadius = 0x7f0100ea;
		public static final int finderOffset = 0x7f0100ed;
		public static final int laserColor = 0x7f0100e4;
		public static final int laserEnabled = 0x7f0100e3;
		public static final int maskColor = 0x7f0100e6;
		public static final int roundedCorner = 0x7f0100e9;
		public static final int squaredFinder = 0x7f0100eb;
		public static final int shouldScaleToFill = 0x7f0100e2;
	}
	public static final class color {
		public static final int viewfinder_border = 0x7f0d0085;
		public static final int viewfinder_laser = 0x7f0d0086;
		public static final int viewfinder_mask = 0x7f0d0087;
	}
	public static final class integer {
		public static final int viewfinder_border_length = 0x7f0a0000;
		public static final int viewfinder_border_width = 0x7f0a0001;
	}
	public static final class styleable {
		/** Attributes that can be used with a BarcodeScannerView. */
		public static final int[] BarcodeScannerView = {
			0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5,
			0x7f0100e6, 0x7f0100e7, 0x7f0100e8, 0x7f0100e9,
			0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed,
			0x7f0100ee
		};
		public static final int BarcodeScannerView_aspectRatioTolerance = 12;
		public static final int BarcodeScannerView_borderAlpha = 10;
		public static final int BarcodeScannerView_borderColor = 3;
		public static final int BarcodeScannerView_borderLength = 6;
		public static final int BarcodeScannerView_borderWidth = 5;
		public static final int BarcodeScannerView_cornerRadius = 8;
		public static final int BarcodeScannerView_finderOffset = 11;
		public static final int BarcodeScannerView_laserColor = 2;
		public static final int BarcodeScannerView_laserEnabled = 1;
		public static final int BarcodeScannerView_maskColor = 4;
		public static final int BarcodeScannerView_roundedCorner = 7;
		public static final int BarcodeScannerView_squaredFinder = 9;
		public static final int BarcodeScannerView_shouldScaleToFill = 0;
	}
}
