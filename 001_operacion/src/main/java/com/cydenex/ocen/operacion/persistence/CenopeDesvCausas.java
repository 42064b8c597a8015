package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class CenopeDesvCausas.
 */
public class CenopeDesvCausas {
    // Mapping to table CENOPE_DESV_CAUSAS

    // SQL Statements
    /** Constant SQL_INSERT_ALL. */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DESV_CAUSAS(ID_CAUSA,COD_USU_ACT,FEC_HOR_ACT,ID_CAUSA_PADRE,TIPO_CAUSA,ID_AREA,FEC_INICIO_TS,FEC_FIN_TS,CAUSA_DEFECTO,CODIGO,DESCRIPCION,DESCRIPCION_LARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /** Constant SQL_DELETE. */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DESV_CAUSAS WHERE ID_CAUSA=? AND OPTIMIST_LOCK=?";
    /** Constant SQL_READ. */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DESV_CAUSAS WHERE ID_CAUSA=?";

    // Mapping for each database system table column.
    //----------------------------------------------
    private long idCausa;
    private boolean idCausaNull = true;
    private boolean idCausaModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idCausaPadre;
    private boolean idCausaPadreNull = true;
    private boolean idCausaPadreModified = false;
    private String tipoCausa;
    private boolean tipoCausaNull = true;
    private boolean tipoCausaModified = false;
    private long idArea;
    private boolean idAreaNull = true;
    private boolean idAreaModified = false;
    private Timestamp fecInicioTs;
    private boolean fecInicioTsNull = true;
    private boolean fecInicioTsModified = false;
    private Timestamp fecFinTs;
    private boolean fecFinTsNull = true;
    private boolean fecFinTsModified = false;
    private boolean causaDefecto;
    private boolean causaDefectoNull = true;
    private boolean causaDefectoModified = false;
    private long codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    private String descripcionLarga;
    private boolean descripcionLargaNull = true;
    private boolean descripcionLargaModified = false;

    /**
     * Gets the id causa.
     *
     * @return the id causa
     */
    public long getIdCausa() {
        return idCausa;
    }

    /**
     * Sets the id causa.
     *
     * @param _idCausa the new id causa
     */
    public void setIdCausa(long _idCausa) {
        idCausa = _idCausa;
        idCausaModified = true;
        idCausaNull = false;
    }

    /**
     * Sets the null id causa.
     */
    public void setNullIdCausa() {
        idCausa = 0;
        idCausaModified = true;
        idCausaNull = true;
    }

    /**
     * Sum id causa.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CAUSA");
    }

    /**
     * Checks if is null id causa.
     *
     * @return true, if is null id causa
     */
    public boolean isNullIdCausa() {
        return idCausaNull;
    }

    /**
     * Gets the cod usu act.
     *
     * @return the cod usu act
     */
    public String getCodUsuAct() {
        if (codUsuAct == null){
            return "";
        } else if (codUsuAct.equals("null")){
            return "";
        } else {
            return codUsuAct;
        }
    }

    /**
     * Sets the cod usu act.
     *
     * @param _codUsuAct the new cod usu act
     */
    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }

    /**
     * Sets the null cod usu act.
     */
    public void setNullCodUsuAct() {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    /**
     * Checks if is null cod usu act.
     *
     * @return true, if is null cod usu act
     */
    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }

    /**
     * Gets the fec hor act.
     *
     * @return the fec hor act
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets the fec hor act.
     *
     * @param _fecHorAct the new fec hor act
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the fec hor act extended.
     *
     * @param _fecHorAct the new fec hor act extended
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the null fec hor act.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Checks if is null fec hor act.
     *
     * @return true, if is null fec hor act
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets the optimist lock.
     *
     * @return the optimist lock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the optimist lock.
     *
     * @param _optimistLock the new optimist lock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets the null optimist lock.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sum optimist lock.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Checks if is null optimist lock.
     *
     * @return true, if is null optimist lock
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Gets the id causa padre.
     *
     * @return the id causa padre
     */
    public long getIdCausaPadre() {
        return idCausaPadre;
    }

    /**
     * Sets the id causa padre.
     *
     * @param _idCausaPadre the new id causa padre
     */
    public void setIdCausaPadre(long _idCausaPadre) {
        idCausaPadre = _idCausaPadre;
        idCausaPadreModified = true;
        idCausaPadreNull = false;
    }

    /**
     * Sets the null id causa padre.
     */
    public void setNullIdCausaPadre() {
        idCausaPadre = 0;
        idCausaPadreModified = true;
        idCausaPadreNull = true;
    }

    /**
     * Sum id causa padre.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumIdCausaPadre(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CAUSA_PADRE");
    }

    /**
     * Checks if is null id causa padre.
     *
     * @return true, if is null id causa padre
     */
    public boolean isNullIdCausaPadre() {
        return idCausaPadreNull;
    }

    /**
     * Gets the tipo causa.
     *
     * @return the tipo causa
     */
    public String getTipoCausa() {
        if (tipoCausa == null){
            return "";
        } else if (tipoCausa.equals("null")){
            return "";
        } else {
            return tipoCausa;
        }
    }

    /**
     * Sets the tipo causa.
     *
     * @param _tipoCausa the new tipo causa
     */
    public void setTipoCausa(String _tipoCausa) {
        tipoCausa = _tipoCausa;
        tipoCausaModified = true;
        tipoCausaNull = (tipoCausa == null);
    }

    /**
     * Sets the null tipo causa.
     */
    public void setNullTipoCausa() {
        tipoCausa = null;
        tipoCausaModified = true;
        tipoCausaNull = true;
    }

    /**
     * Checks if is null tipo causa.
     *
     * @return true, if is null tipo causa
     */
    public boolean isNullTipoCausa() {
        return tipoCausaNull;
    }

    /**
     * Gets the id area.
     *
     * @return the id area
     */
    public long getIdArea() {
        return idArea;
    }

    /**
     * Sets the id area.
     *
     * @param _idArea the new id area
     */
    public void setIdArea(long _idArea) {
        idArea = _idArea;
        idAreaModified = true;
        idAreaNull = false;
    }

    /**
     * Sets the null id area.
     */
    public void setNullIdArea() {
        idArea = 0;
        idAreaModified = true;
        idAreaNull = true;
    }

    /**
     * Sum id area.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumIdArea(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_AREA");
    }

    /**
     * Checks if is null id area.
     *
     * @return true, if is null id area
     */
    public boolean isNullIdArea() {
        return idAreaNull;
    }

    /**
     * Gets the fec inicio ts.
     *
     * @return the fec inicio ts
     */
    public Timestamp getFecInicioTs() {
        return fecInicioTs;
    }

    /**
     * Sets the fec inicio ts.
     *
     * @param _fecInicioTs the new fec inicio ts
     */
    public void setFecInicioTs(Timestamp _fecInicioTs) {
        fecInicioTs = _fecInicioTs;
        fecInicioTsModified = true;
        fecInicioTsNull = (fecInicioTs == null);
    }

    /**
     * Sets the null fec inicio ts.
     */
    public void setNullFecInicioTs() {
        fecInicioTs = null;
        fecInicioTsModified = true;
        fecInicioTsNull = true;
    }

    /**
     * Checks if is null fec inicio ts.
     *
     * @return true, if is null fec inicio ts
     */
    public boolean isNullFecInicioTs() {
        return fecInicioTsNull;
    }

    /**
     * Gets the fec fin ts.
     *
     * @return the fec fin ts
     */
    public Timestamp getFecFinTs() {
        return fecFinTs;
    }

    /**
     * Sets the fec fin ts.
     *
     * @param _fecFinTs the new fec fin ts
     */
    public void setFecFinTs(Timestamp _fecFinTs) {
        fecFinTs = _fecFinTs;
        fecFinTsModified = true;
        fecFinTsNull = (fecFinTs == null);
    }

    /**
     * Sets the null fec fin ts.
     */
    public void setNullFecFinTs() {
        fecFinTs = null;
        fecFinTsModified = true;
        fecFinTsNull = true;
    }

    /**
     * Checks if is null fec fin ts.
     *
     * @return true, if is null fec fin ts
     */
    public boolean isNullFecFinTs() {
        return fecFinTsNull;
    }

    /**
     * Gets the causa defecto.
     *
     * @return the causa defecto
     */
    public boolean getCausaDefecto() {
        return causaDefecto;
    }

    /**
     * Sets the causa defecto.
     *
     * @param _causaDefecto the new causa defecto
     */
    public void setCausaDefecto(boolean _causaDefecto) {
        causaDefecto = _causaDefecto;
        causaDefectoModified = true;
        causaDefectoNull = false;
    }

    /**
     * Sets the null causa defecto.
     */
    public void setNullCausaDefecto() {
        causaDefecto = false;
        causaDefectoModified = true;
        causaDefectoNull = true;
    }

    /**
     * Sum causa defecto.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumCausaDefecto(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CAUSA_DEFECTO");
    }

    /**
     * Checks if is null causa defecto.
     *
     * @return true, if is null causa defecto
     */
    public boolean isNullCausaDefecto() {
        return causaDefectoNull;
    }

    /**
     * Gets the codigo.
     *
     * @return the codigo
     */
    public long getCodigo() {
        return codigo;
    }

    /**
     * Sets the codigo.
     *
     * @param _codigo the new codigo
     */
    public void setCodigo(long _codigo) {
        codigo = _codigo;
        codigoModified = true;
        codigoNull = false;
    }

    /**
     * Sets the null codigo.
     */
    public void setNullCodigo() {
        codigo = 0;
        codigoModified = true;
        codigoNull = true;
    }

    /**
     * Sum codigo.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the double
     * @throws SQLException the SQL exception
     */
    public static double sumCodigo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CODIGO");
    }

    /**
     * Checks if is null codigo.
     *
     * @return true, if is null codigo
     */
    public boolean isNullCodigo() {
        return codigoNull;
    }

    /**
     * Gets the descripcion.
     *
     * @return the descripcion
     */
    public String getDescripcion() {
        if (descripcion == null){
            return "";
        } else if (descripcion.equals("null")){
            return "";
        } else {
            return descripcion;
        }
    }

    /**
     * Sets the descripcion.
     *
     * @param _descripcion the new descripcion
     */
    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    /**
     * Sets the null descripcion.
     */
    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Checks if is null descripcion.
     *
     * @return true, if is null descripcion
     */
    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    /**
     * Gets the descripcion larga.
     *
     * @return the descripcion larga
     */
    public String getDescripcionLarga() {
        if (descripcionLarga == null){
            return "";
        } else if (descripcionLarga.equals("null")){
            return "";
        } else {
            return descripcionLarga;
        }
    }

    /**
     * Sets the descripcion larga.
     *
     * @param _descripcionLarga the new descripcion larga
     */
    public void setDescripcionLarga(String _descripcionLarga) {
        descripcionLarga = _descripcionLarga;
        descripcionLargaModified = true;
        descripcionLargaNull = (descripcionLarga == null);
    }

    /**
     * Sets the null descripcion larga.
     */
    public void setNullDescripcionLarga() {
        descripcionLarga = null;
        descripcionLargaModified = true;
        descripcionLargaNull = true;
    }

    /**
     * Checks if is null descripcion larga.
     *
     * @return true, if is null descripcion larga
     */
    public boolean isNullDescripcionLarga() {
        return descripcionLargaNull;
    }


    /**
     * Copy.
     *
     * @return the CenopeDesvCausas
     */
    public CenopeDesvCausas copy() {
        CenopeDesvCausas newObj = new CenopeDesvCausas();
        if (idCausaNull) {
            newObj.setNullIdCausa();
        } else {
            newObj.setIdCausa(getIdCausa());
        }
        if (codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(getCodUsuAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idCausaPadreNull) {
            newObj.setNullIdCausaPadre();
        } else {
            newObj.setIdCausaPadre(getIdCausaPadre());
        }
        if (tipoCausaNull) {
            newObj.setNullTipoCausa();
        } else {
            newObj.setTipoCausa(getTipoCausa());
        }
        if (idAreaNull) {
            newObj.setNullIdArea();
        } else {
            newObj.setIdArea(getIdArea());
        }
        if (fecInicioTsNull) {
            newObj.setNullFecInicioTs();
        } else {
            newObj.setFecInicioTs(getFecInicioTs());
        }
        if (fecFinTsNull) {
            newObj.setNullFecFinTs();
        } else {
            newObj.setFecFinTs(getFecFinTs());
        }
        if (causaDefectoNull) {
            newObj.setNullCausaDefecto();
        } else {
            newObj.setCausaDefecto(getCausaDefecto());
        }
        if (codigoNull) {
            newObj.setNullCodigo();
        } else {
            newObj.setCodigo(getCodigo());
        }
        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(getDescripcion());
        }
        if (descripcionLargaNull) {
            newObj.setNullDescripcionLarga();
        } else {
            newObj.setDescripcionLarga(getDescripcionLarga());
        }
        return newObj;
    }

    /**
     * Reset modified flags.
     */
    protected void resetModifiedFlags() {
        idCausaModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idCausaPadreModified = false;
        tipoCausaModified = false;
        idAreaModified = false;
        fecInicioTsModified = false;
        fecFinTsModified = false;
        causaDefectoModified = false;
        codigoModified = false;
        descripcionModified = false;
        descripcionLargaModified = false;
    }

    /**
     * Sets the modified flags.
     */
    protected void setModifiedFlags() {
        idCausaModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idCausaPadreModified = true;
        tipoCausaModified = true;
        idAreaModified = true;
        fecInicioTsModified = true;
        fecFinTsModified = true;
        causaDefectoModified = true;
        codigoModified = true;
        descripcionModified = true;
        descripcionLargaModified = true;
    }

    /**
     * Insert.
     *
     * @param _connection the connection
     * @return true, if successful
     * @throws SQLException the SQL exception
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Columns
        //--------
        StringBuffer strColumns = new StringBuffer(183);
        // Columns values
        //---------------
        StringBuffer strValues = new StringBuffer(39);
        // Prepared Statement variables
        //-----------------------------
        PreparedStatement ps = null;
        int iIndex = 1;
        char cFirstTime = ' ';

        // Inserting data
        //---------------
        if (idCausaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CAUSA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCausaPadreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CAUSA_PADRE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoCausaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_CAUSA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idAreaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_AREA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecInicioTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_INICIO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (causaDefectoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAUSA_DEFECTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codigoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionLargaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION_LARGA");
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
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DESV_CAUSAS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idCausaModified) {
                if (idCausaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCausa);
                }
                iIndex++;
            }
            if (codUsuActModified) {
                if (codUsuActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idCausaPadreModified) {
                if (idCausaPadreNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idCausaPadre);
                }
                iIndex++;
            }
            if (tipoCausaModified) {
                if (tipoCausaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, tipoCausa);
                }
                iIndex++;
            }
            if (idAreaModified) {
                if (idAreaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idArea);
                }
                iIndex++;
            }
            if (fecInicioTsModified) {
                if (fecInicioTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, fecInicioTs);
                }
                iIndex++;
            }
            if (fecFinTsModified) {
                if (fecFinTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, fecFinTs);
                }
                iIndex++;
            }
            if (causaDefectoModified) {
                if (causaDefectoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else if (causaDefecto) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            if (codigoModified) {
                if (codigoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codigo);
                }
                iIndex++;
            }
            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            if (descripcionLargaModified) {
                if (descripcionLargaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcionLarga);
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
        resetModifiedFlags();
        return true;
    }
    /**
     * Insert all.
     *
     * @param _connection the connection
     * @return true, if successful
     * @throws SQLException the SQL exception
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        // Inserting data
        //---------------
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idCausaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCausa);
            }
            iIndex++;
            if (codUsuActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (idCausaPadreNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCausaPadre);
            }
            iIndex++;
            if (tipoCausaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, tipoCausa);
            }
            iIndex++;
            if (idAreaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idArea);
            }
            iIndex++;
            if (fecInicioTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecInicioTs.getTime()));
            }
            iIndex++;
            if (fecFinTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinTs.getTime()));
            }
            iIndex++;
            if (causaDefectoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, causaDefecto?1:0);
            }
            iIndex++;
            if (codigoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codigo);
            }
            iIndex++;
            if (descripcionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
            if (descripcionLargaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcionLarga);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Update.
     *
     * @param _connection the connection
     * @return true, if successful
     * @throws SQLException the SQL exception
     * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(209);
        long lNextOptimistLock = 1;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        //Set
        //---
        if (idCausaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CAUSA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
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
        if (idCausaPadreModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CAUSA_PADRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoCausaModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_CAUSA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idAreaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecInicioTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_INICIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFinTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (causaDefectoModified) {
            strSet.append(cFirstTime);
            strSet.append("CAUSA_DEFECTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codigoModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionLargaModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION_LARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Update data
        //------------
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(67 + strSet.length());
            strSentence.append("UPDATE CENOPE_DESV_CAUSAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CAUSA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idCausaModified) {
                    if (idCausaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCausa);
                    }
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (idCausaPadreModified) {
                    if (idCausaPadreNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCausaPadre);
                    }
                    iIndex++;
                }
                if (tipoCausaModified) {
                    if (tipoCausaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, tipoCausa);
                    }
                    iIndex++;
                }
                if (idAreaModified) {
                    if (idAreaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idArea);
                    }
                    iIndex++;
                }
                if (fecInicioTsModified) {
                    if (fecInicioTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecInicioTs);
                    }
                    iIndex++;
                }
                if (fecFinTsModified) {
                    if (fecFinTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFinTs);
                    }
                    iIndex++;
                }
                if (causaDefectoModified) {
                    if (causaDefectoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else if (causaDefecto) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                if (codigoModified) {
                    if (codigoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, codigo);
                    }
                    iIndex++;
                }
                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    iIndex++;
                }
                if (descripcionLargaModified) {
                    if (descripcionLargaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descripcionLarga);
                    }
                    iIndex++;
                }
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idCausa); // Condicion para idCausa
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock); // Condicion para optimistLock
                // si no actualiza nada es porque el registro ha sido modificado.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_CAUSAS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Delete.
     *
     * @param _connection the connection
     * @return true, if successful
     * @throws SQLException the SQL exception
     * @throws GcgcCorruptedRegisterException the gcgc corrupted register exception
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        // Delete data
        //------------
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idCausa); // Condicion para idCausa
            iIndex++;
            ps.setLong(iIndex, optimistLock); // Condicion para optimistLock
            // si no borra nada es porque el registro ha sido eliminado o modificado.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_CAUSAS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }
    /**
     * Read.
     *
     * @param _connection the connection
     * @param _idCausa the id causa
     * @return the CenopeDesvCausas
     * @throws SQLException the SQL exception
     */
    public static CenopeDesvCausas read(Connection _connection, long _idCausa) throws SQLException {
        CenopeDesvCausas refCenopeDesvCausas = new CenopeDesvCausas();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idCausa); // Condicion para idCausa
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDesvCausas.loadResultSet(rs);
        } else {
            refCenopeDesvCausas = null; // clave incorrecta
        }
        ps.close();
        return refCenopeDesvCausas;
    }
    /**
     * Load result set.
     *
     * @param _rs the rs
     * @throws SQLException the SQL exception
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idCausa = _rs.getLong("ID_CAUSA");
        idCausaNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idCausaPadre = _rs.getLong("ID_CAUSA_PADRE");
        idCausaPadreNull = _rs.wasNull();
        tipoCausa = _rs.getString("TIPO_CAUSA");
        tipoCausaNull = _rs.wasNull();
        idArea = _rs.getLong("ID_AREA");
        idAreaNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_INICIO_TS") != null) {
            fecInicioTs = _rs.getTimestamp("FEC_INICIO_TS");
        } else {
            fecInicioTs = null;
        }
        fecInicioTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_FIN_TS") != null) {
            fecFinTs = _rs.getTimestamp("FEC_FIN_TS");
        } else {
            fecFinTs = null;
        }
        fecFinTsNull = _rs.wasNull();
        causaDefecto = _rs.getBoolean("CAUSA_DEFECTO");
        causaDefectoNull = _rs.wasNull();
        codigo = _rs.getLong("CODIGO");
        codigoNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        descripcionLarga = _rs.getString("DESCRIPCION_LARGA");
        descripcionLargaNull = _rs.wasNull();
        resetModifiedFlags();
    }
    /**
     * Search.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _sort the sort
     * @return the vector
     * @throws SQLException the SQL exception
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DESV_CAUSAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDesvCausases = new Vector();
        while (ls_rs.next()) {
            CenopeDesvCausas myCenopeDesvCausas = new CenopeDesvCausas();
            myCenopeDesvCausas.loadResultSet(ls_rs);
            myCenopeDesvCausases.addElement(myCenopeDesvCausas);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDesvCausases;
    }
    /**
     * Search iterator.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _sort the sort
     * @return the iSQL iterator
     * @throws SQLException the SQL exception
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DESV_CAUSAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDesvCausases = new SQLIterator(ls_rs);
        return itCenopeDesvCausases;
    }
    /**
     * Count by criteria.
     *
     * @param _connection the connection
     * @param _where the where
     * @return the long
     * @throws SQLException the SQL exception
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_CAUSAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Sum by criteria.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _columnName the column name
     * @return the double
     * @throws SQLException the SQL exception
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DESV_CAUSAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Function by criteria.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _columnName the column name
     * @param _function the function
     * @return the object
     * @throws SQLException the SQL exception
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DESV_CAUSAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Max by criteria.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _columnName the column name
     * @return the object
     * @throws SQLException the SQL exception
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    /**
     * Min by criteria.
     *
     * @param _connection the connection
     * @param _where the where
     * @param _columnName the column name
     * @return the object
     * @throws SQLException the SQL exception
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * New id.
     *
     * @param _connection the connection
     * @throws SQLException the SQL exception
     */
    public void newId(Connection _connection) throws SQLException {
//      Mapping to sequence column
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_DESV_CAUSAS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdCausa(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }
    /**
     * New id.
     *
     * @throws SQLException the SQL exception
     */
    public void newId() throws SQLException {
//      Mapping to sequence column
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
    /**
     * Class SQLIterator.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        
        /** Field rs. */
        ResultSet rs;
        
        /** Field ne. */
        boolean ne;
        /**
         * Instantiates a new sQL iterator.
         *
         * @param _rs the rs
         * @throws SQLException the SQL exception
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        /**
         * Checks for next.
         *
         * @return true, if successful
         * @throws SQLException the SQL exception
         */
        public boolean hasNext() throws SQLException {
            return ne;
        }
        /**
         * Next.
         *
         * @return the object
         * @throws SQLException the SQL exception
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDesvCausas myCenopeDesvCausas = new CenopeDesvCausas();
                myCenopeDesvCausas.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDesvCausas;
            } else {
                throw new NoSuchElementException();
            }
        }
        /**
         * Close.
         *
         * @throws SQLException the SQL exception
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }    
}
