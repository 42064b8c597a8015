package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class accesses the CENOPE_DEGE_DETALLE table
 */
public class CenopeDegeDetalle {

    /** Holds value of property id_dege_detalle. */
    private long idDegeDetalle;

    /** Holds value flag <strong>NULL</strong> for property id_dege_detalle. */
    private boolean idDegeDetalleNull = true;

    /** Flag to indicate if the column 'ID_DEGE_DETALLE' has been modified. */
    private boolean idDegeDetalleModified = false;

    /** Holds value of property cod_usuario_act. */
    private String codUsuarioAct;

    /** Holds value flag <strong>NULL</strong> for property cod_usuario_act. */
    private boolean codUsuarioActNull = true;

    /** Flag to indicate if the column 'COD_USUARIO_ACT' has been modified. */
    private boolean codUsuarioActModified = false;

    /** Holds value of property fec_hor_act. */
    private Date fecHorAct;

    /** Holds value flag <strong>NULL</strong> for property fec_hor_act. */
    private boolean fecHorActNull = true;

    /** Flag to indicate if the column 'FEC_HOR_ACT' has been modified. */
    private boolean fecHorActModified = false;

    /** Holds value of property OPTIMIST_LOCK. */
    private long optimistLock;

    /** Holds value flag <strong>NULL</strong> for property OPTIMIST_LOCK. */
    private boolean optimistLockNull = true;

    /** Flag to indicate if the column 'OPTIMIST_LOCK' has been modified. */
    private boolean optimistLockModified = false;

    /** Holds value of property COD_DEGE_DESCARGOS_USU */
    private String codDegeDescargosUsu;

    /** Holds value flag <strong>NULL</strong> for property COD_DEGE_DESCARGOS_USU */
    private boolean codDegeDescargosUsuNull = true;

    /** Flag to indicate if the column 'COD_DEGE_DESCARGOS_USU' has been modified */
    private boolean codDegeDescargosUsuModified = false;

    /** Holds value of property COD_NODO_ASOCIADO */
    private String codNodoAsociado;

    /** Holds value flag <strong>NULL</strong> for property COD_NODO_ASOCIADO */
    private boolean codNodoAsociadoNull = true;

    /** Flag to indicate if the column 'COD_NODO_ASOCIADO' has been modified */
    private boolean codNodoAsociadoModified = false;

    /** Holds value of property IND_AGRUPACION */
    private boolean indAgrupacion;

    /** Holds value flag <strong>NULL</strong> for property IND_AGRUPACION */
    private boolean indAgrupacionNull = true;

    /** Flag to indicate if the column 'IND_AGRUPACION' has been modified */
    private boolean indAgrupacionModified = false;

    /** Holds value of property ID_DEGE_DESCARGO */
    private long idDegeDescargo;

    /** Holds value flag <strong>NULL</strong> for property ID_DEGE_DESCARGO */
    private boolean idDegeDescargoNull = true;

    /** Flag to indicate if the column 'ID_DEGE_DESCARGO' has been modified */
    private boolean idDegeDescargoModified = false;

    /** Holds value of property POT_DISPONIBLE */
    private double potDisponible;

    /** Holds value flag <strong>NULL</strong> for property POT_DISPONIBLE */
    private boolean potDisponibleNull = true;

    /** Flag to indicate if the column 'POT_DISPONIBLE' has been modified */
    private boolean potDisponibleModified = false;

    /** Holds value of property POT_NOMINAL */
    private double potNominal;

    /** Holds value flag <strong>NULL</strong> for property POT_NOMINAL */
    private boolean potNominalNull = true;

    /** Flag to indicate if the column 'POT_NOMINAL' has been modified */
    private boolean potNominalModified = false;

    /** Holds value of property COD_TIPO_INDISP */
    private String codTipoIndisp;

    /** Holds value flag <strong>NULL</strong> for property COD_TIPO_INDISP */
    private boolean codTipoIndispNull = true;

    /** Flag to indicate if the column 'COD_TIPO_INDISP' has been modified */
    private boolean codTipoIndispModified = false;

    /** Holds value of property COD_STATUS_INDISP */
    private String codStatusIndisp;

    /** Holds value flag <strong>NULL</strong> for property COD_STATUS_INDISP */
    private boolean codStatusIndispNull = true;

    /** Flag to indicate if the column 'COD_STATUS_INDISP' has been modified */
    private boolean codStatusIndispModified = false;

    /** Holds value of property NOTA_TITULAR */
    private String notaTitular;

    /** Holds value flag <strong>NULL</strong> for property NOTA_TITULAR */
    private boolean notaTitularNull = true;

    /** Flag to indicate if the column 'NOTA_TITULAR' has been modified */
    private boolean notaTitularModified = false;

    /** Holds value of property COD_DEGE_DESCARGOS_USU_AUX */
    private String codDegeDescargosUsuAux;

    /** Holds value flag <strong>NULL</strong> for property COD_DEGE_DESCARGOS_USU_AUX */
    private boolean codDegeDescargosUsuAuxNull = true;

    /** Flag to indicate if the column 'COD_DEGE_DESCARGOS_USU_AUX' has been modified */
    private boolean codDegeDescargosUsuAuxModified = false;

    /** Getter for idDegeDetalle */
    public long getIdDegeDetalle() {
        return idDegeDetalle;
    }

    /** Setter for idDegeDetalle */
    public void setIdDegeDetalle(long _idDegeDetalle) {
        idDegeDetalle = _idDegeDetalle;
        idDegeDetalleModified = true;
        idDegeDetalleNull = false;
    }

    /** Setter for <strong>null</strong> idDegeDetalle */
    public void setNullIdDegeDetalle() {
        idDegeDetalle = 0L;
        idDegeDetalleModified = true;
        idDegeDetalleNull = true;
    }

    /** Sum of idDegeDetalle */
    public static double sumIdDegeDetalle(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_DETALLE");
    }

    /** Is <strong>null</strong> for property idDegeDetalle */
    public boolean isNullIdDegeDetalle() {
        return idDegeDetalleNull;
    }

    /** Getter for codUsuarioAct */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null)
            return "";
        if (this.codUsuarioAct.equals("null"))
            return "";
        return this.codUsuarioAct;
    }

    /** Setter for codUsuarioAct */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /** Setter for <strong>null</strong> codUsuarioAct */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /** Is <strong>null</strong> for property codUsuarioAct */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /** Getter for fecHorAct */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /** Setter for fecHorAct */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Setter for fecHorAct */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /** Setter for <strong>null</strong> fecHorAct */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /** Is <strong>null</strong> for property fecHorAct */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /** Getter for optimistLock */
    public long getOptimistLock() {
        return optimistLock;
    }

    /** Setter for optimistLock */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /** Setter for <strong>null</strong> optimistLock */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /** Sum of optimistLock */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /** Is <strong>null</strong> for property optimistLock */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /** Getter for COD_DEGE_DESCARGOS_USU */
    public String getCodDegeDescargosUsu() {
        if (this.codDegeDescargosUsu == null)
            return "";
        if (this.codDegeDescargosUsu.equals("null"))
            return "";
        return this.codDegeDescargosUsu;
    }

    /** Setter for COD_DEGE_DESCARGOS_USU */
    public void setCodDegeDescargosUsu(String _codDegeDescargosUsu) {
        codDegeDescargosUsu = _codDegeDescargosUsu;
        codDegeDescargosUsuModified = true;
        codDegeDescargosUsuNull = (codDegeDescargosUsu == null);
    }

    /** Setter for <strong>null</strong> COD_DEGE_DESCARGOS_USU */
    public void setNullCodDegeDescargosUsu() {
        codDegeDescargosUsu = null;
        codDegeDescargosUsuModified = true;
        codDegeDescargosUsuNull = true;
    }

    /** Is <strong>null</strong> for property COD_DEGE_DESCARGOS_USU */
    public boolean isNullCodDegeDescargosUsu() {
        return codDegeDescargosUsuNull;
    }

    /** Getter for COD_NODO_ASOCIADO */
    public String getCodNodoAsociado() {
        if (this.codNodoAsociado == null)
            return "";
        if (this.codNodoAsociado.equals("null"))
            return "";
        return this.codNodoAsociado;
    }

    /** Setter for COD_NODO_ASOCIADO */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = (codNodoAsociado == null);
    }

    /** Setter for <strong>null</strong> COD_NODO_ASOCIADO */
    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    /** Is <strong>null</strong> for property COD_NODO_ASOCIADO */
    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    /** Getter for IND_AGRUPACION */
    public boolean getIndAgrupacion() {
        return indAgrupacion;
    }

    /** Setter for IND_AGRUPACION */
    public void setIndAgrupacion(boolean _indAgrupacion) {
        indAgrupacion = _indAgrupacion;
        indAgrupacionModified = true;
        indAgrupacionNull = false;
    }

    /** Setter for <strong>null</strong> IND_AGRUPACION */
    public void setNullIndAgrupacion() {
        indAgrupacion = false;
        indAgrupacionModified = true;
        indAgrupacionNull = true;
    }

    /** Sum of IND_AGRUPACION */
    public static double sumIndAgrupacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_AGRUPACION");
    }

    /** Is <strong>null</strong> for property IND_AGRUPACION */
    public boolean isNullIndAgrupacion() {
        return indAgrupacionNull;
    }

    /** Getter for ID_DEGE_DESCARGO */
    public long getIdDegeDescargo() {
        return idDegeDescargo;
    }

    /** Setter for ID_DEGE_DESCARGO */
    public void setIdDegeDescargo(long _idDegeDescargo) {
        idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }

    /** Setter for <strong>null</strong> ID_DEGE_DESCARGO */
    public void setNullIdDegeDescargo() {
        idDegeDescargo = 0L;
        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }

    /** Sum of ID_DEGE_DESCARGO */
    public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }

    /** Is <strong>null</strong> for property ID_DEGE_DESCARGO */
    public boolean isNullIdDegeDescargo() {
        return idDegeDescargoNull;
    }

    /** Getter for POT_DISPONIBLE */
    public double getPotDisponible() {
        return potDisponible;
    }

    /** Setter for POT_DISPONIBLE */
    public void setPotDisponible(double _potDisponible) {
        potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }

    /** Setter for <strong>null</strong> POT_DISPONIBLE */
    public void setNullPotDisponible() {
        potDisponible = 0.0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }

    /** Sum of POT_DISPONIBLE */
    public static double sumPotDisponible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
    }

    /** Is <strong>null</strong> for property POT_DISPONIBLE */
    public boolean isNullPotDisponible() {
        return potDisponibleNull;
    }

    /** Getter for POT_NOMINAL */
    public double getPotNominal() {
        return potNominal;
    }

    /** Setter for POT_NOMINAL */
    public void setPotNominal(double _potNominal) {
        potNominal = _potNominal;
        potNominalModified = true;
        potNominalNull = false;
    }

    /** Setter for <strong>null</strong> POT_NOMINAL */
    public void setNullPotNominal() {
        potNominal = 0.0;
        potNominalModified = true;
        potNominalNull = true;
    }

    /** Sum of POT_NOMINAL */
    public static double sumPotNominal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "POT_NOMINAL");
    }

    /** Is <strong>null</strong> for property POT_NOMINAL */
    public boolean isNullPotNominal() {
        return potNominalNull;
    }

    /** Getter for COD_TIPO_INDISP */
    public String getCodTipoIndisp() {
        if (this.codTipoIndisp == null)
            return "";
        if (this.codTipoIndisp.equals("null"))
            return "";
        return this.codTipoIndisp;
    }

    /** Setter for COD_TIPO_INDISP */
    public void setCodTipoIndisp(String _codTipoIndisp) {
        codTipoIndisp = _codTipoIndisp;
        codTipoIndispModified = true;
        codTipoIndispNull = (codTipoIndisp == null);
    }

    /** Setter for <strong>null</strong> COD_TIPO_INDISP */
    public void setNullCodTipoIndisp() {
        codTipoIndisp = null;
        codTipoIndispModified = true;
        codTipoIndispNull = true;
    }

    /** Is <strong>null</strong> for property COD_TIPO_INDISP */
    public boolean isNullCodTipoIndisp() {
        return codTipoIndispNull;
    }

    /** Getter for COD_STATUS_INDISP */
    public String getCodStatusIndisp() {
        if (this.codStatusIndisp == null)
            return "";
        if (this.codStatusIndisp.equals("null"))
            return "";
        return this.codStatusIndisp;
    }

    /** Setter for COD_STATUS_INDISP */
    public void setCodStatusIndisp(String _codStatusIndisp) {
        codStatusIndisp = _codStatusIndisp;
        codStatusIndispModified = true;
        codStatusIndispNull = (codStatusIndisp == null);
    }

    /** Setter for <strong>null</strong> COD_STATUS_INDISP */
    public void setNullCodStatusIndisp() {
        codStatusIndisp = null;
        codStatusIndispModified = true;
        codStatusIndispNull = true;
    }

    /** Is <strong>null</strong> for property COD_STATUS_INDISP */
    public boolean isNullCodStatusIndisp() {
        return codStatusIndispNull;
    }

    /** Getter for NOTA_TITULAR */
    public String getNotaTitular() {
        if (this.notaTitular == null)
            return "";
        if (this.notaTitular.equals("null"))
            return "";
        return this.notaTitular;
    }

    /** Setter for NOTA_TITULAR */
    public void setNotaTitular(String _notaTitular) {
        notaTitular = _notaTitular;
        notaTitularModified = true;
        notaTitularNull = (notaTitular == null);
    }

    /** Setter for <strong>null</strong> NOTA_TITULAR */
    public void setNullNotaTitular() {
        notaTitular = null;
        notaTitularModified = true;
        notaTitularNull = true;
    }

    /** Is <strong>null</strong> for property NOTA_TITULAR */
    public boolean isNullNotaTitular() {
        return notaTitularNull;
    }

    /** Getter for COD_DEGE_DESCARGOS_USU_AUX */
    public String getCodDegeDescargosUsuAux() {
        if (this.codDegeDescargosUsuAux == null)
            return "";
        if (this.codDegeDescargosUsuAux.equals("null"))
            return "";
        return this.codDegeDescargosUsuAux;
    }

    /** Setter for COD_DEGE_DESCARGOS_USU_AUX */
    public void setCodDegeDescargosUsuAux(String _codDegeDescargosUsuAux) {
        codDegeDescargosUsuAux = _codDegeDescargosUsuAux;
        codDegeDescargosUsuAuxModified = true;
        codDegeDescargosUsuAuxNull = (codDegeDescargosUsuAux == null);
    }

    /** Setter for <strong>null</strong> COD_DEGE_DESCARGOS_USU_AUX */
    public void setNullCodDegeDescargosUsuAux() {
        codDegeDescargosUsuAux = null;
        codDegeDescargosUsuAuxModified = true;
        codDegeDescargosUsuAuxNull = true;
    }

    /** Is <strong>null</strong> for property COD_DEGE_DESCARGOS_USU_AUX */
    public boolean isNullCodDegeDescargosUsuAux() {
        return codDegeDescargosUsuAuxNull;
    }

    /**
	 * Copy this object.
	 * @return Returns a new object with the same content.
	 */
    public CenopeDegeDetalle copy() {
        CenopeDegeDetalle newObj = new CenopeDegeDetalle();
        if (this.idDegeDetalleNull)
            newObj.setNullIdDegeDetalle(); else
            newObj.setIdDegeDetalle(getIdDegeDetalle());
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct(); else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (this.fecHorActNull)
            newObj.setNullFecHorAct(); else
            newObj.setFecHorActExtended(getFecHorAct());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock(); else
            newObj.setOptimistLock(getOptimistLock());
        if (this.codDegeDescargosUsuNull)
            newObj.setNullCodDegeDescargosUsu(); else
            newObj.setCodDegeDescargosUsu(getCodDegeDescargosUsu());
        if (this.codNodoAsociadoNull)
            newObj.setNullCodNodoAsociado(); else
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        if (this.indAgrupacionNull)
            newObj.setNullIndAgrupacion(); else
            newObj.setIndAgrupacion(getIndAgrupacion());
        if (this.idDegeDescargoNull)
            newObj.setNullIdDegeDescargo(); else
            newObj.setIdDegeDescargo(getIdDegeDescargo());
        if (this.potDisponibleNull)
            newObj.setNullPotDisponible(); else
            newObj.setPotDisponible(getPotDisponible());
        if (this.potNominalNull)
            newObj.setNullPotNominal(); else
            newObj.setPotNominal(getPotNominal());
        if (this.codTipoIndispNull)
            newObj.setNullCodTipoIndisp(); else
            newObj.setCodTipoIndisp(getCodTipoIndisp());
        if (this.codStatusIndispNull)
            newObj.setNullCodStatusIndisp(); else
            newObj.setCodStatusIndisp(getCodStatusIndisp());
        if (this.notaTitularNull)
            newObj.setNullNotaTitular(); else
            newObj.setNotaTitular(getNotaTitular());
        if (this.codDegeDescargosUsuAuxNull)
            newObj.setNullCodDegeDescargosUsuAux(); else
            newObj.setCodDegeDescargosUsuAux(getCodDegeDescargosUsuAux());
        return newObj;
    }

    protected void resetModifiedFlags() {
        idDegeDetalleModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        codDegeDescargosUsuModified = false;
        codNodoAsociadoModified = false;
        indAgrupacionModified = false;
        idDegeDescargoModified = false;
        potDisponibleModified = false;
        potNominalModified = false;
        codTipoIndispModified = false;
        codStatusIndispModified = false;
        notaTitularModified = false;
        codDegeDescargosUsuAuxModified = false;
    }

    /** Sets all the properties as modified.
     * */
    protected void setModifiedFlags() {
        idDegeDetalleModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        codDegeDescargosUsuModified = true;
        codNodoAsociadoModified = true;
        indAgrupacionModified = true;
        idDegeDescargoModified = true;
        potDisponibleModified = true;
        potNominalModified = true;
        codTipoIndispModified = true;
        codStatusIndispModified = true;
        notaTitularModified = true;
        codDegeDescargosUsuAuxModified = true;
    }

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_DETALLE(" + "ID_DEGE_DETALLE,COD_USUARIO_ACT,FEC_HOR_ACT," + "COD_DEGE_DESCARGOS_USU,COD_NODO_ASOCIADO,IND_AGRUPACION," + "ID_DEGE_DESCARGO,POT_DISPONIBLE,POT_NOMINAL," + "COD_TIPO_INDISP,COD_STATUS_INDISP,NOTA_TITULAR," + "COD_DEGE_DESCARGOS_USU_AUX,OPTIMIST_LOCK) VALUES(" + "?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
	 * Insert the modified columns.
	 * @param _connection A valid and opened connection to a database.
	 * <B>The connection is not closed by this method!</B>
	 * @return Returns <strong>true</strong> if the insert sentence was executed.
	 * <B>Property <strong>modified</strong> is not enabled when update</B>
	 * @exception SQLException if a database error occurs.
	 */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(260);
        StringBuffer strValues = new StringBuffer(42);
        char cFirstTime = ' ';
        if (idDegeDetalleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DEGE_DETALLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codDegeDescargosUsuModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_DEGE_DESCARGOS_USU");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNodoAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indAgrupacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("IND_AGRUPACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potDisponibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potNominalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("POT_NOMINAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO_INDISP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codStatusIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_STATUS_INDISP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (notaTitularModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NOTA_TITULAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codDegeDescargosUsuAuxModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_DEGE_DESCARGOS_USU_AUX");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_DETALLE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        {
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (idDegeDetalleModified) {
                    if (idDegeDetalleNull)
                        ps.setNull(iIndex, Types.NUMERIC); else
                        ps.setLong(iIndex, idDegeDetalle);
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull)
                        ps.setNull(iIndex, Types.DATE); else
                        ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if (codDegeDescargosUsuModified) {
                    if (codDegeDescargosUsuNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codDegeDescargosUsu);
                    iIndex++;
                }
                if (codNodoAsociadoModified) {
                    if (codNodoAsociadoNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codNodoAsociado);
                    iIndex++;
                }
                if (indAgrupacionModified) {
                    if (indAgrupacionNull) ps.setNull(iIndex, Types.NUMERIC); else {
                        if (indAgrupacion)
                            ps.setInt(iIndex, 1); else
                            ps.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                if (idDegeDescargoModified) {
                    if (idDegeDescargoNull)
                        ps.setNull(iIndex, Types.NUMERIC); else
                        ps.setLong(iIndex, idDegeDescargo);
                    iIndex++;
                }
                if (potDisponibleModified) {
                    if (potDisponibleNull)
                        ps.setNull(iIndex, Types.DOUBLE); else
                        ps.setDouble(iIndex, potDisponible);
                    iIndex++;
                }
                if (potNominalModified) {
                    if (potNominalNull)
                        ps.setNull(iIndex, Types.DOUBLE); else
                        ps.setDouble(iIndex, potNominal);
                    iIndex++;
                }
                if (codTipoIndispModified) {
                    if (codTipoIndispNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codTipoIndisp);
                    iIndex++;
                }
                if (codStatusIndispModified) {
                    if (codStatusIndispNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codStatusIndisp);
                    iIndex++;
                }
                if (notaTitularModified) {
                    if (notaTitularNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, notaTitular);
                    iIndex++;
                }
                if (codDegeDescargosUsuAuxModified) {
                    if (codDegeDescargosUsuAuxNull)
                        ps.setNull(iIndex, Types.VARCHAR); else
                        ps.setString(iIndex, codDegeDescargosUsuAux);
                    iIndex++;
                }
                ps.setLong(iIndex, 1L);
                setOptimistLock(1L);
                ps.executeUpdate();
            } finally {
                if (ps != null)
                    ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
	 * Insert <strong>ALL</strong> the data, without analizing if the column
	 * is <strong>NULL</strong> or it was modified.
	 * @param _connection A valid and opened connection to a database.
	 * <B>The connection is not closed by this method!</B>
	 * @return Returns <strong>true</strong> if the insert sentence was executed.
	 * <B>Property <strong>modified</strong> is not enabled when update</B>
	 * @exception SQLException if a database error occurs.
	 */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        {
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(SQL_INSERT_ALL);
                if (idDegeDetalleNull)
                    ps.setNull(iIndex, Types.NUMERIC); else
                    ps.setLong(iIndex, idDegeDetalle);
                iIndex++;
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE); else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
                if (codDegeDescargosUsuNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codDegeDescargosUsu);
                iIndex++;
                if (codNodoAsociadoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codNodoAsociado);
                iIndex++;
                if (indAgrupacionNull)
                    ps.setNull(iIndex, Types.NUMERIC); else
                    ps.setInt(iIndex, indAgrupacion ? 1 : 0);
                iIndex++;
                if (idDegeDescargoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else
                    ps.setLong(iIndex, idDegeDescargo);
                iIndex++;
                if (potDisponibleNull)
                    ps.setNull(iIndex, Types.DOUBLE); else
                    ps.setDouble(iIndex, potDisponible);
                iIndex++;
                if (potNominalNull)
                    ps.setNull(iIndex, Types.DOUBLE); else
                    ps.setDouble(iIndex, potNominal);
                iIndex++;
                if (codTipoIndispNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codTipoIndisp);
                iIndex++;
                if (codStatusIndispNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codStatusIndisp);
                iIndex++;
                if (notaTitularNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, notaTitular);
                iIndex++;
                if (codDegeDescargosUsuAuxNull)
                    ps.setNull(iIndex, Types.VARCHAR); else
                    ps.setString(iIndex, codDegeDescargosUsuAux);
                iIndex++;
                ps.setLong(iIndex, 1L);
                setOptimistLock(1L);
                ps.executeUpdate();
            } finally {
                if (ps != null)
                    ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Update the data modified according to the WHERE clause.
	 * @param _connection A valid and opened connection to a database.
	 * <B>The connection is not closed by this method!</B>
     * @return Returns <strong>true</strong> if the update sentence was executed.
	 * <B>Property <strong>modified</strong> is not enabled when update</B>
     * @exception SQLException if a database error occurs.
     * @exception GcgcCorruptedRegisterException If
     * <strong>OPTIMIST_LOCK</strong> in the DBMS is different
     * with the <strong>OPTIMIST_LOCK</strong> in this class,
     * and no rows were updated.
	 */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(288);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (idDegeDetalleModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DETALLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codDegeDescargosUsuModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_DEGE_DESCARGOS_USU");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codNodoAsociadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indAgrupacionModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_AGRUPACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDescargoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potDisponibleModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_DISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potNominalModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_NOMINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codTipoIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codStatusIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_STATUS_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (notaTitularModified) {
            strSet.append(cFirstTime);
            strSet.append("NOTA_TITULAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codDegeDescargosUsuAuxModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_DEGE_DESCARGOS_USU_AUX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_DETALLE SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_DEGE_DETALLE");
            strSentence.append("=? AND ");
            strSentence.append("OPTIMIST_LOCK");
            strSentence.append("=?");
            PreparedStatement psUpdate = null;
            {
                int iIndex = 1;
                try {
                    psUpdate = _connection.prepareStatement(strSentence.toString());
                    if (idDegeDetalleModified) {
                        if (idDegeDetalleNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC); else
                            psUpdate.setLong(iIndex, idDegeDetalle);
                        iIndex++;
                    }
                    if (codUsuarioActModified) {
                        if (codUsuarioActNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codUsuarioAct);
                        iIndex++;
                    }
                    if (fecHorActModified) {
                        if (fecHorActNull)
                            psUpdate.setNull(iIndex, Types.DATE); else
                            psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                        iIndex++;
                    }
                    if (codDegeDescargosUsuModified) {
                        if (codDegeDescargosUsuNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codDegeDescargosUsu);
                        iIndex++;
                    }
                    if (codNodoAsociadoModified) {
                        if (codNodoAsociadoNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codNodoAsociado);
                        iIndex++;
                    }
                    if (indAgrupacionModified) {
                        if (indAgrupacionNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC); else {
                            if (indAgrupacion)
                                psUpdate.setInt(iIndex, 1); else
                                psUpdate.setInt(iIndex, 0);
                        }
                        iIndex++;
                    }
                    if (idDegeDescargoModified) {
                        if (idDegeDescargoNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC); else
                            psUpdate.setLong(iIndex, idDegeDescargo);
                        iIndex++;
                    }
                    if (potDisponibleModified) {
                        if (potDisponibleNull)
                            psUpdate.setNull(iIndex, Types.DOUBLE); else
                            psUpdate.setDouble(iIndex, potDisponible);
                        iIndex++;
                    }
                    if (potNominalModified) {
                        if (potNominalNull)
                            psUpdate.setNull(iIndex, Types.DOUBLE); else
                            psUpdate.setDouble(iIndex, potNominal);
                        iIndex++;
                    }
                    if (codTipoIndispModified) {
                        if (codTipoIndispNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codTipoIndisp);
                        iIndex++;
                    }
                    if (codStatusIndispModified) {
                        if (codStatusIndispNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codStatusIndisp);
                        iIndex++;
                    }
                    if (notaTitularModified) {
                        if (notaTitularNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, notaTitular);
                        iIndex++;
                    }
                    if (codDegeDescargosUsuAuxModified) {
                        if (codDegeDescargosUsuAuxNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR); else
                            psUpdate.setString(iIndex, codDegeDescargosUsuAux);
                        iIndex++;
                    }
                    if (this.optimistLock < 99L) lNextOptimistLock = this.optimistLock + 1; else
                        lNextOptimistLock = 1;
                    psUpdate.setLong(iIndex, lNextOptimistLock);
                    iIndex++;
                    psUpdate.setLong(iIndex, idDegeDetalle);
                    iIndex++;
                    psUpdate.setLong(iIndex, this.optimistLock);
                    if (psUpdate.executeUpdate() == 0)
                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DETALLE");
                } finally {
                    if (psUpdate != null) psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes a register according to the 
     * <strong>OPTIMIST_LOCK</strong> and primaries keys.
	 * @param _connection A valid and opened connection to a database.
	 * <B>The connection is not closed by this method!</B>
     * @return Returns <strong>true</strong> if the delete sentence was executed.
	 * <B>All columns are set to <strong>modified</strong>.</B>
     * @exception SQLException if a database error occurs.
     * @exception GcgcCorruptedRegisterException If
     * <strong>OPTIMIST_LOCK</strong> in the DBMS is different
     * with the <strong>OPTIMIST_LOCK</strong> in this class,
     * and no rows were removed.
	 */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        {
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(SQL_DELETE);
                ps.setLong(iIndex, idDegeDetalle);
                iIndex++;
                ps.setLong(iIndex, optimistLock);
                if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DETALLE");
            } finally {
                if (ps != null)
                    ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_DETALLE " + "WHERE ID_DEGE_DETALLE=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_DETALLE " + "WHERE ID_DEGE_DETALLE=?";

    /**
     * Read a register according to the primary keys.
     * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
     * @param _idDegeDetalle The <strong>ID_DEGE_DETALLE</strong> to read.
     * @exception SQLException if a DBMS error occurs.
     * @return Returns a Detalle pointer if are found the register,
     * <strong>null</strong> otherwise.
     * @see Connection
     */
    public static CenopeDegeDetalle read(Connection _connection, long _idDegeDetalle) throws SQLException {
        CenopeDegeDetalle refCenopeDegeDetalle = new CenopeDegeDetalle();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDegeDetalle);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopeDegeDetalle.loadResultSet(rs); else
            refCenopeDegeDetalle = null;
        ps.close();
        return refCenopeDegeDetalle;
    }

    /** Loads the data from a ResultSet.
	 * @param _rs ResultSet with the data.
	 * <B>The ResultSet is not closed by this method!</B>
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idDegeDetalle = _rs.getLong("ID_DEGE_DETALLE");
        idDegeDetalleNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codDegeDescargosUsu = _rs.getString("COD_DEGE_DESCARGOS_USU");
        codDegeDescargosUsuNull = _rs.wasNull();
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        codNodoAsociadoNull = _rs.wasNull();
        indAgrupacion = _rs.getBoolean("IND_AGRUPACION");
        indAgrupacionNull = _rs.wasNull();
        idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
        idDegeDescargoNull = _rs.wasNull();
        potDisponible = _rs.getDouble("POT_DISPONIBLE");
        potDisponibleNull = _rs.wasNull();
        potNominal = _rs.getDouble("POT_NOMINAL");
        potNominalNull = _rs.wasNull();
        codTipoIndisp = _rs.getString("COD_TIPO_INDISP");
        codTipoIndispNull = _rs.wasNull();
        codStatusIndisp = _rs.getString("COD_STATUS_INDISP");
        codStatusIndispNull = _rs.wasNull();
        notaTitular = _rs.getString("NOTA_TITULAR");
        notaTitularNull = _rs.wasNull();
        codDegeDescargosUsuAux = _rs.getString("COD_DEGE_DESCARGOS_USU_AUX");
        codDegeDescargosUsuAuxNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
	 * Search CenopeDegeDetalle objects according to the WHERE and sort clauses 
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
	 * @param _sort String with the sort clause (can be <strong>null</strong>).
  	 * @return Returns a <strong>Vector</strong> containing CenopeDegeDetalle objects,
	 * whith zero elements if there are no rows that satisfies the where clause.
	 * @exception SQLException if a database error occurs.
	 * @see Connection
	 */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_DETALLE ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDegeDetallees = new Vector();
        while(ls_rs.next()){
            CenopeDegeDetalle myCenopeDegeDetalle = new CenopeDegeDetalle();
            myCenopeDegeDetalle.loadResultSet(ls_rs);
            myCenopeDegeDetallees.addElement(myCenopeDegeDetalle);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeDetallees;
    }

    /**
	 * Search CenopeDegeDetalle objects according to the WHERE and sort clauses,
  	 * returning an Iterator for them.
	 * The iterator returns CenopeDegeDetalle objects.
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method, and must be kept opened
	 * all the time that you work with the iterator.</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
	 * @param _sort String with the sort clause (can be <strong>null</strong>).
  	 * @return Returns <strong>ISQLIterator</strong> containing CenopeDegeDetalle objects,
	 * whith zero elements if there are no rows that satisfies the where clause.
	 * @exception SQLException if a database error occurs.
	 */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_DETALLE ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDegeDetallees = new SQLIterator(ls_rs);
        return itCenopeDegeDetallees;
    }

    /**
	 * Count the number of rows according to the where clause.
	 * @param _connection A valid and opened connection to a database.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
  	 * @return Returns a long with the number of rows in the table, according to
	 * the where clause.
	 * @exception SQLException if a database error occurs.
	 */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_DETALLE ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
	 * Sum for a criteria.
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
  	 * @return Returns a double with the sum of the values for the column,
	 * according to the where clause.
	 * @exception SQLException if a database error occurs.
	 * @see Connection
	 */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_DETALLE ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
	 * Function for a criteria.
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
  	 * @return Returns an Object with the result of the function on the values of the
	 * column, according to the where clause.
	 * The column types supported by this method are float,double,date and
	 * anything that can be converted to a Java object.
	 * @exception SQLException if a database error occurs.
	 * @see Connection
	 */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT ";
        query += _function;
        query += "(";
        query += _columnName;
        query += ") AS CALCULATION FROM CENOPE_DEGE_DETALLE ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal) obj_result).doubleValue()); else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
	 * Max for a criteria.
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
  	 * @return Returns an Object with the max value for the column according 
	 * to the where clause.
	 * The column types supported by this method are float,double,date and
	 * anything that can be converted to a Java object.
	 * @exception SQLException if a database error occurs.
	 * @see Connection
	 */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
	 * Min for a criteria.
	 * @param _connection A valid opened connection.
	 * <B>The connection is not closed by this method!</B>
	 * @param _where String with the where clause (can be <strong>null</strong>).
  	 * @return Returns an Object with the min value for the column according 
	 * to the where clause.
	 * The column types supported by this method are float,double,date and
	 * anything that can be converted to a Java object.
	 * @exception SQLException if a database error occurs.
	 * @see Connection
	 */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
	* Asigns to this object a new primary id.
	* (<strong>long</strong>)
	* @param _connection A valid and opened connection with a database.
	* <B>The connection is not closed by this method!</B>
	* @see SequenceGeneratorManager
	* @exception SQLException if the sentence failed.
	*/
    public void newId(Connection _connection) throws SQLException {
        this.setIdDegeDetalle(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_DETALLE", this.getClass().getName(), _connection));
    }

    /**
	* Asigns to this object a new primary id.
	* (<strong>long</strong>)
	* A connection is taken from the pool and freed afterwards.
	* @see SequenceGeneratorManager
	* @exception SQLException if the sentence failed.
	*/
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
	 * Iterator for SQL sentences.
	 * Returns CenopeDegeDetalle objects.
	 * <B>The SQL ResultSet and its Statement are closed by close().</B>
	 * @see ISQLIterator
	 * @see ResultSet
	 */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;

        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDegeDetalle myCenopeDegeDetalle = new CenopeDegeDetalle();
                myCenopeDegeDetalle.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDegeDetalle;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
