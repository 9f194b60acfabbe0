// Makes a PNG of a QR code for the camera scan's gallery pick (README):
//   java -cp ~/.m2/repository/com/google/zxing/core/3.5.4/core-3.5.4.jar tools/QrImage.java TEXT FILE.png
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class QrImage {
  public static void main(String[] args) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(args[0], BarcodeFormat.QR_CODE, 300, 300);
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
    File file = new File(args[1]);
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    ImageIO.write(image, "png", file);
  }
}
