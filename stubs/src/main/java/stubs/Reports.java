/*
 * Stands for the weather observation reports' service, which can't be reached here: it keeps the reports that the
 * app posts and answers the app's requests on them in the app's messages (MyobsCrowdsourcing, RetrieveAll,
 * RemoveReport; answers in MyobsCrowdsourcingResponse: success 1, extra_data 3, hko_report_res 6 holding report_list 1).
 * The replacement server hands it the posts under cwos/reports/:
 * - receive (MyobsCrowdsourcing: data 1, user_id 6): each report gets the next case number (OBS-0001, OBS-0002, ...),
 *   kept in its DATA (case_num 9) with the user who posted it; the answer is success 1 with the case number.
 * - cwos/reports/ (the reports list, by any time option): every kept report, as MyobsCrowdsourcing data 1, and the
 *   layer of the Observatory's weather photos (static_data 4) with one camera.
 * - all (RetrieveAll: user_id 1, page 4): that user's own reports, ten a page from page 1; a page past them is empty.
 * - delete (RemoveReport: user_id 1, case_num 3): removes that report if it is that user's (success 1), else success 0.
 * Other paths there are not rebuilt (404). The access token is not checked: the sign-in stand-in keeps no tokens.
 * It also answers the session check (cwos/session, SessionCheck: user_id 1): success 1 and session_check_res 5 with
 * account_available 1 and quota_list 3, the times (yyyyMMddHHmm, Hong Kong) of that user's weather reports (DATA with
 * wx 3) kept today, each followed by ';' — the app counts them against the day's quota, so a new user has it all.
 */
package stubs;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Reports {
    private static final int PAGE = 10;
    /** The kept reports by case number, in the order posted: the user who posted it, its DATA and when it came. */
    private static final Map<String, Object[]> KEPT = new LinkedHashMap<>();
    private static int lastCase;

    private Reports() {
    }

    /** The answer to a post to path, or null for a path that is not rebuilt. */
    static synchronized byte[] answer(String path, byte[] request) throws IOException {
        Map<Integer, List<Object>> fields = fields(request);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if ("/cwos/reports/receive".equals(path)) {
            String caseNo = null;
            for (Object data : fields.getOrDefault(1, List.of())) {
                caseNo = String.format("OBS-%04d", ++lastCase);
                KEPT.put(caseNo, new Object[]{text(fields, 6), ((ByteString) data).concat(withCaseNo(caseNo)), now()});
            }
            out.writeEnum(1, caseNo == null ? 0 : 1);
            if (caseNo != null) {
                out.writeString(3, caseNo);
            }
        } else if ("/cwos/reports/".equals(path)) {
            for (Object[] report : KEPT.values()) {
                out.writeBytes(1, (ByteString) report[1]);
            }
            out.writeBytes(4, photoLayer());
        } else if ("/cwos/reports/all".equals(path)) {
            List<ByteString> own = new ArrayList<>();
            for (Object[] report : KEPT.values()) {
                if (report[0].equals(text(fields, 1))) {
                    own.add((ByteString) report[1]);
                }
            }
            int page = fields.containsKey(4) ? ((Long) fields.get(4).get(0)).intValue() : 1;
            ByteString.Output list = ByteString.newOutput();
            CodedOutputStream listOut = CodedOutputStream.newInstance(list);
            for (ByteString report : own.subList(Math.min(own.size(), (page - 1) * PAGE), Math.min(own.size(), page * PAGE))) {
                listOut.writeBytes(1, report);
            }
            listOut.flush();
            out.writeEnum(1, 1);
            out.writeBytes(6, list.toByteString());
        } else if ("/cwos/reports/delete".equals(path)) {
            Object[] report = KEPT.get(text(fields, 3));
            boolean own = report != null && report[0].equals(text(fields, 1));
            if (own) {
                KEPT.remove(text(fields, 3));
            }
            out.writeEnum(1, own ? 1 : 0);
        } else if ("/cwos/session".equals(path)) {
            StringBuilder quota = new StringBuilder();
            for (Object[] report : KEPT.values()) {
                if (report[0].equals(text(fields, 1)) && fields(((ByteString) report[1]).toByteArray()).containsKey(3)
                        && ((String) report[2]).startsWith(now().substring(0, 8))) {
                    quota.append(report[2]).append(';');
                }
            }
            ByteString.Output res = ByteString.newOutput();
            CodedOutputStream resOut = CodedOutputStream.newInstance(res);
            resOut.writeEnum(1, 1);
            resOut.writeString(3, quota.toString());
            resOut.flush();
            out.writeEnum(1, 1);
            out.writeBytes(5, res.toByteString());
        } else {
            return null;
        }
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * The layer of the Observatory's weather photos (STATIC_DATA: post_type 1 = hko_wx_photo 6, static_data_type_name 7,
     * common thumbnail and media link prefixes 8 and 9), one camera (STATIC_DATA_RERCORD 6: coordinate 1 with name, lat,
     * lng; media_meta 2 with media_type, thumbnail_link, media_link; display_meta 3 at display_level 0, every zoom),
     * its photo one of stubs/data/wxphoto.
     */
    private static ByteString photoLayer() throws IOException {
        ByteString.Output coordinate = ByteString.newOutput(), media = ByteString.newOutput(), record = ByteString.newOutput(),
                name = ByteString.newOutput(), layer = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(coordinate);
        out.writeString(1, "Kowloon");
        out.writeDouble(2, 22.312);
        out.writeDouble(3, 114.173);
        out.flush();
        out = CodedOutputStream.newInstance(media);
        out.writeEnum(1, 1);
        out.writeString(2, "KLT_large_noTitle.jpg");
        out.writeString(3, "KLT_large_noTitle.jpg");
        out.flush();
        out = CodedOutputStream.newInstance(record);
        out.writeBytes(1, coordinate.toByteString());
        out.writeBytes(2, media.toByteString());
        out.writeBytes(3, ByteString.EMPTY);
        out.flush();
        out = CodedOutputStream.newInstance(name);
        out.writeString(1, "天文台天氣照片");
        out.writeString(2, "HKO weather photos");
        out.writeString(3, "天文台天气照片");
        out.flush();
        out = CodedOutputStream.newInstance(layer);
        out.writeEnum(1, 6);
        out.writeBytes(6, record.toByteString());
        out.writeBytes(7, name.toByteString());
        out.writeString(8, ReplacementServer.BASE_URL + "wxphoto/<%replace%>");
        out.writeString(9, ReplacementServer.BASE_URL + "wxphoto/<%replace%>");
        out.flush();
        return layer.toByteString();
    }

    /** DATA's case_num (field 9); appended to a DATA, it stands in place of any case number it held. */
    private static ByteString withCaseNo(String caseNo) throws IOException {
        ByteString.Output field = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(field);
        out.writeString(9, caseNo);
        out.flush();
        return field.toByteString();
    }

    /** The time now in Hong Kong, as yyyyMMddHHmm. */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
        return format.format(new Date());
    }

    private static String text(Map<Integer, List<Object>> fields, int number) {
        return fields.containsKey(number) ? ((ByteString) fields.get(number).get(0)).toStringUtf8() : "";
    }

    /** A message's fields by number: varints as Long, length-delimited ones as ByteString. */
    private static Map<Integer, List<Object>> fields(byte[] message) throws IOException {
        Map<Integer, List<Object>> fields = new HashMap<>();
        CodedInputStream in = CodedInputStream.newInstance(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int type = WireFormat.getTagWireType(tag);
            if (type == WireFormat.WIRETYPE_VARINT) {
                fields.computeIfAbsent(WireFormat.getTagFieldNumber(tag), n -> new ArrayList<>()).add(in.readInt64());
            } else if (type == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                fields.computeIfAbsent(WireFormat.getTagFieldNumber(tag), n -> new ArrayList<>()).add(in.readBytes());
            } else {
                in.skipField(tag);
            }
        }
        return fields;
    }
}
