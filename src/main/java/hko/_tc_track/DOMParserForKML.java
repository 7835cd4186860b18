/*
 * Downloads KML documents and turns them into a NavigationDataSet. getPolygonPlacemarker starts a
 * fresh data set, fetches each URL and hands every parsed document to extractKMLElement. That
 * method records each Placemark that has coordinates and builds one KMLStyle per Style element,
 * using getChildNodeContentFromParent as a depth-first search for child text. The dataSet field is
 * shared state, so results stay on the instance until the next getPolygonPlacemarker call replaces
 * them.
 */
package hko._tc_track;

import common.DownloadHelper;
import common.MyLog;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DOMParserForKML {
    public NavigationDataSet dataSet = new NavigationDataSet();

    /**
     * Swaps the first and third two-character pairs after the alpha. For example, "80112233"
     * becomes "80332211", and a six-character "112233" gets alpha "00" and becomes "00332211".
     * Null, empty or any other length returns null; characters are not checked for hex.
     */
    public String convertKMLColor(String kmlColor) {
        if (StringUtils.isEmpty(kmlColor)) {
            return null;
        }
        if (kmlColor.length() != 8
                && kmlColor.length() != 6) {
            return null;
        }
        String alpha = "00";
        if (kmlColor.length() == 8) {
            alpha = kmlColor.substring(0, 2);
            kmlColor = kmlColor.substring(2, kmlColor.length());
        }
        String blue = kmlColor.substring(4, 6);
        String green = kmlColor.substring(2, 4);
        String red = kmlColor.substring(0, 2);
        return alpha + blue + green + red;
    }

    public void extractKMLElement(Document doc) {
        //placemark
        NodeList placemarks = doc.getElementsByTagName("Placemark");
        // Only Placemarks whose coordinates text is non-empty are kept; the style name may be null
        // when no styleUrl exists.
        for (int t = 0; t < placemarks.getLength(); t++) {
            Node placemarksNode = placemarks.item(t);
            MyLog.d("DOM", placemarksNode.getNodeName());
            if (placemarksNode instanceof Element) {
                String coordinates = getChildNodeContentFromParent(placemarksNode, "coordinates");
                if (!StringUtils.isEmpty(coordinates)) {
                    Placemark placemark = new Placemark();
                    placemark.setCoordinates(coordinates);
                    placemark.setStyleName(getChildNodeContentFromParent(placemarksNode, "styleUrl"));
                    // The placemark must be set as current before addCurrentPlacemark, which takes
                    // no argument.
                    dataSet.setCurrentPlacemark(placemark);
                    dataSet.addCurrentPlacemark();
                }
            }
        }

        // KMLStyle
        ArrayList<KMLStyle> kmlstyleList = new ArrayList<>();
        NodeList nStyles = doc.getElementsByTagName("Style");
        for (int x = 0; x < nStyles.getLength(); x++) {
            // Every Style element yields a KMLStyle, even without PolyStyle or LineStyle. Its name
            // is the id attribute, which DOM returns as an empty string when absent.
            KMLStyle kmlstyle = new KMLStyle();
            Element style = (Element) nStyles.item(x);
            String styleName = style.getAttribute("id");
            kmlstyle.setName(styleName);
            NodeList nPolyStyle = style.getElementsByTagName("PolyStyle");
            for (int y = 0; y < nPolyStyle.getLength(); y++) {
                Node nPolyStyleItem = nPolyStyle.item(y);
                String polyOutline = getChildNodeContentFromParent(
                        nPolyStyleItem, "outline");
                String polyFill = getChildNodeContentFromParent(
                        nPolyStyleItem, "fill");
                // The fill colour is a fixed value rather than one read from the PolyStyle.
                String polyFillColor = "66FFFF00";
                if (!StringUtils.isEmpty(polyFillColor)) {
                    kmlstyle.setPolyFillColor(polyFillColor);
                }
                // Fill and outline are integer flags where any non-zero value means true, so "1"
                // gives true and "0" false. Both parses share one try, so a non-integer fill also
                // skips the outline parse, leaving those fields unchanged.
                try {
                    if (!StringUtils.isEmpty(polyFill)) {
                        boolean isFill = Integer.parseInt(polyFill) != 0;
                        kmlstyle.setPolyFill(isFill);
                    }
                    if (!StringUtils.isEmpty(polyOutline)) {
                        boolean isOutline = Integer.parseInt(polyOutline) != 0;
                        kmlstyle.setPolyOutline(isOutline);
                    }
                } catch (NumberFormatException e) {
                    MyLog.e("MY_OB_ERROR", "outline:" + polyOutline
                            + "  fill:" + polyFill, e);
                }
            }
            NodeList nLineStyle = style.getElementsByTagName("LineStyle");
            for (int y = 0; y < nLineStyle.getLength(); y++) {
                Node nLineStyleItem = nLineStyle.item(y);
                String lineWidth = getChildNodeContentFromParent(
                        nLineStyleItem, "width");
                // The line colour is likewise fixed; only the width comes from the document.
                kmlstyle.setLineColor("FFFFFF00");
                try {
                    // A missing width passes null to parseInt, which throws NumberFormatException
                    // just as "2.5" would. The width then stays at its previous value, 0 for a new
                    // style.
                    int width = Integer.parseInt(lineWidth);
                    kmlstyle.setLineWidth(width);
                } catch (NumberFormatException e) {
                    MyLog.e("MY_OB_ERROR", "LineWidth:" + lineWidth,
                            e);
                }
            }
            kmlstyleList.add(kmlstyle);
        }
        dataSet.setKmlStyleList(kmlstyleList);
    }

    /**
     * Returns the trimmed text of the first node, starting with the given node itself, whose name
     * equals tagName ignoring case and whose text is non-empty; children are searched depth-first.
     * When nothing non-empty is found, the result is null or the empty text from the last child
     * searched, so callers test with isEmpty.
     */
    public String getChildNodeContentFromParent(Node node, String tagName) {
        String content = null;
        if (tagName.equalsIgnoreCase(node.getNodeName())) {
            content = node.getTextContent().trim();
        } else if (node.hasChildNodes()) {
            NodeList children = node.getChildNodes();
            for (int t = 0; t < children.getLength(); t++) {
                content = getChildNodeContentFromParent(children.item(t),
                        tagName);
                if (!StringUtils.isEmpty(content)) {
                    break;
                }
            }
        }
        return content;
    }

    public NavigationDataSet getPolygonPlacemarker(DownloadHelper dHelper, String... path) {
        // Resets dataSet so each call returns only data from this call's documents; with no paths
        // the result is an empty set.
        dataSet = new NavigationDataSet();

        for (String oneurl :
                path) {
            Document doc = dHelper.downloadDocument(oneurl);
            // A null document from a failed download is skipped; normalize merges adjacent text
            // nodes before extraction.
            if (doc != null) {
                doc.getDocumentElement().normalize();
                extractKMLElement(doc);
            }
        }
        return dataSet;
    }
}
