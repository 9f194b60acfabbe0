/*
 * Streams parsed Office XML elements into one of five kinds of reader, chosen by mode: table
 * styles, the workbook sheet list and properties, spreadsheet styles, DOCX body content, or
 * package content types. The parser calls onEnd once each element is complete. onEnd switches on
 * mode, and the matching method casts the shared reader field to its type, reads the element's tag
 * and attributes, and records the results through the reader's static accessors. The workbook,
 * style and DOCX modes first check an abort flag and throw AbortReaderError. When processing
 * finishes normally, each method detaches the element from its parent.
 */
package app.office.reader;

import com.prilaria.render.office.fc.doc.DOCXReader;
import com.prilaria.render.office.fc.dom4j.Element;
import com.prilaria.render.office.fc.dom4j.ElementHandler;
import com.prilaria.render.office.fc.dom4j.ElementPath;
import com.prilaria.render.office.fc.openxml4j.opc.PackagingURIHelper;
import com.prilaria.render.office.fc.openxml4j.opc.internal.ContentTypeManager;
import com.prilaria.render.office.fc.ppt.reader.TableStyleReader;
import com.prilaria.render.office.fc.xls.Reader.WorkbookReader;
import com.prilaria.render.office.fc.xls.Reader.shared.StyleReader;
import com.prilaria.render.office.simpletext.model.ParagraphElement;
import com.prilaria.render.office.ss.model.baseModel.Workbook;
import com.prilaria.render.office.ss.model.style.NumberFormat;
import com.prilaria.render.office.system.AbortReaderError;

import java.net.URI;
import java.util.Map;

public final class OfficeXmlElementHandler implements ElementHandler {

    // Selects which kind of reader this handler feeds; modes without a case do nothing.
    public final int mode;

    /**
     * Must hold the reader type that matches mode, otherwise the cast in the selected method
     * throws ClassCastException.
     */
    public Object reader;

    public OfficeXmlElementHandler() {
        // Mode 5 has no case in onEnd, and reader stays null, so a handler built this way ignores
        // every element.
        this.mode = 5;
    }

    public OfficeXmlElementHandler(Object reader, int mode) {
        this.mode = mode;
        this.reader = reader;
    }

    @Override
    public final void onStart(ElementPath path) {
        // Elements are processed only when they end.
    }

    @Override
    public final void onEnd(ElementPath path) {
        switch (mode) {
            case 0:
                onTableStyleElement(path);
                break;
            case 1:
                onWorkbookElement(path);
                break;
            case 2:
                onStyleElement(path);
                break;
            case 3:
                onDocxElement(path);
                break;
            case 4:
                onContentTypeElement(path);
                break;
            default:
                break;
        }
    }

    private void onTableStyleElement(ElementPath path) {
        // Only tblStyle elements are handed to the table style reader. Other elements still reach
        // the detach below, so processed children do not stay attached to their parents.
        Element currentElement = path.getCurrent();
        String tagName = currentElement.getName();

        // Any failure while processing one table style is printed and swallowed, so parsing
        // continues and the element is still detached.
        try {
            if (tagName.equals("tblStyle")) {
                TableStyleReader.processTableStyle((TableStyleReader) this.reader, currentElement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentElement.detach();
    }


    private void onWorkbookElement(ElementPath path) {
        WorkbookReader reader = (WorkbookReader) this.reader;
        // Aborting throws before the element is read, so that element is never detached.
        if (WorkbookReader.getControl(reader).isAborted()) {
            throw new AbortReaderError("abort Reader");
        }

        Element currentElement = null;
        try {
            currentElement = path.getCurrent();
            String tagName = currentElement.getName();


            if (tagName.equals("sheet")) {

                String rid = currentElement.attributeValue("id");
                String sheetName = currentElement.attributeValue("name");
                // Each sheet's relationship id is stored under the current sheet index, and its
                // name under that id, before the index is advanced. For example, with the index at
                // 2, the sheet's id goes in at key 2 and the index becomes 3, which keeps sheets
                // numbered in document order.
                WorkbookReader.getSheetIds(reader).put(WorkbookReader.getSheetIndex(reader), rid);
                WorkbookReader.getSheetNames(reader).put(rid, sheetName);
                int temp = WorkbookReader.getSheetIndex(reader) + 1;
                WorkbookReader.setSheetIndex(reader, temp);
            } else if (tagName.equals("workbookPr")) {

                boolean dateFlag = false;
                // A missing date1904 attribute leaves the flag false, "0" gives false and any
                // other integer gives true. A non-numeric value throws NumberFormatException,
                // which the catch below swallows, so the workbook setting is not changed.
                if (currentElement.attributeValue("date1904") != null) {
                    int flag = Integer.parseInt(currentElement.attributeValue(
                            "date1904"));
                    dateFlag = flag != 0;
                }

                WorkbookReader.getWorkbook(reader).setUsing1904DateWindowing(dateFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a swallowed exception. The null check covers a failure in
            // path.getCurrent itself.
            if (currentElement != null) {
                currentElement.detach();
            }
        }
    }

    private void onStyleElement(ElementPath path) {
        StyleReader reader = (StyleReader) this.reader;
        if (StyleReader.getControl(reader).isAborted()) {
            throw new AbortReaderError("abort Reader");
        }
        Element currentElement = path.getCurrent();
        String tagName = currentElement.getName();
        if (tagName.equals("numFmt")) {
            NumberFormat numberFormat = StyleReader.readNumberFormat(reader, currentElement);
            // Number formats are keyed by their own ID from the element, not by a running counter,
            // so their order in the XML does not matter.
            StyleReader.getNumberFormats(reader).put((int) numberFormat.getNumberFormatID(), numberFormat);
        } else if (tagName.equals("font")) {
            Workbook workbook = StyleReader.getWorkbook(reader);
            // Fonts, fills, borders, cell formats and colors each read their own counter, advance
            // it, and store the new entry at the old value. Entries are therefore numbered by
            // position within their kind, starting from whatever the counter held.
            int fontIndex = StyleReader.getFontIndex(reader);
            StyleReader.setFontIndex(reader, fontIndex + 1);
            workbook.addFont(fontIndex, StyleReader.readFont(reader, currentElement));
        } else if (tagName.equals("fill")) {
            Map fills = StyleReader.getFills(reader);
            int fillIndex = StyleReader.getFillIndex(reader);
            StyleReader.setFillIndex(reader, fillIndex + 1);
            fills.put(fillIndex, StyleReader.readFill(reader, currentElement));
        } else if (tagName.equals("border")) {
            Map borders = StyleReader.getBorders(reader);
            int borderIndex = StyleReader.getBorderIndex(reader);
            StyleReader.setBorderIndex(reader, borderIndex + 1);
            borders.put(borderIndex, StyleReader.readBorder(reader, currentElement));
        } else if (tagName.equals("xf")) {
            Workbook workbook = StyleReader.getWorkbook(reader);
            int cellStyleIndex = StyleReader.getCellStyleIndex(reader);
            StyleReader.setCellStyleIndex(reader, cellStyleIndex + 1);
            workbook.addCellStyle(cellStyleIndex, StyleReader.readCellStyle(reader, currentElement));
        } else if (tagName.equals("rgbColor")) {
            Workbook workbook = StyleReader.getWorkbook(reader);
            int colorIndex = StyleReader.getColorIndex(reader);
            StyleReader.setColorIndex(reader, colorIndex + 1);
            workbook.addColor(colorIndex, StyleReader.readColor(reader, currentElement));
        } else if (tagName.equals("dxf")) {
            // Differential formats use no counter here, and the style reader stores them itself.
            StyleReader.readDxf(reader, currentElement);
        }

        // This method has no try block, so an exception from any read method propagates and skips
        // the detach.
        currentElement.detach();
    }

    private void onDocxElement(ElementPath path) {
        DOCXReader docxReader = (DOCXReader) this.reader;

        if (docxReader.abortReader) {
            throw new AbortReaderError("abort Reader");
        }
        Element currentElement = path.getCurrent();

        String tagName = currentElement.getName();

        currentElement.elements();

        // A paragraph is handled on its own. The sdt, tbl and pict checks below form a separate
        // chain, and none of those tags equals "p".
        if ("p".equals(tagName)) {
            DOCXReader.processParagraph(docxReader, currentElement);
        }

        // 解析 sdt 节点
        if ("sdt".equals(currentElement.getName())) {
            // Only the sdtContent child of a structured document tag is processed. Its child
            // elements are passed to the reader as a list.
            Element sdtContent = currentElement.element("sdtContent");
            if (sdtContent != null) {
                DOCXReader.processElements(docxReader, sdtContent.elements());
            }
        }

        // 解析表格
        else if ("tbl".equals(tagName)) {
            DOCXReader.processTable(docxReader, currentElement);
        }
        // 解析图片
        else if ("pict".equals(tagName)) {
            ParagraphElement paragraph = new ParagraphElement();
            // The offset is saved before the picture is read. The picture paragraph is appended
            // only if processPicture advanced it: from 10 to 11 it is appended at 11, and if it
            // stays at 10 it is dropped.
            long start = DOCXReader.getOffset(docxReader);
            paragraph.setStartOffset(DOCXReader.getOffset(docxReader));
            DOCXReader.processPicture(docxReader, currentElement, paragraph);
            paragraph.setEndOffset(DOCXReader.getOffset(docxReader));
            if (DOCXReader.getOffset(docxReader) > start) {
                // 保存图片段信息
                DOCXReader.getDocument(docxReader).appendParagraph(paragraph, DOCXReader.getOffset(docxReader));
            }
        }
        currentElement.detach();
    }

    private void onContentTypeElement(ElementPath path) {
        Element currentElement = path.getCurrent();
        String tagName = currentElement.getName();

        ContentTypeManager manager = (ContentTypeManager) this.reader;
        if (tagName.equals("Default")) {
            // Default entries map a file extension to a content type. No exception handling wraps
            // this call.
            ContentTypeManager.addDefaultContentType(manager,
                    currentElement.attribute("Extension").getValue(),
                    currentElement.attribute("ContentType").getValue());
        } else if (tagName.equals("Override")) {
            try {
                // A PartName that is not a valid URI, or that fails part-name creation, is printed
                // and skipped. The element is still detached afterwards.
                URI partURI = new URI(currentElement.attribute("PartName").getValue());
                ContentTypeManager.addOverrideContentType(manager,
                        PackagingURIHelper.createPartName(partURI),
                        currentElement.attribute("ContentType").getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        currentElement.detach();
    }
}
