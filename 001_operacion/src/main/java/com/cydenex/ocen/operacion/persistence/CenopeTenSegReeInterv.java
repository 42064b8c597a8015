package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class maps SQL table CENOPE_TEN_SEG_REE_INTERV to Java
 *
 *
 */

public class CenopeTenSegReeInterv {
static private final String SQL_INSERT_ALL =
 "INSERT INTO CENOPE_TEN_SEG_REE_INTERV(ID_INTERVALO,POS,TIPO_PERIODO_H,CUMPLIMIENTO,FLAG_MER,TENSION_INF,TENSION_SUP,QGSCE,QASCE,CQG,CQA,QAG,QAA,QAGMER,QAAMER,QGONCNR,QGONCR,QGORNC,QAONCNR,QAONCR,QAORNC,QGANC,QAANC,INTERVALO_MER,TENSION_INF_MER,TENSION_SUP_MER,P_MEDIA,V_MIN,V_MED,V_MAX,ID_PERIODO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) "
 + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

static private final String SQL_DELETE =
 "DELETE FROM CENOPE_TEN_SEG_REE_INTERV WHERE ID_INTERVALO=? AND OPTIMIST_LOCK=?";

/**
 * The SQL statement to read the instance {@link CenopeTenSegReeInterv}.
 */
static private final String SQL_READ =
 "SELECT * FROM CENOPE_TEN_SEG_REE_INTERV WHERE ID_INTERVALO=?";
private long idIntervalo;
private boolean idIntervaloNull = true;
private boolean idIntervaloModified = false;
private long pos;
private boolean posNull = true;
private boolean posModified = false;
private String tipoPeriodoH;
private boolean tipoPeriodoHNull = true;
private boolean tipoPeriodoHModified = false;
private String cumplimiento;
private boolean cumplimientoNull = true;
private boolean cumplimientoModified = false;
private String flagMer;
private boolean flagMerNull = true;
private boolean flagMerModified = false;
private double tensionInf;
private boolean tensionInfNull = true;
private boolean tensionInfModified = false;
private double tensionSup;
private boolean tensionSupNull = true;
private boolean tensionSupModified = false;
private double qgsce;
private boolean qgsceNull = true;
private boolean qgsceModified = false;
private double qasce;
private boolean qasceNull = true;
private boolean qasceModified = false;
private double cqg;
private boolean cqgNull = true;
private boolean cqgModified = false;
private double cqa;
private boolean cqaNull = true;
private boolean cqaModified = false;
private double qag;
private boolean qagNull = true;
private boolean qagModified = false;
private double qaa;
private boolean qaaNull = true;
private boolean qaaModified = false;
private double qagmer;
private boolean qagmerNull = true;
private boolean qagmerModified = false;
private double qaamer;
private boolean qaamerNull = true;
private boolean qaamerModified = false;
private double qgoncnr;
private boolean qgoncnrNull = true;
private boolean qgoncnrModified = false;
private double qgoncr;
private boolean qgoncrNull = true;
private boolean qgoncrModified = false;
private double qgornc;
private boolean qgorncNull = true;
private boolean qgorncModified = false;
private double qaoncnr;
private boolean qaoncnrNull = true;
private boolean qaoncnrModified = false;
private double qaoncr;
private boolean qaoncrNull = true;
private boolean qaoncrModified = false;
private double qaornc;
private boolean qaorncNull = true;
private boolean qaorncModified = false;
private double qganc;
private boolean qgancNull = true;
private boolean qgancModified = false;
private double qaanc;
private boolean qaancNull = true;
private boolean qaancModified = false;
private String intervaloMer;
private boolean intervaloMerNull = true;
private boolean intervaloMerModified = false;
private double tensionInfMer;
private boolean tensionInfMerNull = true;
private boolean tensionInfMerModified = false;
private double tensionSupMer;
private boolean tensionSupMerNull = true;
private boolean tensionSupMerModified = false;
private double pMedia;
private boolean pMediaNull = true;
private boolean pMediaModified = false;
private double vMin;
private boolean vMinNull = true;
private boolean vMinModified = false;
private double vMed;
private boolean vMedNull = true;
private boolean vMedModified = false;
private double vMax;
private boolean vMaxNull = true;
private boolean vMaxModified = false;
private long idPeriodo;
private boolean idPeriodoNull = true;
private boolean idPeriodoModified = false;
private String codUsuarioAct;
private boolean codUsuarioActNull = true;
private boolean codUsuarioActModified = false;
private java.sql.Date fecHorAct;
private boolean fecHorActNull = true;
private boolean fecHorActModified = false;
private long optimistLock;
private boolean optimistLockNull = true;
private boolean optimistLockModified = false;

/**
 * Getter of column IdIntervalo
 * @return column's value.
 */
public long getIdIntervalo() {
  return this.idIntervalo;
}
/**
 * Setter of column IdIntervalo
 * @param _idIntervalo new value
 */
public void setIdIntervalo(long _idIntervalo) {
  this.idIntervalo = _idIntervalo;
  this.idIntervaloModified = true;
  this.idIntervaloNull = false;
}
/**
 * set column IdIntervalo to null.
 */
public void setNullIdIntervalo() {
  this.idIntervalo = 0;
  this.idIntervaloModified = true;
  this.idIntervaloNull = true;
}
/**
 * Sum by criteria of the IdIntervalo
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of IdIntervalo using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumIdIntervalo (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_INTERVALO");
}
/**
 * Check if column IdIntervalo is null
 * @return true if is null
 */
public boolean isNullIdIntervalo() {
  return this.idIntervaloNull;
}
/**
 * Getter of column Pos
 * @return column's value.
 */
public long getPos() {
  return this.pos;
}
/**
 * Setter of column Pos
 * @param _pos new value
 */
public void setPos(long _pos) {
  this.pos = _pos;
  this.posModified = true;
  this.posNull = false;
}
/**
 * set column Pos to null.
 */
public void setNullPos() {
  this.pos = 0;
  this.posModified = true;
  this.posNull = true;
}
/**
 * Sum by criteria of the Pos
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Pos using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumPos (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "POS");
}
/**
 * Check if column Pos is null
 * @return true if is null
 */
public boolean isNullPos() {
  return this.posNull;
}
/**
 * Getter of column TipoPeriodoH
 * @return column's value.
 */
public String getTipoPeriodoH() {
  if (this.tipoPeriodoH == null) {
    return "";
  }
  if (this.tipoPeriodoH.equals("null")) {
    return "";
  }
  return this.tipoPeriodoH;
}
/**
 * Setter of column TipoPeriodoH
 * @param _tipoPeriodoH new value
 */
public void setTipoPeriodoH(String _tipoPeriodoH) {
  this.tipoPeriodoH = _tipoPeriodoH;
  this.tipoPeriodoHModified = true;
  this.tipoPeriodoHNull = (_tipoPeriodoH == null);
}
/**
 * set column TipoPeriodoH to null.
 */
public void setNullTipoPeriodoH() {
  this.tipoPeriodoH = null;
  this.tipoPeriodoHModified = true;
  this.tipoPeriodoHNull = true;
}
/**
 * Check if column TipoPeriodoH is null
 * @return true if is null
 */
public boolean isNullTipoPeriodoH() {
  return this.tipoPeriodoHNull;
}
/**
 * Getter of column Cumplimiento
 * @return column's value.
 */
public String getCumplimiento() {
  if (this.cumplimiento == null) {
    return "";
  }
  if (this.cumplimiento.equals("null")) {
    return "";
  }
  return this.cumplimiento;
}
/**
 * Setter of column Cumplimiento
 * @param _cumplimiento new value
 */
public void setCumplimiento(String _cumplimiento) {
  this.cumplimiento = _cumplimiento;
  this.cumplimientoModified = true;
  this.cumplimientoNull = (_cumplimiento == null);
}
/**
 * set column Cumplimiento to null.
 */
public void setNullCumplimiento() {
  this.cumplimiento = null;
  this.cumplimientoModified = true;
  this.cumplimientoNull = true;
}
/**
 * Check if column Cumplimiento is null
 * @return true if is null
 */
public boolean isNullCumplimiento() {
  return this.cumplimientoNull;
}
/**
 * Getter of column FlagMer
 * @return column's value.
 */
public String getFlagMer() {
  if (this.flagMer == null) {
    return "";
  }
  if (this.flagMer.equals("null")) {
    return "";
  }
  return this.flagMer;
}
/**
 * Setter of column FlagMer
 * @param _flagMer new value
 */
public void setFlagMer(String _flagMer) {
  this.flagMer = _flagMer;
  this.flagMerModified = true;
  this.flagMerNull = (_flagMer == null);
}
/**
 * set column FlagMer to null.
 */
public void setNullFlagMer() {
  this.flagMer = null;
  this.flagMerModified = true;
  this.flagMerNull = true;
}
/**
 * Check if column FlagMer is null
 * @return true if is null
 */
public boolean isNullFlagMer() {
  return this.flagMerNull;
}
/**
 * Getter of column TensionInf
 * @return column's value.
 */
public double getTensionInf() {
  return this.tensionInf;
}
/**
 * Setter of column TensionInf
 * @param _tensionInf new value
 */
public void setTensionInf(double _tensionInf) {
  this.tensionInf = _tensionInf;
  this.tensionInfModified = true;
  this.tensionInfNull = false;
}
/**
 * set column TensionInf to null.
 */
public void setNullTensionInf() {
  this.tensionInf = 0;
  this.tensionInfModified = true;
  this.tensionInfNull = true;
}
/**
 * Sum by criteria of the TensionInf
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of TensionInf using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumTensionInf (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "TENSION_INF");
}
/**
 * Check if column TensionInf is null
 * @return true if is null
 */
public boolean isNullTensionInf() {
  return this.tensionInfNull;
}
/**
 * Getter of column TensionSup
 * @return column's value.
 */
public double getTensionSup() {
  return this.tensionSup;
}
/**
 * Setter of column TensionSup
 * @param _tensionSup new value
 */
public void setTensionSup(double _tensionSup) {
  this.tensionSup = _tensionSup;
  this.tensionSupModified = true;
  this.tensionSupNull = false;
}
/**
 * set column TensionSup to null.
 */
public void setNullTensionSup() {
  this.tensionSup = 0;
  this.tensionSupModified = true;
  this.tensionSupNull = true;
}
/**
 * Sum by criteria of the TensionSup
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of TensionSup using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumTensionSup (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "TENSION_SUP");
}
/**
 * Check if column TensionSup is null
 * @return true if is null
 */
public boolean isNullTensionSup() {
  return this.tensionSupNull;
}
/**
 * Getter of column Qgsce
 * @return column's value.
 */
public double getQgsce() {
  return this.qgsce;
}
/**
 * Setter of column Qgsce
 * @param _qgsce new value
 */
public void setQgsce(double _qgsce) {
  this.qgsce = _qgsce;
  this.qgsceModified = true;
  this.qgsceNull = false;
}
/**
 * set column Qgsce to null.
 */
public void setNullQgsce() {
  this.qgsce = 0;
  this.qgsceModified = true;
  this.qgsceNull = true;
}
/**
 * Sum by criteria of the Qgsce
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qgsce using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQgsce (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QGSCE");
}
/**
 * Check if column Qgsce is null
 * @return true if is null
 */
public boolean isNullQgsce() {
  return this.qgsceNull;
}
/**
 * Getter of column Qasce
 * @return column's value.
 */
public double getQasce() {
  return this.qasce;
}
/**
 * Setter of column Qasce
 * @param _qasce new value
 */
public void setQasce(double _qasce) {
  this.qasce = _qasce;
  this.qasceModified = true;
  this.qasceNull = false;
}
/**
 * set column Qasce to null.
 */
public void setNullQasce() {
  this.qasce = 0;
  this.qasceModified = true;
  this.qasceNull = true;
}
/**
 * Sum by criteria of the Qasce
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qasce using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQasce (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QASCE");
}
/**
 * Check if column Qasce is null
 * @return true if is null
 */
public boolean isNullQasce() {
  return this.qasceNull;
}
/**
 * Getter of column Cqg
 * @return column's value.
 */
public double getCqg() {
  return this.cqg;
}
/**
 * Setter of column Cqg
 * @param _cqg new value
 */
public void setCqg(double _cqg) {
  this.cqg = _cqg;
  this.cqgModified = true;
  this.cqgNull = false;
}
/**
 * set column Cqg to null.
 */
public void setNullCqg() {
  this.cqg = 0;
  this.cqgModified = true;
  this.cqgNull = true;
}
/**
 * Sum by criteria of the Cqg
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Cqg using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumCqg (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "CQG");
}
/**
 * Check if column Cqg is null
 * @return true if is null
 */
public boolean isNullCqg() {
  return this.cqgNull;
}
/**
 * Getter of column Cqa
 * @return column's value.
 */
public double getCqa() {
  return this.cqa;
}
/**
 * Setter of column Cqa
 * @param _cqa new value
 */
public void setCqa(double _cqa) {
  this.cqa = _cqa;
  this.cqaModified = true;
  this.cqaNull = false;
}
/**
 * set column Cqa to null.
 */
public void setNullCqa() {
  this.cqa = 0;
  this.cqaModified = true;
  this.cqaNull = true;
}
/**
 * Sum by criteria of the Cqa
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Cqa using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumCqa (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "CQA");
}
/**
 * Check if column Cqa is null
 * @return true if is null
 */
public boolean isNullCqa() {
  return this.cqaNull;
}
/**
 * Getter of column Qag
 * @return column's value.
 */
public double getQag() {
  return this.qag;
}
/**
 * Setter of column Qag
 * @param _qag new value
 */
public void setQag(double _qag) {
  this.qag = _qag;
  this.qagModified = true;
  this.qagNull = false;
}
/**
 * set column Qag to null.
 */
public void setNullQag() {
  this.qag = 0;
  this.qagModified = true;
  this.qagNull = true;
}
/**
 * Sum by criteria of the Qag
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qag using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQag (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAG");
}
/**
 * Check if column Qag is null
 * @return true if is null
 */
public boolean isNullQag() {
  return this.qagNull;
}
/**
 * Getter of column Qaa
 * @return column's value.
 */
public double getQaa() {
  return this.qaa;
}
/**
 * Setter of column Qaa
 * @param _qaa new value
 */
public void setQaa(double _qaa) {
  this.qaa = _qaa;
  this.qaaModified = true;
  this.qaaNull = false;
}
/**
 * set column Qaa to null.
 */
public void setNullQaa() {
  this.qaa = 0;
  this.qaaModified = true;
  this.qaaNull = true;
}
/**
 * Sum by criteria of the Qaa
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaa using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaa (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAA");
}
/**
 * Check if column Qaa is null
 * @return true if is null
 */
public boolean isNullQaa() {
  return this.qaaNull;
}
/**
 * Getter of column Qagmer
 * @return column's value.
 */
public double getQagmer() {
  return this.qagmer;
}
/**
 * Setter of column Qagmer
 * @param _qagmer new value
 */
public void setQagmer(double _qagmer) {
  this.qagmer = _qagmer;
  this.qagmerModified = true;
  this.qagmerNull = false;
}
/**
 * set column Qagmer to null.
 */
public void setNullQagmer() {
  this.qagmer = 0;
  this.qagmerModified = true;
  this.qagmerNull = true;
}
/**
 * Sum by criteria of the Qagmer
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qagmer using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQagmer (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAGMER");
}
/**
 * Check if column Qagmer is null
 * @return true if is null
 */
public boolean isNullQagmer() {
  return this.qagmerNull;
}
/**
 * Getter of column Qaamer
 * @return column's value.
 */
public double getQaamer() {
  return this.qaamer;
}
/**
 * Setter of column Qaamer
 * @param _qaamer new value
 */
public void setQaamer(double _qaamer) {
  this.qaamer = _qaamer;
  this.qaamerModified = true;
  this.qaamerNull = false;
}
/**
 * set column Qaamer to null.
 */
public void setNullQaamer() {
  this.qaamer = 0;
  this.qaamerModified = true;
  this.qaamerNull = true;
}
/**
 * Sum by criteria of the Qaamer
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaamer using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaamer (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAAMER");
}
/**
 * Check if column Qaamer is null
 * @return true if is null
 */
public boolean isNullQaamer() {
  return this.qaamerNull;
}
/**
 * Getter of column Qgoncnr
 * @return column's value.
 */
public double getQgoncnr() {
  return this.qgoncnr;
}
/**
 * Setter of column Qgoncnr
 * @param _qgoncnr new value
 */
public void setQgoncnr(double _qgoncnr) {
  this.qgoncnr = _qgoncnr;
  this.qgoncnrModified = true;
  this.qgoncnrNull = false;
}
/**
 * set column Qgoncnr to null.
 */
public void setNullQgoncnr() {
  this.qgoncnr = 0;
  this.qgoncnrModified = true;
  this.qgoncnrNull = true;
}
/**
 * Sum by criteria of the Qgoncnr
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qgoncnr using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQgoncnr (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QGONCNR");
}
/**
 * Check if column Qgoncnr is null
 * @return true if is null
 */
public boolean isNullQgoncnr() {
  return this.qgoncnrNull;
}
/**
 * Getter of column Qgoncr
 * @return column's value.
 */
public double getQgoncr() {
  return this.qgoncr;
}
/**
 * Setter of column Qgoncr
 * @param _qgoncr new value
 */
public void setQgoncr(double _qgoncr) {
  this.qgoncr = _qgoncr;
  this.qgoncrModified = true;
  this.qgoncrNull = false;
}
/**
 * set column Qgoncr to null.
 */
public void setNullQgoncr() {
  this.qgoncr = 0;
  this.qgoncrModified = true;
  this.qgoncrNull = true;
}
/**
 * Sum by criteria of the Qgoncr
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qgoncr using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQgoncr (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QGONCR");
}
/**
 * Check if column Qgoncr is null
 * @return true if is null
 */
public boolean isNullQgoncr() {
  return this.qgoncrNull;
}
/**
 * Getter of column Qgornc
 * @return column's value.
 */
public double getQgornc() {
  return this.qgornc;
}
/**
 * Setter of column Qgornc
 * @param _qgornc new value
 */
public void setQgornc(double _qgornc) {
  this.qgornc = _qgornc;
  this.qgorncModified = true;
  this.qgorncNull = false;
}
/**
 * set column Qgornc to null.
 */
public void setNullQgornc() {
  this.qgornc = 0;
  this.qgorncModified = true;
  this.qgorncNull = true;
}
/**
 * Sum by criteria of the Qgornc
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qgornc using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQgornc (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QGORNC");
}
/**
 * Check if column Qgornc is null
 * @return true if is null
 */
public boolean isNullQgornc() {
  return this.qgorncNull;
}
/**
 * Getter of column Qaoncnr
 * @return column's value.
 */
public double getQaoncnr() {
  return this.qaoncnr;
}
/**
 * Setter of column Qaoncnr
 * @param _qaoncnr new value
 */
public void setQaoncnr(double _qaoncnr) {
  this.qaoncnr = _qaoncnr;
  this.qaoncnrModified = true;
  this.qaoncnrNull = false;
}
/**
 * set column Qaoncnr to null.
 */
public void setNullQaoncnr() {
  this.qaoncnr = 0;
  this.qaoncnrModified = true;
  this.qaoncnrNull = true;
}
/**
 * Sum by criteria of the Qaoncnr
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaoncnr using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaoncnr (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAONCNR");
}
/**
 * Check if column Qaoncnr is null
 * @return true if is null
 */
public boolean isNullQaoncnr() {
  return this.qaoncnrNull;
}
/**
 * Getter of column Qaoncr
 * @return column's value.
 */
public double getQaoncr() {
  return this.qaoncr;
}
/**
 * Setter of column Qaoncr
 * @param _qaoncr new value
 */
public void setQaoncr(double _qaoncr) {
  this.qaoncr = _qaoncr;
  this.qaoncrModified = true;
  this.qaoncrNull = false;
}
/**
 * set column Qaoncr to null.
 */
public void setNullQaoncr() {
  this.qaoncr = 0;
  this.qaoncrModified = true;
  this.qaoncrNull = true;
}
/**
 * Sum by criteria of the Qaoncr
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaoncr using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaoncr (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAONCR");
}
/**
 * Check if column Qaoncr is null
 * @return true if is null
 */
public boolean isNullQaoncr() {
  return this.qaoncrNull;
}
/**
 * Getter of column Qaornc
 * @return column's value.
 */
public double getQaornc() {
  return this.qaornc;
}
/**
 * Setter of column Qaornc
 * @param _qaornc new value
 */
public void setQaornc(double _qaornc) {
  this.qaornc = _qaornc;
  this.qaorncModified = true;
  this.qaorncNull = false;
}
/**
 * set column Qaornc to null.
 */
public void setNullQaornc() {
  this.qaornc = 0;
  this.qaorncModified = true;
  this.qaorncNull = true;
}
/**
 * Sum by criteria of the Qaornc
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaornc using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaornc (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAORNC");
}
/**
 * Check if column Qaornc is null
 * @return true if is null
 */
public boolean isNullQaornc() {
  return this.qaorncNull;
}
/**
 * Getter of column Qganc
 * @return column's value.
 */
public double getQganc() {
  return this.qganc;
}
/**
 * Setter of column Qganc
 * @param _qganc new value
 */
public void setQganc(double _qganc) {
  this.qganc = _qganc;
  this.qgancModified = true;
  this.qgancNull = false;
}
/**
 * set column Qganc to null.
 */
public void setNullQganc() {
  this.qganc = 0;
  this.qgancModified = true;
  this.qgancNull = true;
}
/**
 * Sum by criteria of the Qganc
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qganc using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQganc (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QGANC");
}
/**
 * Check if column Qganc is null
 * @return true if is null
 */
public boolean isNullQganc() {
  return this.qgancNull;
}
/**
 * Getter of column Qaanc
 * @return column's value.
 */
public double getQaanc() {
  return this.qaanc;
}
/**
 * Setter of column Qaanc
 * @param _qaanc new value
 */
public void setQaanc(double _qaanc) {
  this.qaanc = _qaanc;
  this.qaancModified = true;
  this.qaancNull = false;
}
/**
 * set column Qaanc to null.
 */
public void setNullQaanc() {
  this.qaanc = 0;
  this.qaancModified = true;
  this.qaancNull = true;
}
/**
 * Sum by criteria of the Qaanc
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of Qaanc using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumQaanc (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "QAANC");
}
/**
 * Check if column Qaanc is null
 * @return true if is null
 */
public boolean isNullQaanc() {
  return this.qaancNull;
}
/**
 * Getter of column IntervaloMer
 * @return column's value.
 */
public String getIntervaloMer() {
  if (this.intervaloMer == null) {
    return "";
  }
  if (this.intervaloMer.equals("null")) {
    return "";
  }
  return this.intervaloMer;
}
/**
 * Setter of column IntervaloMer
 * @param _intervaloMer new value
 */
public void setIntervaloMer(String _intervaloMer) {
  this.intervaloMer = _intervaloMer;
  this.intervaloMerModified = true;
  this.intervaloMerNull = (_intervaloMer == null);
}
/**
 * set column IntervaloMer to null.
 */
public void setNullIntervaloMer() {
  this.intervaloMer = null;
  this.intervaloMerModified = true;
  this.intervaloMerNull = true;
}
/**
 * Check if column IntervaloMer is null
 * @return true if is null
 */
public boolean isNullIntervaloMer() {
  return this.intervaloMerNull;
}
/**
 * Getter of column TensionInfMer
 * @return column's value.
 */
public double getTensionInfMer() {
  return this.tensionInfMer;
}
/**
 * Setter of column TensionInfMer
 * @param _tensionInfMer new value
 */
public void setTensionInfMer(double _tensionInfMer) {
  this.tensionInfMer = _tensionInfMer;
  this.tensionInfMerModified = true;
  this.tensionInfMerNull = false;
}
/**
 * set column TensionInfMer to null.
 */
public void setNullTensionInfMer() {
  this.tensionInfMer = 0;
  this.tensionInfMerModified = true;
  this.tensionInfMerNull = true;
}
/**
 * Sum by criteria of the TensionInfMer
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of TensionInfMer using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumTensionInfMer (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "TENSION_INF_MER");
}
/**
 * Check if column TensionInfMer is null
 * @return true if is null
 */
public boolean isNullTensionInfMer() {
  return this.tensionInfMerNull;
}
/**
 * Getter of column TensionSupMer
 * @return column's value.
 */
public double getTensionSupMer() {
  return this.tensionSupMer;
}
/**
 * Setter of column TensionSupMer
 * @param _tensionSupMer new value
 */
public void setTensionSupMer(double _tensionSupMer) {
  this.tensionSupMer = _tensionSupMer;
  this.tensionSupMerModified = true;
  this.tensionSupMerNull = false;
}
/**
 * set column TensionSupMer to null.
 */
public void setNullTensionSupMer() {
  this.tensionSupMer = 0;
  this.tensionSupMerModified = true;
  this.tensionSupMerNull = true;
}
/**
 * Sum by criteria of the TensionSupMer
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of TensionSupMer using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumTensionSupMer (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "TENSION_SUP_MER");
}
/**
 * Check if column TensionSupMer is null
 * @return true if is null
 */
public boolean isNullTensionSupMer() {
  return this.tensionSupMerNull;
}
/**
 * Getter of column PMedia
 * @return column's value.
 */
public double getPMedia() {
  return this.pMedia;
}
/**
 * Setter of column PMedia
 * @param _pMedia new value
 */
public void setPMedia(double _pMedia) {
  this.pMedia = _pMedia;
  this.pMediaModified = true;
  this.pMediaNull = false;
}
/**
 * set column PMedia to null.
 */
public void setNullPMedia() {
  this.pMedia = 0;
  this.pMediaModified = true;
  this.pMediaNull = true;
}
/**
 * Sum by criteria of the PMedia
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of PMedia using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumPMedia (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "P_MEDIA");
}
/**
 * Check if column PMedia is null
 * @return true if is null
 */
public boolean isNullPMedia() {
  return this.pMediaNull;
}
/**
 * Getter of column VMin
 * @return column's value.
 */
public double getVMin() {
  return this.vMin;
}
/**
 * Setter of column VMin
 * @param _vMin new value
 */
public void setVMin(double _vMin) {
  this.vMin = _vMin;
  this.vMinModified = true;
  this.vMinNull = false;
}
/**
 * set column VMin to null.
 */
public void setNullVMin() {
  this.vMin = 0;
  this.vMinModified = true;
  this.vMinNull = true;
}
/**
 * Sum by criteria of the VMin
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of VMin using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumVMin (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "V_MIN");
}
/**
 * Check if column VMin is null
 * @return true if is null
 */
public boolean isNullVMin() {
  return this.vMinNull;
}
/**
 * Getter of column VMed
 * @return column's value.
 */
public double getVMed() {
  return this.vMed;
}
/**
 * Setter of column VMed
 * @param _vMed new value
 */
public void setVMed(double _vMed) {
  this.vMed = _vMed;
  this.vMedModified = true;
  this.vMedNull = false;
}
/**
 * set column VMed to null.
 */
public void setNullVMed() {
  this.vMed = 0;
  this.vMedModified = true;
  this.vMedNull = true;
}
/**
 * Sum by criteria of the VMed
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of VMed using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumVMed (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "V_MED");
}
/**
 * Check if column VMed is null
 * @return true if is null
 */
public boolean isNullVMed() {
  return this.vMedNull;
}
/**
 * Getter of column VMax
 * @return column's value.
 */
public double getVMax() {
  return this.vMax;
}
/**
 * Setter of column VMax
 * @param _vMax new value
 */
public void setVMax(double _vMax) {
  this.vMax = _vMax;
  this.vMaxModified = true;
  this.vMaxNull = false;
}
/**
 * set column VMax to null.
 */
public void setNullVMax() {
  this.vMax = 0;
  this.vMaxModified = true;
  this.vMaxNull = true;
}
/**
 * Sum by criteria of the VMax
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of VMax using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumVMax (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "V_MAX");
}
/**
 * Check if column VMax is null
 * @return true if is null
 */
public boolean isNullVMax() {
  return this.vMaxNull;
}
/**
 * Getter of column IdPeriodo
 * @return column's value.
 */
public long getIdPeriodo() {
  return this.idPeriodo;
}
/**
 * Setter of column IdPeriodo
 * @param _idPeriodo new value
 */
public void setIdPeriodo(long _idPeriodo) {
  this.idPeriodo = _idPeriodo;
  this.idPeriodoModified = true;
  this.idPeriodoNull = false;
}
/**
 * set column IdPeriodo to null.
 */
public void setNullIdPeriodo() {
  this.idPeriodo = 0;
  this.idPeriodoModified = true;
  this.idPeriodoNull = true;
}
/**
 * Sum by criteria of the IdPeriodo
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of IdPeriodo using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumIdPeriodo (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "ID_PERIODO");
}
/**
 * Check if column IdPeriodo is null
 * @return true if is null
 */
public boolean isNullIdPeriodo() {
  return this.idPeriodoNull;
}
/**
 * Getter of column CodUsuarioAct
 * @return column's value.
 */
public String getCodUsuarioAct() {
  if (this.codUsuarioAct == null) {
    return "";
  }
  if (this.codUsuarioAct.equals("null")) {
    return "";
  }
  return this.codUsuarioAct;
}
/**
 * Setter of column CodUsuarioAct
 * @param _codUsuarioAct new value
 */
public void setCodUsuarioAct(String _codUsuarioAct) {
  this.codUsuarioAct = _codUsuarioAct;
  this.codUsuarioActModified = true;
  this.codUsuarioActNull = (_codUsuarioAct == null);
}
/**
 * set column CodUsuarioAct to null.
 */
public void setNullCodUsuarioAct() {
  this.codUsuarioAct = null;
  this.codUsuarioActModified = true;
  this.codUsuarioActNull = true;
}
/**
 * Check if column CodUsuarioAct is null
 * @return true if is null
 */
public boolean isNullCodUsuarioAct() {
  return this.codUsuarioActNull;
}
/**
 * Getter of column FecHorAct
 * @return column's value.
 */
public java.sql.Date getFecHorAct() {
  return this.fecHorAct;
}
/**
 * Setter of column FecHorAct.
 * Expected value without time.
 * @param _fecHorAct new value
 */
public void setFecHorAct(java.sql.Date _fecHorAct) {
  this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
  this.fecHorActModified = true;
  this.fecHorActNull = (this.fecHorAct == null);
}
/**
 * Setter of column FecHorAct.
 * Use this when time is available.
 * @param _fecHorAct new value
 */
public void setFecHorActExtended(java.sql.Date _fecHorAct) {
  this.fecHorAct = _fecHorAct;
  this.fecHorActModified = true;
  this.fecHorActNull = (this.fecHorAct == null);
}
/**
 * set column FecHorAct to null.
 */
public void setNullFecHorAct() {
  this.fecHorAct = null;
  this.fecHorActModified = true;
  this.fecHorActNull = true;
}
/**
 * Check if column FecHorAct is null
 * @return true if is null
 */
public boolean isNullFecHorAct() {
  return this.fecHorActNull;
}
/**
 * Getter of column OptimistLock
 * @return column's value.
 */
public long getOptimistLock() {
  return this.optimistLock;
}
/**
 * Setter of column OptimistLock.
 * This method is used internaly when update.
 * You usually do not need to invoke to this method.
 * @param _optimistLock new value
 */
public void setOptimistLock(long _optimistLock) {
  this.optimistLock = _optimistLock;
  this.optimistLockModified = true;
  this.optimistLockNull = false;
}
/**
 * set column OptimistLock to null.
 */
public void setNullOptimistLock() {
  this.optimistLock = 0;
  this.optimistLockModified = true;
  this.optimistLockNull = true;
}
/**
 * Sum by criteria of the OptimistLock
 * @param _connection to the data base.
 * @param _where (optional) : null or empty ignore criteria
 * @return Sum of OptimistLock using this criteria.
 * @exception java.sql.SQLException if error
 */
public static double sumOptimistLock (java.sql.Connection _connection, String _where) throws java.sql.SQLException {
  return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}
/**
 * Check if column OptimistLock is null
 * @return true if is null
 */
public boolean isNullOptimistLock() {
  return this.optimistLockNull;
}
/**
 * Copy by fields
 * Copy copy = original.copy()
 */

public CenopeTenSegReeInterv copy() {
  CenopeTenSegReeInterv newObj = new CenopeTenSegReeInterv();
  if (this.idIntervaloNull) {
    newObj.setNullIdIntervalo();
  } else {
    newObj.setIdIntervalo(this.getIdIntervalo());
  }
  if (this.posNull) {
    newObj.setNullPos();
  } else {
    newObj.setPos(this.getPos());
  }
  if (this.tipoPeriodoHNull) {
    newObj.setNullTipoPeriodoH();
  } else {
    newObj.setTipoPeriodoH(this.getTipoPeriodoH());
  }
  if (this.cumplimientoNull) {
    newObj.setNullCumplimiento();
  } else {
    newObj.setCumplimiento(this.getCumplimiento());
  }
  if (this.flagMerNull) {
    newObj.setNullFlagMer();
  } else {
    newObj.setFlagMer(this.getFlagMer());
  }
  if (this.tensionInfNull) {
    newObj.setNullTensionInf();
  } else {
    newObj.setTensionInf(this.getTensionInf());
  }
  if (this.tensionSupNull) {
    newObj.setNullTensionSup();
  } else {
    newObj.setTensionSup(this.getTensionSup());
  }
  if (this.qgsceNull) {
    newObj.setNullQgsce();
  } else {
    newObj.setQgsce(this.getQgsce());
  }
  if (this.qasceNull) {
    newObj.setNullQasce();
  } else {
    newObj.setQasce(this.getQasce());
  }
  if (this.cqgNull) {
    newObj.setNullCqg();
  } else {
    newObj.setCqg(this.getCqg());
  }
  if (this.cqaNull) {
    newObj.setNullCqa();
  } else {
    newObj.setCqa(this.getCqa());
  }
  if (this.qagNull) {
    newObj.setNullQag();
  } else {
    newObj.setQag(this.getQag());
  }
  if (this.qaaNull) {
    newObj.setNullQaa();
  } else {
    newObj.setQaa(this.getQaa());
  }
  if (this.qagmerNull) {
    newObj.setNullQagmer();
  } else {
    newObj.setQagmer(this.getQagmer());
  }
  if (this.qaamerNull) {
    newObj.setNullQaamer();
  } else {
    newObj.setQaamer(this.getQaamer());
  }
  if (this.qgoncnrNull) {
    newObj.setNullQgoncnr();
  } else {
    newObj.setQgoncnr(this.getQgoncnr());
  }
  if (this.qgoncrNull) {
    newObj.setNullQgoncr();
  } else {
    newObj.setQgoncr(this.getQgoncr());
  }
  if (this.qgorncNull) {
    newObj.setNullQgornc();
  } else {
    newObj.setQgornc(this.getQgornc());
  }
  if (this.qaoncnrNull) {
    newObj.setNullQaoncnr();
  } else {
    newObj.setQaoncnr(this.getQaoncnr());
  }
  if (this.qaoncrNull) {
    newObj.setNullQaoncr();
  } else {
    newObj.setQaoncr(this.getQaoncr());
  }
  if (this.qaorncNull) {
    newObj.setNullQaornc();
  } else {
    newObj.setQaornc(this.getQaornc());
  }
  if (this.qgancNull) {
    newObj.setNullQganc();
  } else {
    newObj.setQganc(this.getQganc());
  }
  if (this.qaancNull) {
    newObj.setNullQaanc();
  } else {
    newObj.setQaanc(this.getQaanc());
  }
  if (this.intervaloMerNull) {
    newObj.setNullIntervaloMer();
  } else {
    newObj.setIntervaloMer(this.getIntervaloMer());
  }
  if (this.tensionInfMerNull) {
    newObj.setNullTensionInfMer();
  } else {
    newObj.setTensionInfMer(this.getTensionInfMer());
  }
  if (this.tensionSupMerNull) {
    newObj.setNullTensionSupMer();
  } else {
    newObj.setTensionSupMer(this.getTensionSupMer());
  }
  if (this.pMediaNull) {
    newObj.setNullPMedia();
  } else {
    newObj.setPMedia(this.getPMedia());
  }
  if (this.vMinNull) {
    newObj.setNullVMin();
  } else {
    newObj.setVMin(this.getVMin());
  }
  if (this.vMedNull) {
    newObj.setNullVMed();
  } else {
    newObj.setVMed(this.getVMed());
  }
  if (this.vMaxNull) {
    newObj.setNullVMax();
  } else {
    newObj.setVMax(this.getVMax());
  }
  if (this.idPeriodoNull) {
    newObj.setNullIdPeriodo();
  } else {
    newObj.setIdPeriodo(this.getIdPeriodo());
  }
  if (this.codUsuarioActNull) {
    newObj.setNullCodUsuarioAct();
  } else {
    newObj.setCodUsuarioAct(this.getCodUsuarioAct());
  }
  if (this.fecHorActNull) {
    newObj.setNullFecHorAct();
  } else {
    newObj.setFecHorActExtended(this.getFecHorAct());
  }
  if (this.optimistLockNull) {
    newObj.setNullOptimistLock();
  } else {
    newObj.setOptimistLock(this.getOptimistLock());
  }
  return newObj;
}
/**
 * Clear field modification flags
 */
protected void resetModifiedFlags() {
  this.idIntervaloModified = false;
  this.posModified = false;
  this.tipoPeriodoHModified = false;
  this.cumplimientoModified = false;
  this.flagMerModified = false;
  this.tensionInfModified = false;
  this.tensionSupModified = false;
  this.qgsceModified = false;
  this.qasceModified = false;
  this.cqgModified = false;
  this.cqaModified = false;
  this.qagModified = false;
  this.qaaModified = false;
  this.qagmerModified = false;
  this.qaamerModified = false;
  this.qgoncnrModified = false;
  this.qgoncrModified = false;
  this.qgorncModified = false;
  this.qaoncnrModified = false;
  this.qaoncrModified = false;
  this.qaorncModified = false;
  this.qgancModified = false;
  this.qaancModified = false;
  this.intervaloMerModified = false;
  this.tensionInfMerModified = false;
  this.tensionSupMerModified = false;
  this.pMediaModified = false;
  this.vMinModified = false;
  this.vMedModified = false;
  this.vMaxModified = false;
  this.idPeriodoModified = false;
  this.codUsuarioActModified = false;
  this.fecHorActModified = false;
  this.optimistLockModified = false;
}
/**
 * Set field modification flags
 */
protected void setModifiedFlags() {
  this.idIntervaloModified = true;
  this.posModified = true;
  this.tipoPeriodoHModified = true;
  this.cumplimientoModified = true;
  this.flagMerModified = true;
  this.tensionInfModified = true;
  this.tensionSupModified = true;
  this.qgsceModified = true;
  this.qasceModified = true;
  this.cqgModified = true;
  this.cqaModified = true;
  this.qagModified = true;
  this.qaaModified = true;
  this.qagmerModified = true;
  this.qaamerModified = true;
  this.qgoncnrModified = true;
  this.qgoncrModified = true;
  this.qgorncModified = true;
  this.qaoncnrModified = true;
  this.qaoncrModified = true;
  this.qaorncModified = true;
  this.qgancModified = true;
  this.qaancModified = true;
  this.intervaloMerModified = true;
  this.tensionInfMerModified = true;
  this.tensionSupMerModified = true;
  this.pMediaModified = true;
  this.vMinModified = true;
  this.vMedModified = true;
  this.vMaxModified = true;
  this.idPeriodoModified = true;
  this.codUsuarioActModified = true;
  this.fecHorActModified = true;
  this.optimistLockModified = true;
}
/**
 * Insert as new data base record. The currents fields are inserted in the data base.
 * with OptimistLock in one by default.
 * @param _connection data base connection.
 * @return true if record is inserted.
 * @exception java.sql.SQLException if error
 */
public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
  StringBuffer strColumns = new StringBuffer(369);
  StringBuffer strValues = new StringBuffer(102);
  char cFirstTime = ' ';
  if (this.idIntervaloModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_INTERVALO");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.posModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("POS");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.tipoPeriodoHModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("TIPO_PERIODO_H");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.cumplimientoModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("CUMPLIMIENTO");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.flagMerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("FLAG_MER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.tensionInfModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("TENSION_INF");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.tensionSupModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("TENSION_SUP");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qgsceModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QGSCE");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qasceModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QASCE");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.cqgModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("CQG");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.cqaModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("CQA");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qagModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAG");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaaModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAA");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qagmerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAGMER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaamerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAAMER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qgoncnrModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QGONCNR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qgoncrModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QGONCR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qgorncModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QGORNC");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaoncnrModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAONCNR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaoncrModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAONCR");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaorncModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAORNC");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qgancModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QGANC");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.qaancModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("QAANC");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.intervaloMerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("INTERVALO_MER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.tensionInfMerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("TENSION_INF_MER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.tensionSupMerModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("TENSION_SUP_MER");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.pMediaModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("P_MEDIA");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.vMinModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("V_MIN");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.vMedModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("V_MED");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.vMaxModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("V_MAX");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.idPeriodoModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("ID_PERIODO");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.codUsuarioActModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("COD_USUARIO_ACT");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  if (this.fecHorActModified) {
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("FEC_HOR_ACT");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
  }
  strColumns.append(cFirstTime);
  strColumns.append('"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime = ',';
  StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
  strSentence.append("INSERT INTO CENOPE_TEN_SEG_REE_INTERV(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");
  java.sql.PreparedStatement ps = null;
  int iIndex = 1;
  try {
    ps = _connection.prepareStatement(strSentence.toString());
    if (this.idIntervaloModified) {
    if (this.idIntervaloNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.idIntervalo);
    }
    iIndex++;
  }
    if (this.posModified) {
    if (this.posNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.pos);
    }
    iIndex++;
  }
    if (this.tipoPeriodoHModified) {
    if (this.tipoPeriodoHNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.tipoPeriodoH);
    }
    iIndex++;
  }
    if (this.cumplimientoModified) {
    if (this.cumplimientoNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.cumplimiento);
    }
    iIndex++;
  }
    if (this.flagMerModified) {
    if (this.flagMerNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.flagMer);
    }
    iIndex++;
  }
    if (this.tensionInfModified) {
    if (this.tensionInfNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionInf);
    }
    iIndex++;
  }
    if (this.tensionSupModified) {
    if (this.tensionSupNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionSup);
    }
    iIndex++;
  }
    if (this.qgsceModified) {
    if (this.qgsceNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgsce);
    }
    iIndex++;
  }
    if (this.qasceModified) {
    if (this.qasceNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qasce);
    }
    iIndex++;
  }
    if (this.cqgModified) {
    if (this.cqgNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.cqg);
    }
    iIndex++;
  }
    if (this.cqaModified) {
    if (this.cqaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.cqa);
    }
    iIndex++;
  }
    if (this.qagModified) {
    if (this.qagNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qag);
    }
    iIndex++;
  }
    if (this.qaaModified) {
    if (this.qaaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaa);
    }
    iIndex++;
  }
    if (this.qagmerModified) {
    if (this.qagmerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qagmer);
    }
    iIndex++;
  }
    if (this.qaamerModified) {
    if (this.qaamerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaamer);
    }
    iIndex++;
  }
    if (this.qgoncnrModified) {
    if (this.qgoncnrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgoncnr);
    }
    iIndex++;
  }
    if (this.qgoncrModified) {
    if (this.qgoncrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgoncr);
    }
    iIndex++;
  }
    if (this.qgorncModified) {
    if (this.qgorncNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgornc);
    }
    iIndex++;
  }
    if (this.qaoncnrModified) {
    if (this.qaoncnrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaoncnr);
    }
    iIndex++;
  }
    if (this.qaoncrModified) {
    if (this.qaoncrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaoncr);
    }
    iIndex++;
  }
    if (this.qaorncModified) {
    if (this.qaorncNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaornc);
    }
    iIndex++;
  }
    if (this.qgancModified) {
    if (this.qgancNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qganc);
    }
    iIndex++;
  }
    if (this.qaancModified) {
    if (this.qaancNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaanc);
    }
    iIndex++;
  }
    if (this.intervaloMerModified) {
    if (this.intervaloMerNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.intervaloMer);
    }
    iIndex++;
  }
    if (this.tensionInfMerModified) {
    if (this.tensionInfMerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionInfMer);
    }
    iIndex++;
  }
    if (this.tensionSupMerModified) {
    if (this.tensionSupMerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionSupMer);
    }
    iIndex++;
  }
    if (this.pMediaModified) {
    if (this.pMediaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.pMedia);
    }
    iIndex++;
  }
    if (this.vMinModified) {
    if (this.vMinNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMin);
    }
    iIndex++;
  }
    if (this.vMedModified) {
    if (this.vMedNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMed);
    }
    iIndex++;
  }
    if (this.vMaxModified) {
    if (this.vMaxNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMax);
    }
    iIndex++;
  }
    if (this.idPeriodoModified) {
    if (this.idPeriodoNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.idPeriodo);
    }
    iIndex++;
  }
    if (this.codUsuarioActModified) {
    if (this.codUsuarioActNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.codUsuarioAct);
    }
    iIndex++;
  }
    if (this.fecHorActModified) {
    if (this.fecHorActNull) {
      ps.setNull(iIndex, java.sql.Types.DATE);
    } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
    }
    iIndex++;
  }
  ps.setLong(iIndex, 1);
  setOptimistLock(1);
  ps.executeUpdate();
 } finally {
  if (ps != null) {
   ps.close();
  }
 }
 this.resetModifiedFlags();
 return true;
}
/**
 * Insert as new data base record. The all fields are inserted in the data base.
 * using OptimistLock in one.
 * @param _connection data base connection.
 * @return true if record is inserted.
 * @exception java.sql.SQLException if error
 */
public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
  java.sql.PreparedStatement ps = null;
  int iIndex = 1;
  try {
   ps = _connection.prepareStatement(SQL_INSERT_ALL);
    if (this.idIntervaloNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.idIntervalo);
    }
    iIndex++;
    if (this.posNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.pos);
    }
    iIndex++;
    if (this.tipoPeriodoHNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.tipoPeriodoH);
    }
    iIndex++;
    if (this.cumplimientoNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.cumplimiento);
    }
    iIndex++;
    if (this.flagMerNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.flagMer);
    }
    iIndex++;
    if (this.tensionInfNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionInf);
    }
    iIndex++;
    if (this.tensionSupNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionSup);
    }
    iIndex++;
    if (this.qgsceNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgsce);
    }
    iIndex++;
    if (this.qasceNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qasce);
    }
    iIndex++;
    if (this.cqgNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.cqg);
    }
    iIndex++;
    if (this.cqaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.cqa);
    }
    iIndex++;
    if (this.qagNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qag);
    }
    iIndex++;
    if (this.qaaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaa);
    }
    iIndex++;
    if (this.qagmerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qagmer);
    }
    iIndex++;
    if (this.qaamerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaamer);
    }
    iIndex++;
    if (this.qgoncnrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgoncnr);
    }
    iIndex++;
    if (this.qgoncrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgoncr);
    }
    iIndex++;
    if (this.qgorncNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qgornc);
    }
    iIndex++;
    if (this.qaoncnrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaoncnr);
    }
    iIndex++;
    if (this.qaoncrNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaoncr);
    }
    iIndex++;
    if (this.qaorncNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaornc);
    }
    iIndex++;
    if (this.qgancNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qganc);
    }
    iIndex++;
    if (this.qaancNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.qaanc);
    }
    iIndex++;
    if (this.intervaloMerNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.intervaloMer);
    }
    iIndex++;
    if (this.tensionInfMerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionInfMer);
    }
    iIndex++;
    if (this.tensionSupMerNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.tensionSupMer);
    }
    iIndex++;
    if (this.pMediaNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.pMedia);
    }
    iIndex++;
    if (this.vMinNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMin);
    }
    iIndex++;
    if (this.vMedNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMed);
    }
    iIndex++;
    if (this.vMaxNull) {
      ps.setNull(iIndex, java.sql.Types.DOUBLE);
    } else {
      ps.setDouble(iIndex, this.vMax);
    }
    iIndex++;
    if (this.idPeriodoNull) {
      ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else {
      ps.setLong(iIndex, this.idPeriodo);
    }
    iIndex++;
    if (this.codUsuarioActNull) {
      ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else {
      ps.setString(iIndex, this.codUsuarioAct);
    }
    iIndex++;
    if (this.fecHorActNull) {
      ps.setNull(iIndex, java.sql.Types.DATE);
    } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
    }
    iIndex++;
    ps.setLong(iIndex, 1);
    this.setOptimistLock(1);
    ps.executeUpdate();
   } finally {
    if (ps != null) {
      ps.close();
    }
   }
  this.resetModifiedFlags();
  return true;
}
/**
 * Update the record of the registry of the data base
 * with data of this object when their value of OPTIMIST_LOCK
 * the OPTIMIST_LOCK is automaticly increased.
 * invoke setNull[ColumnName] at first or the column has the <null> value.
 * You must use your in between, explicitly, column by column.
 * @param _connection data base connection.
 * @return true is update is correct.
 * @exception java.sql.SQLException if error
 * @exception GcgcCorruptedRegisterException if register was modified previously.
 */
public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
  StringBuffer strSet = new StringBuffer(437);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate = false;
  long lNextOptimistLock = 1;
  if (this.idIntervaloModified) {
    strSet.append(cFirstTime);
    strSet.append("ID_INTERVALO");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.posModified) {
    strSet.append(cFirstTime);
    strSet.append("POS");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.tipoPeriodoHModified) {
    strSet.append(cFirstTime);
    strSet.append("TIPO_PERIODO_H");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.cumplimientoModified) {
    strSet.append(cFirstTime);
    strSet.append("CUMPLIMIENTO");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.flagMerModified) {
    strSet.append(cFirstTime);
    strSet.append("FLAG_MER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.tensionInfModified) {
    strSet.append(cFirstTime);
    strSet.append("TENSION_INF");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.tensionSupModified) {
    strSet.append(cFirstTime);
    strSet.append("TENSION_SUP");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qgsceModified) {
    strSet.append(cFirstTime);
    strSet.append("QGSCE");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qasceModified) {
    strSet.append(cFirstTime);
    strSet.append("QASCE");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.cqgModified) {
    strSet.append(cFirstTime);
    strSet.append("CQG");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.cqaModified) {
    strSet.append(cFirstTime);
    strSet.append("CQA");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qagModified) {
    strSet.append(cFirstTime);
    strSet.append("QAG");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaaModified) {
    strSet.append(cFirstTime);
    strSet.append("QAA");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qagmerModified) {
    strSet.append(cFirstTime);
    strSet.append("QAGMER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaamerModified) {
    strSet.append(cFirstTime);
    strSet.append("QAAMER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qgoncnrModified) {
    strSet.append(cFirstTime);
    strSet.append("QGONCNR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qgoncrModified) {
    strSet.append(cFirstTime);
    strSet.append("QGONCR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qgorncModified) {
    strSet.append(cFirstTime);
    strSet.append("QGORNC");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaoncnrModified) {
    strSet.append(cFirstTime);
    strSet.append("QAONCNR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaoncrModified) {
    strSet.append(cFirstTime);
    strSet.append("QAONCR");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaorncModified) {
    strSet.append(cFirstTime);
    strSet.append("QAORNC");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qgancModified) {
    strSet.append(cFirstTime);
    strSet.append("QGANC");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.qaancModified) {
    strSet.append(cFirstTime);
    strSet.append("QAANC");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.intervaloMerModified) {
    strSet.append(cFirstTime);
    strSet.append("INTERVALO_MER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.tensionInfMerModified) {
    strSet.append(cFirstTime);
    strSet.append("TENSION_INF_MER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.tensionSupMerModified) {
    strSet.append(cFirstTime);
    strSet.append("TENSION_SUP_MER");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.pMediaModified) {
    strSet.append(cFirstTime);
    strSet.append("P_MEDIA");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.vMinModified) {
    strSet.append(cFirstTime);
    strSet.append("V_MIN");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.vMedModified) {
    strSet.append(cFirstTime);
    strSet.append("V_MED");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.vMaxModified) {
    strSet.append(cFirstTime);
    strSet.append("V_MAX");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.idPeriodoModified) {
    strSet.append(cFirstTime);
    strSet.append("ID_PERIODO");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.codUsuarioActModified) {
    strSet.append(cFirstTime);
    strSet.append("COD_USUARIO_ACT");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  if (this.fecHorActModified) {
    strSet.append(cFirstTime);
    strSet.append("FEC_HOR_ACT");
    strSet.append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  }
  strSet.append(cFirstTime);
  strSet.append("OPTIMIST_LOCK");
  strSet.append("=?");
  if (hasColumnToUpdate) {
   StringBuffer strSentence = new StringBuffer(78 + strSet.length());
   strSentence.append("UPDATE CENOPE_TEN_SEG_REE_INTERV SET ");
   strSentence.append(strSet);
   strSentence.append(" WHERE ID_INTERVALO=? AND OPTIMIST_LOCK=?");
   java.sql.PreparedStatement psUpdate = null;
   int iIndex = 1;
   try {
    psUpdate = _connection.prepareStatement(strSentence.toString());
    if (this.idIntervaloModified) {
      if (this.idIntervaloNull) {
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        psUpdate.setLong(iIndex, this.idIntervalo);
      }
      iIndex++;
    }
    if (this.posModified) {
      if (this.posNull) {
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        psUpdate.setLong(iIndex, this.pos);
      }
      iIndex++;
    }
    if (this.tipoPeriodoHModified) {
      if (this.tipoPeriodoHNull) {
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        psUpdate.setString(iIndex, this.tipoPeriodoH);
      }
      iIndex++;
    }
    if (this.cumplimientoModified) {
      if (this.cumplimientoNull) {
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        psUpdate.setString(iIndex, this.cumplimiento);
      }
      iIndex++;
    }
    if (this.flagMerModified) {
      if (this.flagMerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        psUpdate.setString(iIndex, this.flagMer);
      }
      iIndex++;
    }
    if (this.tensionInfModified) {
      if (this.tensionInfNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.tensionInf);
      }
      iIndex++;
    }
    if (this.tensionSupModified) {
      if (this.tensionSupNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.tensionSup);
      }
      iIndex++;
    }
    if (this.qgsceModified) {
      if (this.qgsceNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qgsce);
      }
      iIndex++;
    }
    if (this.qasceModified) {
      if (this.qasceNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qasce);
      }
      iIndex++;
    }
    if (this.cqgModified) {
      if (this.cqgNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.cqg);
      }
      iIndex++;
    }
    if (this.cqaModified) {
      if (this.cqaNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.cqa);
      }
      iIndex++;
    }
    if (this.qagModified) {
      if (this.qagNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qag);
      }
      iIndex++;
    }
    if (this.qaaModified) {
      if (this.qaaNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaa);
      }
      iIndex++;
    }
    if (this.qagmerModified) {
      if (this.qagmerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qagmer);
      }
      iIndex++;
    }
    if (this.qaamerModified) {
      if (this.qaamerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaamer);
      }
      iIndex++;
    }
    if (this.qgoncnrModified) {
      if (this.qgoncnrNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qgoncnr);
      }
      iIndex++;
    }
    if (this.qgoncrModified) {
      if (this.qgoncrNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qgoncr);
      }
      iIndex++;
    }
    if (this.qgorncModified) {
      if (this.qgorncNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qgornc);
      }
      iIndex++;
    }
    if (this.qaoncnrModified) {
      if (this.qaoncnrNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaoncnr);
      }
      iIndex++;
    }
    if (this.qaoncrModified) {
      if (this.qaoncrNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaoncr);
      }
      iIndex++;
    }
    if (this.qaorncModified) {
      if (this.qaorncNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaornc);
      }
      iIndex++;
    }
    if (this.qgancModified) {
      if (this.qgancNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qganc);
      }
      iIndex++;
    }
    if (this.qaancModified) {
      if (this.qaancNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.qaanc);
      }
      iIndex++;
    }
    if (this.intervaloMerModified) {
      if (this.intervaloMerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        psUpdate.setString(iIndex, this.intervaloMer);
      }
      iIndex++;
    }
    if (this.tensionInfMerModified) {
      if (this.tensionInfMerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.tensionInfMer);
      }
      iIndex++;
    }
    if (this.tensionSupMerModified) {
      if (this.tensionSupMerNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.tensionSupMer);
      }
      iIndex++;
    }
    if (this.pMediaModified) {
      if (this.pMediaNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.pMedia);
      }
      iIndex++;
    }
    if (this.vMinModified) {
      if (this.vMinNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.vMin);
      }
      iIndex++;
    }
    if (this.vMedModified) {
      if (this.vMedNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.vMed);
      }
      iIndex++;
    }
    if (this.vMaxModified) {
      if (this.vMaxNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        psUpdate.setDouble(iIndex, this.vMax);
      }
      iIndex++;
    }
    if (this.idPeriodoModified) {
      if (this.idPeriodoNull) {
        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        psUpdate.setLong(iIndex, this.idPeriodo);
      }
      iIndex++;
    }
    if (this.codUsuarioActModified) {
      if (this.codUsuarioActNull) {
        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        psUpdate.setString(iIndex, this.codUsuarioAct);
      }
      iIndex++;
    }
    if (this.fecHorActModified) {
      if (this.fecHorActNull) {
        psUpdate.setNull(iIndex, java.sql.Types.DATE);
      } else {
        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
      }
      iIndex++;
    }
    if (this.optimistLock < 99) {
      lNextOptimistLock = this.optimistLock + 1;
    } else {
      lNextOptimistLock = 1;
    }
    psUpdate.setLong(iIndex, lNextOptimistLock);
    iIndex++;
    psUpdate.setLong(iIndex, this.idIntervalo);
    iIndex++;
    psUpdate.setLong(iIndex, this.optimistLock);
    if (psUpdate.executeUpdate() == 0) {
      throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_INTERV");
    }
   } finally {
     if (psUpdate != null) {
      psUpdate.close();
     }
   }
   this.setOptimistLock(lNextOptimistLock);
   this.resetModifiedFlags();
  } // Update if it has modifications
  return true;
}
/**
 * Delete the record of the data base with this ID.
 * The OptimistLock is used to update this data base.
 * @param _connection data base connection.
 * @return true is object is correctly removed from data base.
 * @exception java.sql.SQLException if error
 * @exception GcgcCorruptedRegisterException load register is modified now.
 */
public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
  java.sql.PreparedStatement ps = null;
  int iIndex = 1;
  try {
   ps = _connection.prepareStatement(SQL_DELETE);
    ps.setLong(iIndex, this.idIntervalo);
    iIndex++;
  ps.setLong(iIndex, this.optimistLock);
  if (ps.executeUpdate() == 0) {
   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_INTERV");
  }
 } finally {
  if (ps != null) {
   ps.close();
  }
 }
 this.setModifiedFlags();
 return true;
}
/**
 * Read the data base to load fields to this object
 * if the record dont exists it will return <em>null</em> value.
 * @param _connection data base connection.
 * @param _idIntervalo column value
 * @return <em>null</em> if the register doesnt exists
 * @exception java.sql.SQLException if error
 */
public static CenopeTenSegReeInterv read(java.sql.Connection _connection, long _idIntervalo) throws java.sql.SQLException {
  CenopeTenSegReeInterv refCenopeTenSegReeInterv = new CenopeTenSegReeInterv();
  java.sql.PreparedStatement ps = null;
  int iIndex = 1;
  ps = _connection.prepareStatement(SQL_READ);
  ps.setLong(iIndex, _idIntervalo);
  iIndex++;
   java.sql.ResultSet rs = ps.executeQuery();
   if (rs.next()) {
    refCenopeTenSegReeInterv.loadResultSet(rs);
   } else {
    refCenopeTenSegReeInterv = null;
   }
   ps.close();
  return refCenopeTenSegReeInterv;
}
/**
 * Load the fields with a result set
 * @param _rs with the fields
 * @exception java.sql.SQLException if error
 */
public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
  this.idIntervalo = _rs.getLong("ID_INTERVALO");
  this.idIntervaloNull = _rs.wasNull();
  this.pos = _rs.getLong("POS");
  this.posNull = _rs.wasNull();
  this.tipoPeriodoH = _rs.getString("TIPO_PERIODO_H");
  this.tipoPeriodoHNull = _rs.wasNull();
  this.cumplimiento = _rs.getString("CUMPLIMIENTO");
  this.cumplimientoNull = _rs.wasNull();
  this.flagMer = _rs.getString("FLAG_MER");
  this.flagMerNull = _rs.wasNull();
  this.tensionInf = _rs.getDouble("TENSION_INF");
  this.tensionInfNull = _rs.wasNull();
  this.tensionSup = _rs.getDouble("TENSION_SUP");
  this.tensionSupNull = _rs.wasNull();
  this.qgsce = _rs.getDouble("QGSCE");
  this.qgsceNull = _rs.wasNull();
  this.qasce = _rs.getDouble("QASCE");
  this.qasceNull = _rs.wasNull();
  this.cqg = _rs.getDouble("CQG");
  this.cqgNull = _rs.wasNull();
  this.cqa = _rs.getDouble("CQA");
  this.cqaNull = _rs.wasNull();
  this.qag = _rs.getDouble("QAG");
  this.qagNull = _rs.wasNull();
  this.qaa = _rs.getDouble("QAA");
  this.qaaNull = _rs.wasNull();
  this.qagmer = _rs.getDouble("QAGMER");
  this.qagmerNull = _rs.wasNull();
  this.qaamer = _rs.getDouble("QAAMER");
  this.qaamerNull = _rs.wasNull();
  this.qgoncnr = _rs.getDouble("QGONCNR");
  this.qgoncnrNull = _rs.wasNull();
  this.qgoncr = _rs.getDouble("QGONCR");
  this.qgoncrNull = _rs.wasNull();
  this.qgornc = _rs.getDouble("QGORNC");
  this.qgorncNull = _rs.wasNull();
  this.qaoncnr = _rs.getDouble("QAONCNR");
  this.qaoncnrNull = _rs.wasNull();
  this.qaoncr = _rs.getDouble("QAONCR");
  this.qaoncrNull = _rs.wasNull();
  this.qaornc = _rs.getDouble("QAORNC");
  this.qaorncNull = _rs.wasNull();
  this.qganc = _rs.getDouble("QGANC");
  this.qgancNull = _rs.wasNull();
  this.qaanc = _rs.getDouble("QAANC");
  this.qaancNull = _rs.wasNull();
  this.intervaloMer = _rs.getString("INTERVALO_MER");
  this.intervaloMerNull = _rs.wasNull();
  this.tensionInfMer = _rs.getDouble("TENSION_INF_MER");
  this.tensionInfMerNull = _rs.wasNull();
  this.tensionSupMer = _rs.getDouble("TENSION_SUP_MER");
  this.tensionSupMerNull = _rs.wasNull();
  this.pMedia = _rs.getDouble("P_MEDIA");
  this.pMediaNull = _rs.wasNull();
  this.vMin = _rs.getDouble("V_MIN");
  this.vMinNull = _rs.wasNull();
  this.vMed = _rs.getDouble("V_MED");
  this.vMedNull = _rs.wasNull();
  this.vMax = _rs.getDouble("V_MAX");
  this.vMaxNull = _rs.wasNull();
  this.idPeriodo = _rs.getLong("ID_PERIODO");
  this.idPeriodoNull = _rs.wasNull();
  this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
  this.codUsuarioActNull = _rs.wasNull();
  if (_rs.getDate("FEC_HOR_ACT") != null) {
    this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
  } else {
    this.fecHorAct = null;
  }
  this.fecHorActNull = _rs.wasNull();
  this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
  this.optimistLockNull = _rs.wasNull();
  this.resetModifiedFlags();
}
/**
 * Search by criteria in the data base and return the vector whith the result.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _sort (optional) : null or empty ignore sorting of the result.
 * @return with results the hierarchy
 * @exception java.sql.SQLException if error
 */
public static Vector search(Connection _connection , String _where , String _sort ) throws java.sql.SQLException {
  String query = "SELECT * FROM CENOPE_TEN_SEG_REE_INTERV ";
  if (_where != null && _where.trim().length() > 0) {
   query += "WHERE " + _where + " ";
  }
  if (_sort != null && _sort.trim().length() > 0) {
   query += " ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Vector myCenopeTenSegReeInterves = new Vector();
  while (ls_rs.next()) {
   CenopeTenSegReeInterv myCenopeTenSegReeInterv = new CenopeTenSegReeInterv();
   myCenopeTenSegReeInterv.loadResultSet(ls_rs);
   myCenopeTenSegReeInterves.addElement(myCenopeTenSegReeInterv);
  }
 ls_rs.close();
 myStatement.close();
 return myCenopeTenSegReeInterves;
 }
/**
 * Search by criteria in the data base and return the Iterator whith the result.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _sort (optional) : null or empty ignore sorting of the result.
 * @return with results the hierarchy
 * @exception java.sql.SQLException if error
 */
public static ISQLIterator searchIterator(Connection _connection , String _where , String _sort ) throws java.sql.SQLException {
  String query = "SELECT * FROM CENOPE_TEN_SEG_REE_INTERV ";
  if (_where != null && _where.trim().length() > 0) {
   query += "WHERE " + _where + " ";
  }
  if (_sort != null && _sort.trim().length() > 0) {
   query += " ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ISQLIterator itCenopeTenSegReeInterves = new SQLIterator(ls_rs);
  return itCenopeTenSegReeInterves;
 }
/**
 * Make a SELECT COUNT(*) FROM table WHERE _where
 * dont use ORDER BY clause.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @return count of registers
 * @exception java.sql.SQLException if error
 */
public static long countByCriteria(Connection _connection , String _where ) throws java.sql.SQLException {
  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_REE_INTERV ";
  if (_where != null && _where.trim().length() > 0) {
   query += "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
 }
/**
 * Returns the sumatory of a columns that match a criteria
 * dont use ORDER BY clause.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _columnName column which sumatory is searched
 * @return the sum of value that mach the criteria
 * @exception java.sql.SQLException if error
 */
private static double sumByCriteria(Connection _connection , String _where , String _columnName ) throws java.sql.SQLException {
  String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_REE_INTERV ";
  if (_where != null && _where.trim().length() > 0) {
   query += "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  double ld_sumatory = ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
 }
/**
 * Returns a function of a columns that match a criteria
 * dont use ORDER BY clause.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _columnName column the function is applied to
 * @param _function for example "MAX" , "AVG" , etc.
 * @return the result of the function for the rows that match the criteria
 * @exception java.sql.SQLException if error
 */
private static Object functionByCriteria(Connection _connection , String _where , String _columnName , String _function ) throws java.sql.SQLException {
  String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_REE_INTERV ";
  if (_where != null && _where.trim().length() > 0) {
   query += "WHERE " + _where + " ";
  }
  Statement  myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result = null;
  if (ls_rs.next()) {
    obj_result = ls_rs.getObject("CALCULATION");
    if (obj_result instanceof java.math.BigDecimal) {
      obj_result = new java.lang.Double(((java.math.BigDecimal) obj_result).doubleValue());
    } else if (obj_result instanceof java.sql.Timestamp) {
      obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
    }
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
 }
/**
 * Returns a Max of a field. No NULLs are considered.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _columnName column which Max is searched
 * @return the max of column that match the criteria
 * @exception java.sql.SQLException if error
 */
public static Object maxByCriteria(Connection _connection , String _where , String _columnName ) throws java.sql.SQLException {
  return functionByCriteria(_connection , _where , _columnName , "MAX");
}
/**
 * Returns a Min of a field. No NULLs are considered.
 * @param _connection data base connection.
 * @param _where (optional) : null or empty ignore criteria
 * @param _columnName column which Min is searched
 * @return the min of column that match the criteria
 * @exception java.sql.SQLException if error
 */
public static Object minByCriteria(Connection _connection , String _where , String _columnName ) throws java.sql.SQLException {
  return functionByCriteria(_connection , _where , _columnName , "MIN");
}
/**
 * Returns the current value and increases the value to the next
 * using the data base according with the oracle SEQUENCE
 * @param _connection data base connection.
 * @exception java.sql.SQLException if error
 */
public void newId(Connection _connection) throws java.sql.SQLException {
  java.sql.ResultSet rs = null;
  java.sql.Statement st = null;
  try {
    st = _connection.createStatement();
    rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_REE_INTERV.NEXTVAL FROM DUAL");
    if (rs.next()) {
      this.setIdIntervalo(rs.getLong(1));
    }
    rs.close();
  } finally {
    if (st != null ) {
      st.close();
    }
  }
}
/**
 * Returns the current value and increases the value to the next
 * using the data base according with the oracle SEQUENCE. The connection
 * is taken from the ISF pool.
 * @exception java.sql.SQLException if error
 */
public void newId() throws java.sql.SQLException {
  Pool refPool = Pool.getInstance();
  Connection conn = null;
  try {
    conn = refPool.getConnection() ;
    this.newId(conn);
  } finally {
    if (conn != null) {
      refPool.freeConnection(conn);
    }
  }
}
/**
 * Iterator of the table for VectorIterator
 *
 */
protected static class SQLIterator implements ISQLIterator {
 ResultSet rs;
 boolean ne;
 /**
  * Constructor which need an initiated result set.
  * @param _rs
  * @exception java.sql.SQLException if error
  */
 public SQLIterator (ResultSet _rs) throws java.sql.SQLException {
   this.rs = _rs;
   this.ne = rs.next();
 }
 /**
  * Returns true if the Iterator has more data base rows to read.
  * @return true is there is a object that read before.
  * @exception java.sql.SQLException if error
  *
  */
 @Override
 public boolean hasNext() throws java.sql.SQLException {
   return this.ne;
 }
 /**
  * Returns the current object in the results and goes to the next row
  * the return object need an explicit cast.
  * @return the next element in the sequence
  * @exception java.sql.SQLException if error
  */
 public Object next() throws java.sql.SQLException {
  if (this.hasNext()) {
   CenopeTenSegReeInterv myCenopeTenSegReeInterv = new CenopeTenSegReeInterv();
   myCenopeTenSegReeInterv.loadResultSet(this.rs);
   this.ne = this.rs.next();
   return myCenopeTenSegReeInterv;
  } else {
   throw new java.util.NoSuchElementException();
  }
 }
 /**
  * Close statement and resultSet
  * @exception java.sql.SQLException if error
  */
 @Override
 public void close() throws java.sql.SQLException {
  Statement st = this.rs.getStatement();
  this.rs.close();
  st.close();
 }
}
} // Of CenopeTenSegReeInterv class
