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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiEnelConfBalEner {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_BAL_ENER(ID_CONF_BAL_ENER,ID_SECUENCIAL,ACT_BRUTA_D,ACT_NETA_D,NAT_NETA_D,BOM_PROD_D,BOM_ABSR_D,CSMO_AUX_D,PERDIDAS_D,COD_USUARIO_ACT,FEC_HOR_ACT,AUXILIAR_D,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_BAL_ENER WHERE ID_CONF_BAL_ENER=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_BAL_ENER WHERE ID_CONF_BAL_ENER=?";
    // < Attributes
    private long idConfBalEner;
    private boolean idConfBalEnerNull = true;
    private boolean idConfBalEnerModified = false;
    private long idSecuencial;
    private boolean idSecuencialNull = true;
    private boolean idSecuencialModified = false;
    private long actBrutaD;
    private boolean actBrutaDNull = true;
    private boolean actBrutaDModified = false;
    private long actNetaD;
    private boolean actNetaDNull = true;
    private boolean actNetaDModified = false;
    private long natNetaD;
    private boolean natNetaDNull = true;
    private boolean natNetaDModified = false;
    private long bomProdD;
    private boolean bomProdDNull = true;
    private boolean bomProdDModified = false;
    private long bomAbsrD;
    private boolean bomAbsrDNull = true;
    private boolean bomAbsrDModified = false;
    private long csmoAuxD;
    private boolean csmoAuxDNull = true;
    private boolean csmoAuxDModified = false;
    private long perdidasD;
    private boolean perdidasDNull = true;
    private boolean perdidasDModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long auxiliarD;
    private boolean auxiliarDNull = true;
    private boolean auxiliarDModified = false;
    // Attributes />

    //
    // < Accessors
    //

    /**
     * Getter of the field <b>idConfBalEner</b>
     * 
     * @return Contents of the field <b>idConfBalEner</b>
     */
    public long getIdConfBalEner() {
        return idConfBalEner;
    }


    /**
     * This method set the contents of the field <b>idConfBalEner</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _idConfBalEner Value that will set the field <b>idConfBalEner</b>
     */
    public void setIdConfBalEner(long _idConfBalEner) {
        idConfBalEner = _idConfBalEner;
        idConfBalEnerModified = true;
        idConfBalEnerNull = false;
    }


    /**
     * This method set the contents of the field <b>idConfBalEner</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullIdConfBalEner() {
        idConfBalEner = 0L;
        idConfBalEnerModified = true;
        idConfBalEnerNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>idConfBalEner</b>
     */
    public static double sumIdConfBalEner(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_BAL_ENER");
    }


    /**
     * Indicates whether the field <b>idConfBalEner</b> is null
     * 
     * @return <b>true</b> if the field <b>idConfBalEner</b> is null
     */
    public boolean isNullIdConfBalEner() {
        return idConfBalEnerNull;
    }


    /**
     * Getter of the field <b>idSecuencial</b>
     * 
     * @return Contents of the field <b>idSecuencial</b>
     */
    public long getIdSecuencial() {
        return idSecuencial;
    }


    /**
     * This method set the contents of the field <b>idSecuencial</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _idSecuencial Value that will set the field <b>idSecuencial</b>
     */
    public void setIdSecuencial(long _idSecuencial) {
        idSecuencial = _idSecuencial;
        idSecuencialModified = true;
        idSecuencialNull = false;
    }


    /**
     * This method set the contents of the field <b>idSecuencial</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullIdSecuencial() {
        idSecuencial = 0L;
        idSecuencialModified = true;
        idSecuencialNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>idSecuencial</b>
     */
    public static double sumIdSecuencial(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
    }


    /**
     * Indicates whether the field <b>idSecuencial</b> is null
     * 
     * @return <b>true</b> if the field <b>idSecuencial</b> is null
     */
    public boolean isNullIdSecuencial() {
        return idSecuencialNull;
    }


    /**
     * Getter of the field <b>actBrutaD</b>
     * 
     * @return Contents of the field <b>actBrutaD</b>
     */
    public long getActBrutaD() {
        return actBrutaD;
    }


    /**
     * This method set the contents of the field <b>actBrutaD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _actBrutaD Value that will set the field <b>actBrutaD</b>
     */
    public void setActBrutaD(long _actBrutaD) {
        actBrutaD = _actBrutaD;
        actBrutaDModified = true;
        actBrutaDNull = false;
    }


    /**
     * This method set the contents of the field <b>actBrutaD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullActBrutaD() {
        actBrutaD = 0L;
        actBrutaDModified = true;
        actBrutaDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>actBrutaD</b>
     */
    public static double sumActBrutaD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACT_BRUTA_D");
    }


    /**
     * Indicates whether the field <b>actBrutaD</b> is null
     * 
     * @return <b>true</b> if the field <b>actBrutaD</b> is null
     */
    public boolean isNullActBrutaD() {
        return actBrutaDNull;
    }


    /**
     * Getter of the field <b>actNetaD</b>
     * 
     * @return Contents of the field <b>actNetaD</b>
     */
    public long getActNetaD() {
        return actNetaD;
    }


    /**
     * This method set the contents of the field <b>actNetaD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _actNetaD Value that will set the field <b>actNetaD</b>
     */
    public void setActNetaD(long _actNetaD) {
        actNetaD = _actNetaD;
        actNetaDModified = true;
        actNetaDNull = false;
    }


    /**
     * This method set the contents of the field <b>actNetaD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullActNetaD() {
        actNetaD = 0L;
        actNetaDModified = true;
        actNetaDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>actNetaD</b>
     */
    public static double sumActNetaD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACT_NETA_D");
    }


    /**
     * Indicates whether the field <b>actNetaD</b> is null
     * 
     * @return <b>true</b> if the field <b>actNetaD</b> is null
     */
    public boolean isNullActNetaD() {
        return actNetaDNull;
    }


    /**
     * Getter of the field <b>natNetaD</b>
     * 
     * @return Contents of the field <b>natNetaD</b>
     */
    public long getNatNetaD() {
        return natNetaD;
    }


    /**
     * This method set the contents of the field <b>natNetaD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _natNetaD Value that will set the field <b>natNetaD</b>
     */
    public void setNatNetaD(long _natNetaD) {
        natNetaD = _natNetaD;
        natNetaDModified = true;
        natNetaDNull = false;
    }


    /**
     * This method set the contents of the field <b>natNetaD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullNatNetaD() {
        natNetaD = 0L;
        natNetaDModified = true;
        natNetaDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>natNetaD</b>
     */
    public static double sumNatNetaD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NAT_NETA_D");
    }


    /**
     * Indicates whether the field <b>natNetaD</b> is null
     * 
     * @return <b>true</b> if the field <b>natNetaD</b> is null
     */
    public boolean isNullNatNetaD() {
        return natNetaDNull;
    }


    /**
     * Getter of the field <b>bomProdD</b>
     * 
     * @return Contents of the field <b>bomProdD</b>
     */
    public long getBomProdD() {
        return bomProdD;
    }


    /**
     * This method set the contents of the field <b>bomProdD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _bomProdD Value that will set the field <b>bomProdD</b>
     */
    public void setBomProdD(long _bomProdD) {
        bomProdD = _bomProdD;
        bomProdDModified = true;
        bomProdDNull = false;
    }


    /**
     * This method set the contents of the field <b>bomProdD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullBomProdD() {
        bomProdD = 0L;
        bomProdDModified = true;
        bomProdDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>bomProdD</b>
     */
    public static double sumBomProdD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BOM_PROD_D");
    }


    /**
     * Indicates whether the field <b>bomProdD</b> is null
     * 
     * @return <b>true</b> if the field <b>bomProdD</b> is null
     */
    public boolean isNullBomProdD() {
        return bomProdDNull;
    }


    /**
     * Getter of the field <b>bomAbsrD</b>
     * 
     * @return Contents of the field <b>bomAbsrD</b>
     */
    public long getBomAbsrD() {
        return bomAbsrD;
    }


    /**
     * This method set the contents of the field <b>bomAbsrD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _bomAbsrD Value that will set the field <b>bomAbsrD</b>
     */
    public void setBomAbsrD(long _bomAbsrD) {
        bomAbsrD = _bomAbsrD;
        bomAbsrDModified = true;
        bomAbsrDNull = false;
    }


    /**
     * This method set the contents of the field <b>bomAbsrD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullBomAbsrD() {
        bomAbsrD = 0L;
        bomAbsrDModified = true;
        bomAbsrDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>bomAbsrD</b>
     */
    public static double sumBomAbsrD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BOM_ABSR_D");
    }


    /**
     * Indicates whether the field <b>bomAbsrD</b> is null
     * 
     * @return <b>true</b> if the field <b>bomAbsrD</b> is null
     */
    public boolean isNullBomAbsrD() {
        return bomAbsrDNull;
    }


    /**
     * Getter of the field <b>csmoAuxD</b>
     * 
     * @return Contents of the field <b>csmoAuxD</b>
     */
    public long getCsmoAuxD() {
        return csmoAuxD;
    }


    /**
     * This method set the contents of the field <b>csmoAuxD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _csmoAuxD Value that will set the field <b>csmoAuxD</b>
     */
    public void setCsmoAuxD(long _csmoAuxD) {
        csmoAuxD = _csmoAuxD;
        csmoAuxDModified = true;
        csmoAuxDNull = false;
    }


    /**
     * This method set the contents of the field <b>csmoAuxD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullCsmoAuxD() {
        csmoAuxD = 0L;
        csmoAuxDModified = true;
        csmoAuxDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>csmoAuxD</b>
     */
    public static double sumCsmoAuxD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CSMO_AUX_D");
    }


    /**
     * Indicates whether the field <b>csmoAuxD</b> is null
     * 
     * @return <b>true</b> if the field <b>csmoAuxD</b> is null
     */
    public boolean isNullCsmoAuxD() {
        return csmoAuxDNull;
    }


    /**
     * Getter of the field <b>perdidasD</b>
     * 
     * @return Contents of the field <b>perdidasD</b>
     */
    public long getPerdidasD() {
        return perdidasD;
    }


    /**
     * This method set the contents of the field <b>perdidasD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _perdidasD Value that will set the field <b>perdidasD</b>
     */
    public void setPerdidasD(long _perdidasD) {
        perdidasD = _perdidasD;
        perdidasDModified = true;
        perdidasDNull = false;
    }


    /**
     * This method set the contents of the field <b>perdidasD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullPerdidasD() {
        perdidasD = 0L;
        perdidasDModified = true;
        perdidasDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>perdidasD</b>
     */
    public static double sumPerdidasD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PERDIDAS_D");
    }


    /**
     * Indicates whether the field <b>perdidasD</b> is null
     * 
     * @return <b>true</b> if the field <b>perdidasD</b> is null
     */
    public boolean isNullPerdidasD() {
        return perdidasDNull;
    }


    /**
     * Getter of the field <b>codUsuarioAct</b>
     * 
     * @return Contents of the field <b>codUsuarioAct</b>
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }


    /**
     * This method set the contents of the field <b>codUsuarioAct</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _codUsuarioAct Value that will set the field <b>codUsuarioAct</b>
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }


    /**
     * This method set the contents of the field <b>codUsuarioAct</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }


    /**
     * Indicates whether the field <b>codUsuarioAct</b> is null
     * 
     * @return <b>true</b> if the field <b>codUsuarioAct</b> is null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }


    /**
     * Getter of the field <b>fecHorAct</b>
     * 
     * @return Contents of the field <b>fecHorAct</b>
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }


    /**
     * This method set the contents of the field <b>fecHorAct</b> with the specified value.
     * Notice that this method mark the field as modified.
     * The _fecHorAct is modified with a zero time before to save (0 hours, 0 minutes, 0 seconds and 0 milliseconds)
     * 
     * @param _fecHorAct Value that will set the field <b>fecHorAct</b>
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * This method set the contents of the field <b>fecHorAct</b> with the specified value, keeping its time.
     * Notice that this method mark the field as modified.
     * If you want the time of the date to be ignored, use <code>setFecHorAct</code>
     * 
     * @param _fecHorAct Value that will set the field <b>fecHorAct</b>
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
	 * This method set the contents of the field <b>fecHorAct</b> to null value. Notice that this method mark
	 * the field as modified.
	 */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }


    /**
     * Indicates whether the field <b>fecHorAct</b> is null
     * 
     * @return <b>true</b> if the field <b>fecHorAct</b> is null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }


    /**
     * Getter of the field <b>optimistLock</b>
     * 
     * @return Contents of the field <b>optimistLock</b>
     */
    public long getOptimistLock() {
        return optimistLock;
    }


    /**
     * This method set the contents of the field <b>optimistLock</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _optimistLock Value that will set the field <b>optimistLock</b>
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }


    /**
     * This method set the contents of the field <b>optimistLock</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>optimistLock</b>
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    /**
     * Indicates whether the field <b>optimistLock</b> is null
     * 
     * @return <b>true</b> if the field <b>optimistLock</b> is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    /**
     * Getter of the field <b>auxiliarD</b>
     * 
     * @return Contents of the field <b>auxiliarD</b>
     */
    public long getAuxiliarD() {
        return auxiliarD;
    }


    /**
     * This method set the contents of the field <b>auxiliarD</b> with the specified value.
     * Notice that this method mark the field as modified.
     * 
     * @param _auxiliarD Value that will set the field <b>auxiliarD</b>
     */
    public void setAuxiliarD(long _auxiliarD) {
        auxiliarD = _auxiliarD;
        auxiliarDModified = true;
        auxiliarDNull = false;
    }


    /**
     * This method set the contents of the field <b>auxiliarD</b> to null value.
     * Notice that this method mark the field as modified.
     */
    public void setNullAuxiliarD() {
        auxiliarD = 0L;
        auxiliarDModified = true;
        auxiliarDNull = true;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the query.
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @return Sum of the <b>auxiliarD</b>
     */
    public static double sumAuxiliarD(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "AUXILIAR_D");
    }


    /**
     * Indicates whether the field <b>auxiliarD</b> is null
     * 
     * @return <b>true</b> if the field <b>auxiliarD</b> is null
     */
    public boolean isNullAuxiliarD() {
        return auxiliarDNull;
    }

    //
    // < Accessors />
    //

    //
    // < Helpers
    //
    /**
     * This method allows create a new instance of this same class and load all the content into the new instance.
     * The new instance is a 'deep copy' (not only the reference).
     * 
     * @return A new instance of this same class with the content copied from this instance
     */
    public CenopePadiEnelConfBalEner copy() {
        CenopePadiEnelConfBalEner newObj = new CenopePadiEnelConfBalEner();
        if (idConfBalEnerNull) {
            newObj.setNullIdConfBalEner();
        } else {
            newObj.setIdConfBalEner(getIdConfBalEner());
        }
        if (idSecuencialNull) {
            newObj.setNullIdSecuencial();
        } else {
            newObj.setIdSecuencial(getIdSecuencial());
        }
        if (actBrutaDNull) {
            newObj.setNullActBrutaD();
        } else {
            newObj.setActBrutaD(getActBrutaD());
        }
        if (actNetaDNull) {
            newObj.setNullActNetaD();
        } else {
            newObj.setActNetaD(getActNetaD());
        }
        if (natNetaDNull) {
            newObj.setNullNatNetaD();
        } else {
            newObj.setNatNetaD(getNatNetaD());
        }
        if (bomProdDNull) {
            newObj.setNullBomProdD();
        } else {
            newObj.setBomProdD(getBomProdD());
        }
        if (bomAbsrDNull) {
            newObj.setNullBomAbsrD();
        } else {
            newObj.setBomAbsrD(getBomAbsrD());
        }
        if (csmoAuxDNull) {
            newObj.setNullCsmoAuxD();
        } else {
            newObj.setCsmoAuxD(getCsmoAuxD());
        }
        if (perdidasDNull) {
            newObj.setNullPerdidasD();
        } else {
            newObj.setPerdidasD(getPerdidasD());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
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
        if (auxiliarDNull) {
            newObj.setNullAuxiliarD();
        } else {
            newObj.setAuxiliarD(getAuxiliarD());
        }
        return newObj;
    }

    protected void resetModifiedFlags() {
        idConfBalEnerModified = false;
        idSecuencialModified = false;
        actBrutaDModified = false;
        actNetaDModified = false;
        natNetaDModified = false;
        bomProdDModified = false;
        bomAbsrDModified = false;
        csmoAuxDModified = false;
        perdidasDModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        auxiliarDModified = false;
    }

    protected void setModifiedFlags() {
        idConfBalEnerModified = true;
        idSecuencialModified = true;
        actBrutaDModified = true;
        actNetaDModified = true;
        natNetaDModified = true;
        bomProdDModified = true;
        bomAbsrDModified = true;
        csmoAuxDModified = true;
        perdidasDModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        auxiliarDModified = true;
    }
    // Helpers />

    //
    // < SQL Operations
    //
    /**
     * Inserts a new record in the database with the modified fields of this object.
     * 
     * @param _connection Connection used for the operation
     * @return always <b>true</b>; failures are reported as exceptions
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(188);
        StringBuffer strValues = new StringBuffer(39);
        char cFirstTime = ' ';

        if (idConfBalEnerModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_CONF_BAL_ENER"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (idSecuencialModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ID_SECUENCIAL"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (actBrutaDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ACT_BRUTA_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (actNetaDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("ACT_NETA_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (natNetaDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("NAT_NETA_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (bomProdDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("BOM_PROD_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (bomAbsrDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("BOM_ABSR_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (csmoAuxDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("CSMO_AUX_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (perdidasDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("PERDIDAS_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        if (auxiliarDModified) {
            strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("AUXILIAR_D"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        }
        strColumns.append(cFirstTime); strColumns.append('\"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('\"'); strValues.append(cFirstTime); strValues.append('?'); cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_PADI_ENEL_CONF_BAL_ENER");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idConfBalEnerModified) {
                if (idConfBalEnerNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfBalEner);
                }
                iIndex++;
            }
            if (idSecuencialModified) {
                if (idSecuencialNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencial);
                }
                iIndex++;
            }
            if (actBrutaDModified) {
                if (actBrutaDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, actBrutaD);
                }
                iIndex++;
            }
            if (actNetaDModified) {
                if (actNetaDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, actNetaD);
                }
                iIndex++;
            }
            if (natNetaDModified) {
                if (natNetaDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, natNetaD);
                }
                iIndex++;
            }
            if (bomProdDModified) {
                if (bomProdDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, bomProdD);
                }
                iIndex++;
            }
            if (bomAbsrDModified) {
                if (bomAbsrDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, bomAbsrD);
                }
                iIndex++;
            }
            if (csmoAuxDModified) {
                if (csmoAuxDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, csmoAuxD);
                }
                iIndex++;
            }
            if (perdidasDModified) {
                if (perdidasDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, perdidasD);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (auxiliarDModified) {
                if (auxiliarDNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, auxiliarD);
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L); setOptimistLock(1L); //Optimistic lock is set manually.
            ps.executeUpdate();
        } finally {
            if (null != ps) ps.close();
        }
        resetModifiedFlags();
        return true;
    }


    /**
     * Inserts a new record in the database with all the fields of this object.
     * 
     * @param _connection Connection used for the operation
     * @return always <b>true</b>; failures are reported as exceptions
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idConfBalEnerNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfBalEner);
            }
            iIndex++;
            if (idSecuencialNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencial);
            }
            iIndex++;
            if (actBrutaDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, actBrutaD);
            }
            iIndex++;
            if (actNetaDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, actNetaD);
            }
            iIndex++;
            if (natNetaDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, natNetaD);
            }
            iIndex++;
            if (bomProdDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, bomProdD);
            }
            iIndex++;
            if (bomAbsrDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, bomAbsrD);
            }
            iIndex++;
            if (csmoAuxDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, csmoAuxD);
            }
            iIndex++;
            if (perdidasDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, perdidasD);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (auxiliarDNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, auxiliarD);
            }
            iIndex++;
            ps.setLong(iIndex, 1L); setOptimistLock(1L); //Optimistic lock is set manually.
            ps.executeUpdate();
        } finally {
            if (null != ps) ps.close();
        }
        resetModifiedFlags();
        return true;
    }


    /**
     * Updates the current record in the database with the values of the internal instance variables of
     * this object.
     * 
     * @param _connection Connection used for the operation
     * @return always <b>true</b>; failures are reported as exceptions
     * @exception SQLException Any SQLException not covered by the above condition
     * @exception GcgcCorruptedRegisterException The optimistLock values are not the same in the persistent storage
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(214);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (idConfBalEnerModified) {
            strSet.append(cFirstTime); strSet.append("ID_CONF_BAL_ENER"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (idSecuencialModified) {
            strSet.append(cFirstTime); strSet.append("ID_SECUENCIAL"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (actBrutaDModified) {
            strSet.append(cFirstTime); strSet.append("ACT_BRUTA_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (actNetaDModified) {
            strSet.append(cFirstTime); strSet.append("ACT_NETA_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (natNetaDModified) {
            strSet.append(cFirstTime); strSet.append("NAT_NETA_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (bomProdDModified) {
            strSet.append(cFirstTime); strSet.append("BOM_PROD_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (bomAbsrDModified) {
            strSet.append(cFirstTime); strSet.append("BOM_ABSR_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (csmoAuxDModified) {
            strSet.append(cFirstTime); strSet.append("CSMO_AUX_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (perdidasDModified) {
            strSet.append(cFirstTime); strSet.append("PERDIDAS_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        if (auxiliarDModified) {
            strSet.append(cFirstTime); strSet.append("AUXILIAR_D"); strSet.append("=?"); cFirstTime = ','; hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE ");
            strSentence.append("CENOPE_PADI_ENEL_CONF_BAL_ENER");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF_BAL_ENER=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idConfBalEnerModified) {
                    if (idConfBalEnerNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfBalEner);
                    }
                    iIndex++;
                }
                if (idSecuencialModified) {
                    if (idSecuencialNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencial);
                    }
                    iIndex++;
                }
                if (actBrutaDModified) {
                    if (actBrutaDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, actBrutaD);
                    }
                    iIndex++;
                }
                if (actNetaDModified) {
                    if (actNetaDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, actNetaD);
                    }
                    iIndex++;
                }
                if (natNetaDModified) {
                    if (natNetaDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, natNetaD);
                    }
                    iIndex++;
                }
                if (bomProdDModified) {
                    if (bomProdDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, bomProdD);
                    }
                    iIndex++;
                }
                if (bomAbsrDModified) {
                    if (bomAbsrDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, bomAbsrD);
                    }
                    iIndex++;
                }
                if (csmoAuxDModified) {
                    if (csmoAuxDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, csmoAuxD);
                    }
                    iIndex++;
                }
                if (perdidasDModified) {
                    if (perdidasDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, perdidasD);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (auxiliarDModified) {
                    if (auxiliarDNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, auxiliarD);
                    }
                    iIndex++;
                }
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock); //Optimistic lock is updated manually.
                iIndex++;
                psUpdate.setLong(iIndex, idConfBalEner);iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (0 == psUpdate.executeUpdate()) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_BAL_ENER");
            } finally {
                if (null != psUpdate) psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }


    /**
     * Deletes the current record in the database which corresponds to the values of the internal 
     * instance variables of this object.
     * 
     * @param _connection Connection used for the operation
     * @return always <b>true</b>; failures are reported as exceptions
     * @exception SQLException Any SQLException not covered by the above condition
     * @exception GcgcCorruptedRegisterException The optimistLock values are not the same in the persistent storage
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConfBalEner); iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (0 == ps.executeUpdate()) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_BAL_ENER");
        } finally {
            if (null != ps) ps.close();
        }
        setModifiedFlags();
        return true;
    }


    /***
     * Reads the record with the specified key from the database.
     * 
     * @param _connection Connection used for the operation
     * @param _idConfBalEner keySearch
     * @return CenopePadiEnelConfBalEner object reference with the information of the record found,
     * or null if no record matches the key.
     * @exception SQLException Any SQL error
     */
    public static CenopePadiEnelConfBalEner read(Connection _connection, long _idConfBalEner) throws SQLException {
        CenopePadiEnelConfBalEner refCenopePadiEnelConfBalEner = new CenopePadiEnelConfBalEner();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfBalEner); iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePadiEnelConfBalEner.loadResultSet(rs);
        } else {
            refCenopePadiEnelConfBalEner = null;
        }
        ps.close();
        return refCenopePadiEnelConfBalEner;
    }

 
    /**
     * Loads a result set from database into the instance variables of this object. From now these instance variables
     * will have the same values of the current record in the result set.
     * 
     * @param _rs ResultSet with the current record pointed
     * @exception SQLException Any SQL error
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idConfBalEner = _rs.getLong("ID_CONF_BAL_ENER");
        idConfBalEnerNull = _rs.wasNull();
        idSecuencial = _rs.getLong("ID_SECUENCIAL");
        idSecuencialNull = _rs.wasNull();
        actBrutaD = _rs.getLong("ACT_BRUTA_D");
        actBrutaDNull = _rs.wasNull();
        actNetaD = _rs.getLong("ACT_NETA_D");
        actNetaDNull = _rs.wasNull();
        natNetaD = _rs.getLong("NAT_NETA_D");
        natNetaDNull = _rs.wasNull();
        bomProdD = _rs.getLong("BOM_PROD_D");
        bomProdDNull = _rs.wasNull();
        bomAbsrD = _rs.getLong("BOM_ABSR_D");
        bomAbsrDNull = _rs.wasNull();
        csmoAuxD = _rs.getLong("CSMO_AUX_D");
        csmoAuxDNull = _rs.wasNull();
        perdidasD = _rs.getLong("PERDIDAS_D");
        perdidasDNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (null != _rs.getDate("FEC_HOR_ACT")) {
            fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        auxiliarD = _rs.getLong("AUXILIAR_D");
        auxiliarDNull = _rs.wasNull();
        resetModifiedFlags(); //Values read from the database are not marked as modified.
    }


    /**
     * Returns a Vector (of CenopePadiEnelConfBalEner) that containts all records in the database who matches
     * with the criteria <code>_where</code>. The result is sorted if the parameter <code>_sort</code> is used.
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     * 	sentence:<br>
     *	<code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *	only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *	in this parameter.<br>
     *	If <code>_where</code> is null, then this parameter is not used to filter.
     * @param _sort SQL ORDER BY String, without <b>"ORDER BY"</b> words. For an example, suppose the follow
     * 	SQL sentence:<br>
     * 	<code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' ORDER BY NAMES</code><br>
     * 	only the second half, <code>NAMES</code>, is needed in this parameter.<br>
     * 	If <code>_sort</code> is null, then this parameter is not used to sort the result set.
     * @return Vector un vector que contiene los elementos que coinciden en el objeto que lo convoci.
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_BAL_ENER ";
        if (null != _where && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (null != _sort && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiEnelConfBalEneres = new Vector();
        while (ls_rs.next()) {
            CenopePadiEnelConfBalEner myCenopePadiEnelConfBalEner = new CenopePadiEnelConfBalEner();
            myCenopePadiEnelConfBalEner.loadResultSet(ls_rs);
            myCenopePadiEnelConfBalEneres.addElement(myCenopePadiEnelConfBalEner);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiEnelConfBalEneres;
    }


    /**
     * Returns a ISQLIterator that allows read sequentially all records in the database who matches
     * with the criteria <code>_where</code>. The result is sorted if the parameter <code>_sort</code> is used.
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     * 	sentence:<br>
     *	<code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *	only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *	in this parameter.<br>
     *	If <code>_where</code> is null, then this parameter is not used to filter.
     * @param _sort SQL ORDER BY String, without <b>"ORDER BY"</b> words. For an example, suppose the follow
     * 	SQL sentence:<br>
     * 	<code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' ORDER BY NAMES</code><br>
     * 	only the second half, <code>NAMES</code>, is needed in this parameter.<br>
     * 	If <code>_sort</code> is null, then this parameter is not used to sort the result set.
     * @return ISQLIterator that allows iterate all the records which match with the criteria.
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_BAL_ENER ";
        if (null != _where && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (null != _sort && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePadiEnelConfBalEneres = new SQLIterator(ls_rs);
        return itCenopePadiEnelConfBalEneres;
    }


    /**
     * Returns the number of records in the table which matches with the criteria <code>_where</code>.
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     * 	sentence:<br>
     *	<code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *	only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *	in this parameter.<br>
     *	If <code>_where</code> is null, then this parameter is not used.
     * @return long Number of records in the table which match with the criteria
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_BAL_ENER ";
        if (null != _where && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }


    /**
     * Method for obtain sum of SQL operation for the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @param _columnName Name of the column over the operation will be done.
     * @return double Result of the operation over de specified column
     * @exception SQLException Any SQLException not covered by the above condition
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_BAL_ENER ";
        if (null != _where && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }


    /**
     * Method for obtain an <b>Object</b> which contains the result of some function of the specified column.
     * Only the records who matches with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *         sentence:<br>
     *         <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *         only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *         in this parameter.<br>
     *         If <code>_where</code> is null, then this parameter is not used.
     * @param _columnName Name of the column over the operation will be done.
     * @param _function Function name
     * @return <b>Object</b> Result of the operation over de specified column, or null if there is no row.
     * 	A <b>BigDecimal</b> result is returned as a <b>Double</b> and a <b>Timestamp</b> result as a
     *	<b>java.sql.Date</b>; any other value is returned as the driver gives it
     * @exception SQLException Any SQLException not covered by the above condition
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_BAL_ENER ";
        if (null != _where && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }


    /**
     * Method for obtain the higher element of a table in the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @param _columnName Name of the column over the operation will be done.
     * @return <b>Object</b> Result of the operation over de specified column, or null if there is no row.
     * 	A <b>BigDecimal</b> result is returned as a <b>Double</b> and a <b>Timestamp</b> result as a
     *	<b>java.sql.Date</b>; any other value is returned as the driver gives it
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * Method for obtaining the lowest element of a table in the specified column. Only the records who matches
     * with the criteria <code>_where</code> are considered
     * 
     * @param _connection Connection used for the operation
     * @param _where SQL WHERE String, without <b>"WHERE"</b> word. For an example, suppose the follow SQL
     *            sentence:<br>
     *            <code>SELECT * FROM TABLE WHERE DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code><br>
     *            only the second half, <code>DATE_REGISTER>'2003-12-31' AND NAMES LIKE 'A%'</code>, is needed
     *            in this parameter.<br>
     *            If <code>_where</code> is null, then this parameter is not used.
     * @param _columnName Name of the column over the operation will be done.
     * @return <b>Object</b> Result of the operation over de specified column, or null if there is no row.
     * 	A <b>BigDecimal</b> result is returned as a <b>Double</b> and a <b>Timestamp</b> result as a
     *	<b>java.sql.Date</b>; any other value is returned as the driver gives it
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets the field <b>idConfBalEner</b> with the next value of the table's sequence.
     * 
     * @param _connection Connection used for the operation
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public void newId(Connection _connection) throws SQLException {
        setIdConfBalEner(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_ENEL_BAL_ENER", this.getClass().getName(),_connection));
    }

    /**
     * Sets the field <b>idConfBalEner</b> with the next value of the table's sequence, using a
     * connection taken from the pool.
     * 
     * @exception SQLException Any SQLException not covered by the above condition
     */
    public void newId() throws SQLException {

        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }


    }

    //
    // < SQL Operations />
    //

    //
    // < SQLIterator Class
    //
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePadiEnelConfBalEner myCenopePadiEnelConfBalEner = new CenopePadiEnelConfBalEner();
                myCenopePadiEnelConfBalEner.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiEnelConfBalEner;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    // SQLIterator Class />
}
