/*
 * Copies one request node into a row holder for CENOPE_PAFU_CONSUMOS, taking every value in the
 * constructor and exposing it only through getters, so the object cannot change once built. The
 * constructor decides from the request id whether the row is new or existing, and
 * isNullIdPafuConsumos, getIdPafuConsumos and getOptimistLock then report that decision. The group
 * code and every consumption value pass through as the request gives them; only the observations
 * text is normalised.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumosRequest;

/**
 * Row holder for CENOPE_PAFU_CONSUMOS built from one request node: the start-up consumptions of
 * a group by fuel (gas, fuel oil, ...) and start-up kind (cold, warm, hot) and time since the
 * last stop. A missing id or an id of 0 means a new row; only an existing row takes the
 * optimistic lock of the request.
 */
public class CenOpePaFuConsumosData {

  /**
   * Stays 0 for a new row; read it only when idPafuConsumosNull is false.
   */
  private long idPafuConsumos;
  /**
   * A primitive long cannot hold null, so this flag carries it; it stays true until the
   * constructor finds a non-null, non-zero id.
   */
  private boolean idPafuConsumosNull = true;
  /**
   * Copied from the request only for an existing row, so a new row keeps 0 here whatever lock the
   * request sent.
   */
  private long optimistLock;
  private long idPafuTiposInforme;
  private String codGrupo;
  private String desObservaciones;
  /**
   * Thirty-six consumption values follow, in four blocks of nine (Cg, Cf, Ce, Cc), each crossing
   * Cfria, Cemb and Ccal with Tfria, Ttemp and Tcal (4 × 3 × 3 = 36); they are kept as the strings
   * the request sends, with no parsing.
   */
  private String numCgCfriaTfria;
  private String numCgCfriaTtemp;
  private String numCgCfriaTcal;
  private String numCgCembTfria;
  private String numCgCembTtemp;
  private String numCgCembTcal;
  private String numCgCcalTfria;
  private String numCgCcalTtemp;
  private String numCgCcalTcal;
  private String numCfCfriaTfria;
  private String numCfCfriaTtemp;
  private String numCfCfriaTcal;
  private String numCfCembTfria;
  private String numCfCembTtemp;
  private String numCfCembTcal;
  private String numCfCcalTfria;
  private String numCfCcalTtemp;
  private String numCfCcalTcal;
  private String numCeCfriaTfria;
  private String numCeCfriaTtemp;
  private String numCeCfriaTcal;
  private String numCeCembTfria;
  private String numCeCembTtemp;
  private String numCeCembTcal;
  private String numCeCcalTfria;
  private String numCeCcalTtemp;
  private String numCeCcalTcal;
  private String numCcCfriaTfria;
  private String numCcCfriaTtemp;
  private String numCcCfriaTcal;
  private String numCcCembTfria;
  private String numCcCembTtemp;
  private String numCcCembTcal;
  private String numCcCcalTfria;
  private String numCcCcalTtemp;
  private String numCcCcalTcal;

  public CenOpePaFuConsumosData(ICenOpePaFuConsumosRequest.NodoDatos paFu) throws isf.servlets.InvalidRequest {
    // The null test comes first so longValue is never called on a missing id. Example: an id of 17
    // sets idPafuConsumos to 17, clears the null flag and takes the request's lock; an id of null
    // or 0 leaves the defaults (0, true, 0), and the row counts as new even if the request carried
    // a lock.
    if (paFu.getIdPafuConsumos() != null && paFu.getIdPafuConsumos().longValue() != 0) {
      idPafuConsumos = paFu.getIdPafuConsumos().longValue();
      idPafuConsumosNull = false;
      optimistLock = paFu.getOptimistLock();
    }
    // Taken for new and existing rows alike.
    idPafuTiposInforme = paFu.getIdPafuTiposInforme();
    codGrupo = paFu.getCodGrupo();
    // An empty string is stored as null, the same as a missing value.
    if (paFu.getDesObservaciones() != null && !paFu.getDesObservaciones().equals("")) {
      desObservaciones = paFu.getDesObservaciones();
    }
    // Unlike the observations, these are copied with no check, so an empty string stays empty
    // instead of becoming null.
    numCgCfriaTfria = paFu.getNumCgCfriaTfria();
    numCgCfriaTtemp = paFu.getNumCgCfriaTtemp();
    numCgCfriaTcal = paFu.getNumCgCfriaTcal();
    numCgCembTfria = paFu.getNumCgCembTfria();
    numCgCembTtemp = paFu.getNumCgCembTtemp();
    numCgCembTcal = paFu.getNumCgCembTcal();
    numCgCcalTfria = paFu.getNumCgCcalTfria();
    numCgCcalTtemp = paFu.getNumCgCcalTtemp();
    numCgCcalTcal = paFu.getNumCgCcalTcal();
    numCfCfriaTfria = paFu.getNumCfCfriaTfria();
    numCfCfriaTtemp = paFu.getNumCfCfriaTtemp();
    numCfCfriaTcal = paFu.getNumCfCfriaTcal();
    numCfCembTfria = paFu.getNumCfCembTfria();
    numCfCembTtemp = paFu.getNumCfCembTtemp();
    numCfCembTcal = paFu.getNumCfCembTcal();
    numCfCcalTfria = paFu.getNumCfCcalTfria();
    numCfCcalTtemp = paFu.getNumCfCcalTtemp();
    numCfCcalTcal = paFu.getNumCfCcalTcal();
    numCeCfriaTfria = paFu.getNumCeCfriaTfria();
    numCeCfriaTtemp = paFu.getNumCeCfriaTtemp();
    numCeCfriaTcal = paFu.getNumCeCfriaTcal();
    numCeCembTfria = paFu.getNumCeCembTfria();
    numCeCembTtemp = paFu.getNumCeCembTtemp();
    numCeCembTcal = paFu.getNumCeCembTcal();
    numCeCcalTfria = paFu.getNumCeCcalTfria();
    numCeCcalTtemp = paFu.getNumCeCcalTtemp();
    numCeCcalTcal = paFu.getNumCeCcalTcal();
    numCcCfriaTfria = paFu.getNumCcCfriaTfria();
    numCcCfriaTtemp = paFu.getNumCcCfriaTtemp();
    numCcCfriaTcal = paFu.getNumCcCfriaTcal();
    numCcCembTfria = paFu.getNumCcCembTfria();
    numCcCembTtemp = paFu.getNumCcCembTtemp();
    numCcCembTcal = paFu.getNumCcCembTcal();
    numCcCcalTfria = paFu.getNumCcCcalTfria();
    numCcCcalTtemp = paFu.getNumCcCcalTtemp();
    numCcCcalTcal = paFu.getNumCcCcalTcal();
  }

  /**
   * 0 when the request had no id or an id of 0; check isNullIdPafuConsumos first.
   */
  public long getIdPafuConsumos() {
    return idPafuConsumos;
  }

  /**
   * True when the request had no id or an id of 0, the case this class treats as a new row.
   */
  public boolean isNullIdPafuConsumos() {
    return idPafuConsumosNull;
  }

  /**
   * The lock the request sent for an existing row, or 0 for a new one.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  public long getIdPafuTiposInforme() {
    return idPafuTiposInforme;
  }

  public String getCodGrupo() {
    return codGrupo;
  }

  /**
   * Null both when the request left it out and when it sent an empty string.
   */
  public String getDesObservaciones() {
    return desObservaciones;
  }

  /**
   * Each consumption getter returns the value unchanged from the request, so any of them may be
   * null or empty; this one starts the Cg block.
   */
  public String getNumCgCfriaTfria() {
    return numCgCfriaTfria;
  }

  public String getNumCgCfriaTtemp() {
    return numCgCfriaTtemp;
  }

  public String getNumCgCfriaTcal() {
    return numCgCfriaTcal;
  }

  public String getNumCgCembTfria() {
    return numCgCembTfria;
  }

  public String getNumCgCembTtemp() {
    return numCgCembTtemp;
  }

  public String getNumCgCembTcal() {
    return numCgCembTcal;
  }

  public String getNumCgCcalTfria() {
    return numCgCcalTfria;
  }

  public String getNumCgCcalTtemp() {
    return numCgCcalTtemp;
  }

  public String getNumCgCcalTcal() {
    return numCgCcalTcal;
  }

  /**
   * Start of the Cf block of nine, in the same Cfria, Cemb, Ccal by Tfria, Ttemp, Tcal order as
   * the Cg block.
   */
  public String getNumCfCfriaTfria() {
    return numCfCfriaTfria;
  }

  public String getNumCfCfriaTtemp() {
    return numCfCfriaTtemp;
  }

  public String getNumCfCfriaTcal() {
    return numCfCfriaTcal;
  }

  public String getNumCfCembTfria() {
    return numCfCembTfria;
  }

  public String getNumCfCembTtemp() {
    return numCfCembTtemp;
  }

  public String getNumCfCembTcal() {
    return numCfCembTcal;
  }

  public String getNumCfCcalTfria() {
    return numCfCcalTfria;
  }

  public String getNumCfCcalTtemp() {
    return numCfCcalTtemp;
  }

  public String getNumCfCcalTcal() {
    return numCfCcalTcal;
  }

  /**
   * Start of the Ce block, same order as the blocks before it.
   */
  public String getNumCeCfriaTfria() {
    return numCeCfriaTfria;
  }

  public String getNumCeCfriaTtemp() {
    return numCeCfriaTtemp;
  }

  public String getNumCeCfriaTcal() {
    return numCeCfriaTcal;
  }

  public String getNumCeCembTfria() {
    return numCeCembTfria;
  }

  public String getNumCeCembTtemp() {
    return numCeCembTtemp;
  }

  public String getNumCeCembTcal() {
    return numCeCembTcal;
  }

  public String getNumCeCcalTfria() {
    return numCeCcalTfria;
  }

  public String getNumCeCcalTtemp() {
    return numCeCcalTtemp;
  }

  public String getNumCeCcalTcal() {
    return numCeCcalTcal;
  }

  /**
   * Start of the Cc block, the last of the four.
   */
  public String getNumCcCfriaTfria() {
    return numCcCfriaTfria;
  }

  public String getNumCcCfriaTtemp() {
    return numCcCfriaTtemp;
  }

  public String getNumCcCfriaTcal() {
    return numCcCfriaTcal;
  }

  public String getNumCcCembTfria() {
    return numCcCembTfria;
  }

  public String getNumCcCembTtemp() {
    return numCcCembTtemp;
  }

  public String getNumCcCembTcal() {
    return numCcCembTcal;
  }

  public String getNumCcCcalTfria() {
    return numCcCcalTfria;
  }

  public String getNumCcCcalTtemp() {
    return numCcCcalTtemp;
  }

  /**
   * Last of the 36 values; with no setters in the class, all of them are fixed once the
   * constructor returns.
   */
  public String getNumCcCcalTcal() {
    return numCcCcalTcal;
  }
}
