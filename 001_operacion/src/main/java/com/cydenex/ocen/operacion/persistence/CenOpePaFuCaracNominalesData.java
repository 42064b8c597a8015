/*
 * Holds one set of nominal characteristics for a hydraulic record as it passes between request
 * parsing and persistence. Each column is kept as a value plus two flags: a Null flag saying the
 * column is absent, and a Modified flag saying a setter has run. One constructor fills every
 * column from the hydraulic request node and takes the parent id as a separate argument. The other
 * fills only the group code and the three power figures from the new-report request. Numeric
 * getters return 0 for an absent value, so readers such as the insert helper must ask the isNull
 * methods first.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioNuevoInfRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuHidraulicasRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpePaFuCaracNominalesData {

  // Datos en lógica de negocio <- > Interfaz.
  private double numPotNomNeta;
  /**
   * Unlike the other columns, the two flags of this field have no initializer and so start false;
   * both constructors overwrite them by calling a setter.
   */
  private boolean numPotNomNetaModified;
  private boolean numPotNomNetaNull;
  private double numPotNomBruta;
  /**
   * The remaining Null flags start true and Modified flags start false, so a column no constructor
   * touches reads as absent and unchanged. After the new-report constructor this holds for every
   * column except the group code and the three power figures.
   */
  private boolean numPotNomBrutaNull = true;
  private boolean numPotNomBrutaModified = false;
  private double numMinTecnico;
  private boolean numMinTecnicoNull = true;
  private boolean numMinTecnicoModified = false;
  private long idPafuCaracNominales;
  private boolean idPafuCaracNominalesNull = true;
  private boolean idPafuCaracNominalesModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private long idPafuHidraulicas;
  private boolean idPafuHidraulicasNull = true;
  private boolean idPafuHidraulicasModified = false;
  private String codGrupo;
  private boolean codGrupoNull = true;
  private boolean codGrupoModified = false;
  private String desArranqAutonom;
  private boolean desArranqAutonomNull = true;
  private boolean desArranqAutonomModified = false;
  private String numCapAbPc;
  private boolean numCapAbPcNull = true;
  private boolean numCapAbPcModified = false;
  private String numCapAbMc;
  private boolean numCapAbMcNull = true;
  private boolean numCapAbMcModified = false;
  private String numCapAbMt;
  private boolean numCapAbMtNull = true;
  private boolean numCapAbMtModified = false;
  private String numProRePc;
  private boolean numProRePcNull = true;
  private boolean numProRePcModified = false;
  private String numProReMc;
  private boolean numProReMcNull = true;
  private boolean numProReMcModified = false;
  private String numProReMt;
  private boolean numProReMtNull = true;
  private boolean numProReMtModified = false;

  /**
   * Constructs an instance from the hydraulic request node of nominal characteristics
   */
  public CenOpePaFuCaracNominalesData(
      ICenOpePaFuHidraulicasRequest.NodoDatos.CaracNominales paFuCaracNominales,
      long idPafuHidraulicas)
      throws InvalidRequest {
    // A parent id of 0 is taken as no parent. For example, 0 leaves isNullIdPafuHidraulicas true
    // and getIdPafuHidraulicas at 0, while 57 stores 57 and clears the flag.
    if (idPafuHidraulicas == 0) {
      setNullIdPafuHidraulicas();
    } else {
      setIdPafuHidraulicas(idPafuHidraulicas);
    }
    // Each numeric node is null-checked so that an absent value becomes a flagged null rather than
    // 0; a present value is converted with doubleValue.
    if (paFuCaracNominales.getNumPotNomBruta() == null) {
      setNullNumPotNomBruta();
    } else {
      setNumPotNomBruta(paFuCaracNominales.getNumPotNomBruta().doubleValue());
    }
    if (paFuCaracNominales.getNumPotNomNeta() == null) {
      setNullNumPotNomNeta();
    } else {
      setNumPotNomNeta(paFuCaracNominales.getNumPotNomNeta().doubleValue());
    }
    if (paFuCaracNominales.getNumMinTecnico() == null) {
      setNullNumMinTecnico();
    } else {
      setNumMinTecnico(paFuCaracNominales.getNumMinTecnico().doubleValue());
    }
    // String columns go straight to their setters, so a null from the request is stored as null
    // yet flagged not-null. Consumers that test the value itself, as the insert helper does, still
    // see that null through the getters that return the raw field.
    setCodGrupo(paFuCaracNominales.getCodGrupo());
    setDesArranqAutonom(paFuCaracNominales.getDesArranqAutonom());
    setNumCapAbPc(paFuCaracNominales.getNumCapAbPc());
    setNumCapAbMc(paFuCaracNominales.getNumCapAbMc());
    setNumCapAbMt(paFuCaracNominales.getNumCapAbMt());
    setNumProRePc(paFuCaracNominales.getNumProRePc());
    setNumProReMc(paFuCaracNominales.getNumProReMc());
    setNumProReMt(paFuCaracNominales.getNumProReMt());
  }

  /**
   * Constructor para la operación Envío Nuevo Informe
   */
  public CenOpePaFuCaracNominalesData(
      ICenOpePaFuEnvioNuevoInfRequest.NodoDatos.Hidraulicas.CaracNominales paFu)
      throws InvalidRequest {
    // Only these four columns come from the new-report node. The parent id and the remaining
    // strings keep their defaults, with id 0 and null strings, all flagged absent.
    setCodGrupo(paFu.getCodGrupo());
    if (paFu.getNumPotNomNeta() == null) {
      setNullNumPotNomNeta();
    } else {
      setNumPotNomNeta(paFu.getNumPotNomNeta().doubleValue());
    }
    if (paFu.getNumPotNomBruta() == null) {
      setNullNumPotNomBruta();
    } else {
      setNumPotNomBruta(paFu.getNumPotNomBruta().doubleValue());
    }
    if (paFu.getNumMinTecnico() == null) {
      setNullNumMinTecnico();
    } else {
      setNumMinTecnico(paFu.getNumMinTecnico().doubleValue());
    }
  }

////////////////////////////////
  //Sets and Gets of attributes
////////////////////////////////
  public double getNumPotNomNeta() {
    return this.numPotNomNeta;
  }

  /**
   * Every setter follows the same pattern: store the value, mark the column modified and clear its
   * Null flag.
   */
  public void setNumPotNomNeta(double _numPotNomNeta) {
    numPotNomNeta = _numPotNomNeta;
    numPotNomNetaModified = true;
    numPotNomNetaNull = false;
  }

  public void setNullNumPotNomNeta() {
    // A null numeric column is stored as 0, so getNumPotNomNeta cannot tell null from a real 0;
    // only isNullNumPotNomNeta can.
    numPotNomNeta = 0;
    numPotNomNetaModified = true;
    numPotNomNetaNull = true;
  }

  public boolean isNullNumPotNomNeta() {
    return numPotNomNetaNull;
  }

  public double getNumPotNomBruta() {
    return this.numPotNomBruta;
  }

  public void setNumPotNomBruta(double _numPotNomBruta) {
    numPotNomBruta = _numPotNomBruta;
    numPotNomBrutaModified = true;
    numPotNomBrutaNull = false;
  }

  public void setNullNumPotNomBruta() {
    numPotNomBruta = 0;
    numPotNomBrutaModified = true;
    numPotNomBrutaNull = true;
  }

  public boolean isNullNumPotNomBruta() {
    return numPotNomBrutaNull;
  }

  public double getNumMinTecnico() {
    return this.numMinTecnico;
  }

  public void setNumMinTecnico(double _numMinTecnico) {
    numMinTecnico = _numMinTecnico;
    numMinTecnicoModified = true;
    numMinTecnicoNull = false;
  }

  public void setNullNumMinTecnico() {
    numMinTecnico = 0;
    numMinTecnicoModified = true;
    numMinTecnicoNull = true;
  }

  public boolean isNullNumMinTecnico() {
    return numMinTecnicoNull;
  }

  /**
   * Neither constructor sets the row's own id, so it stays 0 and flagged null until
   * setIdPafuCaracNominales runs.
   */
  public long getIdPafuCaracNominales() {
    return this.idPafuCaracNominales;
  }

  public void setIdPafuCaracNominales(long _idPafuCaracNominales) {
    idPafuCaracNominales = _idPafuCaracNominales;
    idPafuCaracNominalesModified = true;
    idPafuCaracNominalesNull = false;
  }

  public void setNullIdPafuCaracNominales() {
    idPafuCaracNominales = 0;
    idPafuCaracNominalesModified = true;
    idPafuCaracNominalesNull = true;
  }

  public boolean isNullIdPafuCaracNominales() {
    return idPafuCaracNominalesNull;
  }

  public String getCodUsuarioAct() {
    // Both a Java null and the literal text "null" read back as an empty string, so this getter
    // never returns null. getCodGrupo and getDesArranqAutonom do the same, while the six capacity
    // and program getters return the field as stored.
    if (this.codUsuarioAct == null) {
      return "";
    } else if (this.codUsuarioAct.compareTo("null") == 0) {
      return "";
    }
    return this.codUsuarioAct;
  }

  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = false;
  }

  public void setNullCodUsuarioAct() {
    // Object columns are cleared to null, whereas numeric columns are cleared to 0.
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  public Date getFecHorAct() {
    return this.fecHorAct;
  }

  /**
   * Sets date and flags it as not null.
   * The date is set without hours, minutes, seconds, miliseconds, etc
   *
   * @param _fecHorAct Date <i>java.sql.Date</i>
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = false;
  }

  /**
   * Sets date and flags it as not null.
   * The date is set entirely, with hours, minutes, seconds, miliseconds, etc
   *
   * @param _fecHorAct Date <i>java.sql.Date</i>
   */
  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = false;
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }

  public long getOptimistLock() {
    return this.optimistLock;
  }

  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  public long getIdPafuHidraulicas() {
    return this.idPafuHidraulicas;
  }

  public void setIdPafuHidraulicas(long _idPafuHidraulicas) {
    // The insert helper copies this value without checking the Null flag, so a parent marked null
    // reaches persistence as 0.
    idPafuHidraulicas = _idPafuHidraulicas;
    idPafuHidraulicasModified = true;
    idPafuHidraulicasNull = false;
  }

  public void setNullIdPafuHidraulicas() {
    idPafuHidraulicas = 0;
    idPafuHidraulicasModified = true;
    idPafuHidraulicasNull = true;
  }

  public boolean isNullIdPafuHidraulicas() {
    return idPafuHidraulicasNull;
  }

  public String getCodGrupo() {
    if (this.codGrupo == null) {
      return "";
    } else if (this.codGrupo.compareTo("null") == 0) {
      return "";
    }
    return this.codGrupo;
  }

  public void setCodGrupo(String _codGrupo) {
    // Passing null here records the column as present with a null value; setNullCodGrupo is the
    // call that marks it absent.
    codGrupo = _codGrupo;
    codGrupoModified = true;
    codGrupoNull = false;
  }

  public void setNullCodGrupo() {
    codGrupo = null;
    codGrupoModified = true;
    codGrupoNull = true;
  }

  public boolean isNullCodGrupo() {
    return codGrupoNull;
  }

  public String getDesArranqAutonom() {
    // Because this getter turns null into an empty string, the insert helper hands an absent start
    // description to persistence as "" rather than calling setNullDesArranqAutonom.
    if (this.desArranqAutonom == null) {
      return "";
    } else if (this.desArranqAutonom.compareTo("null") == 0) {
      return "";
    }
    return this.desArranqAutonom;
  }

  public void setDesArranqAutonom(String _desArranqAutonom) {
    desArranqAutonom = _desArranqAutonom;
    desArranqAutonomModified = true;
    desArranqAutonomNull = false;
  }

  public void setNullDesArranqAutonom() {
    desArranqAutonom = null;
    desArranqAutonomModified = true;
    desArranqAutonomNull = true;
  }

  public boolean isNullDesArranqAutonom() {
    return desArranqAutonomNull;
  }

  public String getNumCapAbPc() {
    // Returns the raw field, null included, which lets the insert helper choose setNullNumCapAbPc
    // on the persistence object.
    return this.numCapAbPc;
  }

  public void setNumCapAbPc(String _numCapAbPc) {
    numCapAbPc = _numCapAbPc;
    numCapAbPcModified = true;
    numCapAbPcNull = false;
  }

  public void setNullNumCapAbPc() {
    numCapAbPc = null;
    numCapAbPcModified = true;
    numCapAbPcNull = true;
  }

  public boolean isNullNumCapAbPc() {
    return numCapAbPcNull;
  }

  public String getNumCapAbMc() {
    return this.numCapAbMc;
  }

  public void setNumCapAbMc(String _numCapAbMc) {
    numCapAbMc = _numCapAbMc;
    numCapAbMcModified = true;
    numCapAbMcNull = false;
  }

  public void setNullNumCapAbMc() {
    numCapAbMc = null;
    numCapAbMcModified = true;
    numCapAbMcNull = true;
  }

  public boolean isNullNumCapAbMc() {
    return numCapAbMcNull;
  }

  public String getNumCapAbMt() {
    return this.numCapAbMt;
  }

  public void setNumCapAbMt(String _numCapAbMt) {
    numCapAbMt = _numCapAbMt;
    numCapAbMtModified = true;
    numCapAbMtNull = false;
  }

  public void setNullNumCapAbMt() {
    numCapAbMt = null;
    numCapAbMtModified = true;
    numCapAbMtNull = true;
  }

  public boolean isNullNumCapAbMt() {
    return numCapAbMtNull;
  }

  public String getNumProRePc() {
    return this.numProRePc;
  }

  public void setNumProRePc(String _numProRePc) {
    numProRePc = _numProRePc;
    numProRePcModified = true;
    numProRePcNull = false;
  }

  public void setNullNumProRePc() {
    numProRePc = null;
    numProRePcModified = true;
    numProRePcNull = true;
  }

  public boolean isNullNumProRePc() {
    return numProRePcNull;
  }

  public String getNumProReMc() {
    return this.numProReMc;
  }

  public void setNumProReMc(String _numProReMc) {
    numProReMc = _numProReMc;
    numProReMcModified = true;
    numProReMcNull = false;
  }

  public void setNullNumProReMc() {
    numProReMc = null;
    numProReMcModified = true;
    numProReMcNull = true;
  }

  public boolean isNullNumProReMc() {
    return numProReMcNull;
  }

  public String getNumProReMt() {
    return this.numProReMt;
  }

  public void setNumProReMt(String _numProReMt) {
    numProReMt = _numProReMt;
    numProReMtModified = true;
    numProReMtNull = false;
  }

  public void setNullNumProReMt() {
    numProReMt = null;
    numProReMtModified = true;
    numProReMtNull = true;
  }

  public boolean isNullNumProReMt() {
    return numProReMtNull;
  }
}
