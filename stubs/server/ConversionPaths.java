// Stand-in for the file-conversion server (the tools' ConversionNetHelper / FileConversionApi): it
// converts the uploaded file for real, handing the work on to Apache PDFBox (image to PDF, PDF to
// image and text) and Apache POI (Word and Excel), and serves the result. A pair that needs what no
// library here does (text out of an image needs OCR) is refused with an error.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ConversionPaths {
    /** FileType.typeInt of the app's target types. */
    static final int PDF = 0, WORD = 1, EXCEL = 2, TXT = 3, IMAGE = 4;
    static final String[] EXTENSIONS = {"pdf", "docx", "xlsx", "txt", "png"};
    static final String[] TYPES = {"application/pdf",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain; charset=utf-8", "image/png"};

    /** The converted files, by their path under /conversion/files/. */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    static final AtomicInteger ids = new AtomicInteger();

    static void register(HttpServer server) {
        System.setProperty("java.awt.headless", "true");
        server.createContext("/conversion/convert", ConversionPaths::convert);
        server.createContext("/conversion/files/", ex -> {
            String key = ex.getRequestURI().getPath().substring("/conversion/files/".length());
            byte[] body = files.get(key);
            if (body == null) StubServer.send(ex, 404, "text/plain", "no such file");
            else StubServer.send(ex, 200, fileTypes.get(key), body);
        });
    }

    /** The multipart upload: part "file" (with its filename) and part "target" (the type's number). */
    static void convert(HttpExchange ex) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!"POST".equals(ex.getRequestMethod()) || !boundary.find()) {
            StubServer.send(ex, 400, "application/json", "{\"error\":\"a multipart POST is expected\"}");
            return;
        }
        Map<String, byte[]> parts = new java.util.HashMap<>();
        String fileName = parseParts(ex.getRequestBody().readAllBytes(), boundary.group(1), parts);
        byte[] input = parts.get("file");
        int target;
        try {
            target = Integer.parseInt(new String(parts.getOrDefault("target", new byte[0]), StandardCharsets.UTF_8).trim());
        } catch (NumberFormatException e) {
            target = -1;
        }
        if (input == null || target < PDF || target > IMAGE) {
            StubServer.send(ex, 400, "application/json", "{\"error\":\"the parts file and target (0-4) are expected\"}");
            return;
        }
        byte[] output;
        try {
            output = isPdf(input) ? fromPdf(input, target) : fromImage(input, target);
        } catch (IOException | RuntimeException e) {
            StubServer.send(ex, 422, "application/json", "{\"error\":" + StubServer.q(String.valueOf(e.getMessage())) + "}");
            return;
        }
        String base = fileName == null ? "converted" : fileName.replaceAll("\\.[^.]*$", "").replaceAll("[^A-Za-z0-9_-]", "_");
        String key = ids.incrementAndGet() + "/" + base + "." + EXTENSIONS[target];
        files.put(key, output);
        fileTypes.put(key, TYPES[target]);
        StubServer.send(ex, 200, "application/json",
            "{\"url\":" + StubServer.q("http://" + ex.getRequestHeaders().getFirst("Host") + "/conversion/files/" + key) + "}");
    }

    /** Puts each part's bytes under its name; the file part's filename. */
    static String parseParts(byte[] body, String boundary, Map<String, byte[]> parts) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), java.util.Arrays.copyOfRange(body, headersEnd + 4, next));
            if (file.find()) fileName = file.group(1);
            at = next + 2;
        }
        return fileName;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static boolean isPdf(byte[] input) {
        return input.length > 4 && new String(input, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    /** A PDF to an image (its pages rendered one under the other), text, Word or Excel. */
    static byte[] fromPdf(byte[] input, int target) throws IOException {
        try (PDDocument pdf = Loader.loadPDF(input)) {
            if (target == IMAGE) {
                PDFRenderer renderer = new PDFRenderer(pdf);
                List<BufferedImage> pages = new ArrayList<>();
                int width = 0, height = 0;
                for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                    BufferedImage page = renderer.renderImageWithDPI(i, 96, ImageType.RGB);
                    pages.add(page);
                    width = Math.max(width, page.getWidth());
                    height += page.getHeight();
                }
                BufferedImage all = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = all.createGraphics();
                int y = 0;
                for (BufferedImage page : pages) {
                    g.drawImage(page, 0, y, null);
                    y += page.getHeight();
                }
                g.dispose();
                return png(all);
            }
            if (target == PDF) throw new IOException("the file is a PDF already");
            List<String> pageTexts = new ArrayList<>();
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pageTexts.add(stripper.getText(pdf));
            }
            if (target == TXT) return String.join("", pageTexts).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (target == WORD) {
                try (XWPFDocument doc = new XWPFDocument()) {
                    for (int i = 0; i < pageTexts.size(); i++) {
                        for (String line : pageTexts.get(i).split("\\R")) doc.createParagraph().createRun().setText(line);
                        if (i < pageTexts.size() - 1) doc.createParagraph().createRun().addBreak(BreakType.PAGE);
                    }
                    doc.write(out);
                }
            } else {
                try (XSSFWorkbook book = new XSSFWorkbook()) {
                    for (int i = 0; i < pageTexts.size(); i++) {
                        XSSFSheet sheet = book.createSheet("Page " + (i + 1));
                        String[] lines = pageTexts.get(i).split("\\R");
                        for (int r = 0; r < lines.length; r++) sheet.createRow(r).createCell(0).setCellValue(lines[r]);
                    }
                    book.write(out);
                }
            }
            return out.toByteArray();
        }
    }

    /** An image to a PDF (one A4 page, the image fitted to it) or a Word document holding the image. */
    static byte[] fromImage(byte[] input, int target) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(input));
        if (image == null) throw new IOException("the file is neither a PDF nor an image");
        if (target == TXT || target == EXCEL) throw new IOException("text out of an image needs OCR, which this server has not");
        if (target == IMAGE) throw new IOException("the file is an image already");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (target == PDF) {
            try (PDDocument pdf = new PDDocument()) {
                PDPage page = new PDPage(PDRectangle.A4);
                pdf.addPage(page);
                float scale = Math.min(PDRectangle.A4.getWidth() / image.getWidth(), PDRectangle.A4.getHeight() / image.getHeight());
                float w = image.getWidth() * scale, h = image.getHeight() * scale;
                PDImageXObject xObject = LosslessFactory.createFromImage(pdf, image);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(xObject, (PDRectangle.A4.getWidth() - w) / 2, (PDRectangle.A4.getHeight() - h) / 2, w, h);
                }
                pdf.save(out);
            }
        } else {
            try (XWPFDocument doc = new XWPFDocument()) {
                // fitted into 6 x 9 inches of the page
                double scale = Math.min(1, Math.min(432.0 / image.getWidth(), 648.0 / image.getHeight()));
                XWPFRun run = doc.createParagraph().createRun();
                try {
                    run.addPicture(new ByteArrayInputStream(png(image)), XWPFDocument.PICTURE_TYPE_PNG, "image.png",
                        Units.toEMU(image.getWidth() * scale), Units.toEMU(image.getHeight() * scale));
                } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
                    throw new IOException(e);
                }
                doc.write(out);
            }
        }
        return out.toByteArray();
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
