/*
 * Reads a JSON document into a list of TCStrikeProbDetails held in currentTC, using the shared
 * Jackson mapper from CommonLogic.
 */
package hko.vo;

import common.CommonLogic;

import hko.vo.jsonconfig.JSONSimpleObject;

import java.io.Serializable;
import java.util.List;

  public final class TCStrikeProbMap extends JSONSimpleObject implements Serializable {

    private List<TCStrikeProbDetails> currentTC;

    /**
     * Any exception during reading is swallowed and yields null, so callers must test the result
     * before use.
     */
    public static TCStrikeProbMap getInstance(String data) {
      TCStrikeProbMap ret = null;
      try {
        ret = CommonLogic.JSON_MAPPER.readValue(data, TCStrikeProbMap.class);
      } catch (Exception ignored) {
      }
      return ret;
    }

    public List<TCStrikeProbDetails> getCurrentTC() {
      return currentTC;
    }
    public void setCurrentTC(List<TCStrikeProbDetails> currentTC) {
      this.currentTC = currentTC;
    }
  }
