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
 * This class is used to access ISF Database objects
 */
public class CenopePtccHcoLaa {

    // ================================================================================
    // Attributes
    // ================================================================================
    // Primary Key
    private long idPtccHcoLaa;
    private boolean idPtccHcoLaaNull = true;
    private boolean idPtccHcoLaaModified = false;
    // Others
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private java.sql.Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private java.sql.Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    // ================================================================================
    // Constants : sentences, symbols, etc...
    // ================================================================================
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_LAA(ID_PTCC_HCO_LAA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_HCO_PERM_TRABAJO,IND_ACCION_TARJETA,ORDER_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_PT,SEC_LEV_INT_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,OBSERVACIONES,ORDEN_LEV,IND_AUTORIZADO,OTROS_EJEC,OTROS_LEV,ITEM_F,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,REL_TAR,CANDADO,USUARIO_MODIF,FRONTERA,MAN_REALIZ_CONSIG,FEC_HOR_CONSIG,MAN_REALIZ_DESCONS,FEC_HOR_DESCONS,IND_SEC_CONSIG,IND_POS_ARRIBA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_LAA WHERE ID_PTCC_HCO_LAA=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_LAA WHERE ID_PTCC_HCO_LAA=?";

    // ================================================================================
    // Methods
    // ================================================================================
    // -------------------------------------------------------
    // idPtccHcoLaa
    // -------------------------------------------------------
    /**
     * Gets the attribute idPtccHcoLaa.
     *
     *@return the attribute idPtccHcoLaa.
     */
    public long getIdPtccHcoLaa() {
        return idPtccHcoLaa;
    }

    /**
     * Modifies the attribute idPtccHcoLaa.
     *
     *@param _idPtccHcoLaa the new value for the attribute idPtccHcoLaa.
     */
    public void setIdPtccHcoLaa(long _idPtccHcoLaa) {
        idPtccHcoLaa = _idPtccHcoLaa;
        idPtccHcoLaaModified = true;
        idPtccHcoLaaNull = false;
    }

    /**
     * Nullifies the attribute idPtccHcoLaa.
     */
    public void setNullIdPtccHcoLaa() {
        idPtccHcoLaa = 0;
        idPtccHcoLaaModified = true;
        idPtccHcoLaaNull = true;
    }

    /**
     * Sums all values of the attribute idPtccHcoLaa from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute idPtccHcoLaa from the database table.
     */
    public static double sumIdPtccHcoLaa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_HCO_LAA");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute idPtccHcoLaa is null.
     *
     *@return <CODE>true</CODE> if the attribute idPtccHcoLaa is null.
     */
    public boolean isNullIdPtccHcoLaa() {
        return idPtccHcoLaaNull;
    }

    // -------------------------------------------------------
    // updateProgram
    // -------------------------------------------------------
    /**
     * Gets the attribute updateProgram.
     *
     *@return the attribute updateProgram.
     */
    public String getUpdateProgram() {
        if (updateProgram == null)
            return "";
        if (updateProgram.equals("null"))
            return "";
        return updateProgram;
    }

    /**
     * Modifies the attribute updateProgram.
     *
     *@param _updateProgram the new value for the attribute updateProgram.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;

        if (updateProgram == null) {
            updateProgramNull = true;
        } else {
            updateProgramNull = false;
        }
    }

    /**
     * Nullifies the attribute updateProgram.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute updateProgram is null.
     *
     *@return <CODE>true</CODE> if the attribute updateProgram is null.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    // -------------------------------------------------------
    // updateUser
    // -------------------------------------------------------
    /**
     * Gets the attribute updateUser.
     *
     *@return the attribute updateUser.
     */
    public String getUpdateUser() {
        if (updateUser == null)
            return "";
        if (updateUser.equals("null"))
            return "";
        return updateUser;
    }

    /**
     * Modifies the attribute updateUser.
     *
     *@param _updateUser the new value for the attribute updateUser.
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;

        if (updateUser == null) {
            updateUserNull = true;
        } else {
            updateUserNull = false;
        }
    }

    /**
     * Nullifies the attribute updateUser.
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute updateUser is null.
     *
     *@return <CODE>true</CODE> if the attribute updateUser is null.
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    // -------------------------------------------------------
    // createDateTs
    // -------------------------------------------------------
    /**
     * Gets the attribute createDateTs.
     *
     *@return the attribute createDateTs.
     */
    public java.sql.Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * Modifies the attribute createDateTs.
     *
     *@param _createDateTs the new value for the attribute createDateTs.
     */
    public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;

        if (createDateTs == null) {
            createDateTsNull = true;
        } else {
            createDateTsNull = false;
        }
    }

    /**
     * Nullifies the attribute createDateTs.
     */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute createDateTs is null.
     *
     *@return <CODE>true</CODE> if the attribute createDateTs is null.
     */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    // -------------------------------------------------------
    // updateDateTs
    // -------------------------------------------------------
    /**
     * Gets the attribute updateDateTs.
     *
     *@return the attribute updateDateTs.
     */
    public java.sql.Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Modifies the attribute updateDateTs.
     *
     *@param _updateDateTs the new value for the attribute updateDateTs.
     */
    public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;

        if (updateDateTs == null) {
            updateDateTsNull = true;
        } else {
            updateDateTsNull = false;
        }
    }

    /**
     * Nullifies the attribute updateDateTs.
     */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute updateDateTs is null.
     *
     *@return <CODE>true</CODE> if the attribute updateDateTs is null.
     */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    // -------------------------------------------------------
    // optimistLock
    // -------------------------------------------------------
    /**
     * Gets the attribute optimistLock.
     *
     *@return the attribute optimistLock.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Modifies the attribute optimistLock.
     *
     *@param _optimistLock the new value for the attribute optimistLock.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Nullifies the attribute optimistLock.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums all values of the attribute optimistLock from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute optimistLock from the database table.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute optimistLock is null.
     *
     *@return <CODE>true</CODE> if the attribute optimistLock is null.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    // -------------------------------------------------------
    // idHcoPermTrabajo
    // -------------------------------------------------------
    private long idHcoPermTrabajo;

    private boolean idHcoPermTrabajoNull = true;
    private boolean idHcoPermTrabajoModified = false;

    /**
     * Gets the attribute idHcoPermTrabajo.
     *
     *@return the attribute idHcoPermTrabajo.
     */
    public long getIdHcoPermTrabajo() {
        return idHcoPermTrabajo;
    }

    /**
     * Modifies the attribute idHcoPermTrabajo.
     *
     *@param _idHcoPermTrabajo the new value for the attribute idHcoPermTrabajo.
     */
    public void setIdHcoPermTrabajo(long _idHcoPermTrabajo) {
        idHcoPermTrabajo = _idHcoPermTrabajo;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = false;
    }

    /**
     * Nullifies the attribute idHcoPermTrabajo.
     */
    public void setNullIdHcoPermTrabajo() {
        idHcoPermTrabajo = 0;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = true;
    }

    /**
     * Sums all values of the attribute idHcoPermTrabajo from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute idHcoPermTrabajo from the database table.
     */
    public static double sumIdHcoPermTrabajo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute idHcoPermTrabajo is null.
     *
     *@return <CODE>true</CODE> if the attribute idHcoPermTrabajo is null.
     */
    public boolean isNullIdHcoPermTrabajo() {
        return idHcoPermTrabajoNull;
    }

    // -------------------------------------------------------
    // indAccionTarjeta
    // -------------------------------------------------------
    private String indAccionTarjeta;

    private boolean indAccionTarjetaNull = true;
    private boolean indAccionTarjetaModified = false;

    /**
     * Gets the attribute indAccionTarjeta.
     *
     *@return the attribute indAccionTarjeta.
     */
    public String getIndAccionTarjeta() {
        if (indAccionTarjeta == null)
            return "";
        if (indAccionTarjeta.equals("null"))
            return "";
        return indAccionTarjeta;
    }

    /**
     * Modifies the attribute indAccionTarjeta.
     *
     *@param _indAccionTarjeta the new value for the attribute indAccionTarjeta.
     */
    public void setIndAccionTarjeta(String _indAccionTarjeta) {
        indAccionTarjeta = _indAccionTarjeta;
        indAccionTarjetaModified = true;

        if (indAccionTarjeta == null) {
            indAccionTarjetaNull = true;
        } else {
            indAccionTarjetaNull = false;
        }
    }

    /**
     * Nullifies the attribute indAccionTarjeta.
     */
    public void setNullIndAccionTarjeta() {
        indAccionTarjeta = null;
        indAccionTarjetaModified = true;
        indAccionTarjetaNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute indAccionTarjeta is null.
     *
     *@return <CODE>true</CODE> if the attribute indAccionTarjeta is null.
     */
    public boolean isNullIndAccionTarjeta() {
        return indAccionTarjetaNull;
    }

    // -------------------------------------------------------
    // orderEjec
    // -------------------------------------------------------
    private long orderEjec;

    private boolean orderEjecNull = true;
    private boolean orderEjecModified = false;

    /**
     * Gets the attribute orderEjec.
     *
     *@return the attribute orderEjec.
     */
    public long getOrderEjec() {
        return orderEjec;
    }

    /**
     * Modifies the attribute orderEjec.
     *
     *@param _orderEjec the new value for the attribute orderEjec.
     */
    public void setOrderEjec(long _orderEjec) {
        orderEjec = _orderEjec;
        orderEjecModified = true;
        orderEjecNull = false;
    }

    /**
     * Nullifies the attribute orderEjec.
     */
    public void setNullOrderEjec() {
        orderEjec = 0;
        orderEjecModified = true;
        orderEjecNull = true;
    }

    /**
     * Sums all values of the attribute orderEjec from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute orderEjec from the database table.
     */
    public static double sumOrderEjec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ORDER_EJEC");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute orderEjec is null.
     *
     *@return <CODE>true</CODE> if the attribute orderEjec is null.
     */
    public boolean isNullOrderEjec() {
        return orderEjecNull;
    }

    // -------------------------------------------------------
    // numTarjeta
    // -------------------------------------------------------
    private long numTarjeta;

    private boolean numTarjetaNull = true;
    private boolean numTarjetaModified = false;

    /**
     * Gets the attribute numTarjeta.
     *
     *@return the attribute numTarjeta.
     */
    public long getNumTarjeta() {
        return numTarjeta;
    }

    /**
     * Modifies the attribute numTarjeta.
     *
     *@param _numTarjeta the new value for the attribute numTarjeta.
     */
    public void setNumTarjeta(long _numTarjeta) {
        numTarjeta = _numTarjeta;
        numTarjetaModified = true;
        numTarjetaNull = false;
    }

    /**
     * Nullifies the attribute numTarjeta.
     */
    public void setNullNumTarjeta() {
        numTarjeta = 0;
        numTarjetaModified = true;
        numTarjetaNull = true;
    }

    /**
     * Sums all values of the attribute numTarjeta from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute numTarjeta from the database table.
     */
    public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_TARJETA");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute numTarjeta is null.
     *
     *@return <CODE>true</CODE> if the attribute numTarjeta is null.
     */
    public boolean isNullNumTarjeta() {
        return numTarjetaNull;
    }

    // -------------------------------------------------------
    // kks
    // -------------------------------------------------------
    private String kks;

    private boolean kksNull = true;
    private boolean kksModified = false;

    /**
     * Gets the attribute kks.
     *
     *@return the attribute kks.
     */
    public String getKks() {
        if (kks == null)
            return "";
        if (kks.equals("null"))
            return "";
        return kks;
    }

    /**
     * Modifies the attribute kks.
     *
     *@param _kks the new value for the attribute kks.
     */
    public void setKks(String _kks) {
        kks = _kks;
        kksModified = true;

        if (kks == null) {
            kksNull = true;
        } else {
            kksNull = false;
        }
    }

    /**
     * Nullifies the attribute kks.
     */
    public void setNullKks() {
        kks = null;
        kksModified = true;
        kksNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute kks is null.
     *
     *@return <CODE>true</CODE> if the attribute kks is null.
     */
    public boolean isNullKks() {
        return kksNull;
    }

    // -------------------------------------------------------
    // secEjecValvAb
    // -------------------------------------------------------
    private boolean secEjecValvAb;

    private boolean secEjecValvAbNull = true;
    private boolean secEjecValvAbModified = false;

    /**
     * Gets the attribute secEjecValvAb.
     *
     *@return the attribute secEjecValvAb.
     */
    public boolean getSecEjecValvAb() {
        return secEjecValvAb;
    }

    /**
     * Modifies the attribute secEjecValvAb.
     *
     *@param _secEjecValvAb the new value for the attribute secEjecValvAb.
     */
    public void setSecEjecValvAb(boolean _secEjecValvAb) {
        secEjecValvAb = _secEjecValvAb;
        secEjecValvAbModified = true;
        secEjecValvAbNull = false;
    }

    /**
     * Nullifies the attribute secEjecValvAb.
     */
    public void setNullSecEjecValvAb() {
        secEjecValvAb = false;
        secEjecValvAbModified = true;
        secEjecValvAbNull = true;
    }

    /**
     * Sums all values of the attribute secEjecValvAb from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecValvAb from the database table.
     */
    public static double sumSecEjecValvAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_AB");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecValvAb is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecValvAb is null.
     */
    public boolean isNullSecEjecValvAb() {
        return secEjecValvAbNull;
    }

    // -------------------------------------------------------
    // secEjecValvCe
    // -------------------------------------------------------
    private boolean secEjecValvCe;

    private boolean secEjecValvCeNull = true;
    private boolean secEjecValvCeModified = false;

    /**
     * Gets the attribute secEjecValvCe.
     *
     *@return the attribute secEjecValvCe.
     */
    public boolean getSecEjecValvCe() {
        return secEjecValvCe;
    }

    /**
     * Modifies the attribute secEjecValvCe.
     *
     *@param _secEjecValvCe the new value for the attribute secEjecValvCe.
     */
    public void setSecEjecValvCe(boolean _secEjecValvCe) {
        secEjecValvCe = _secEjecValvCe;
        secEjecValvCeModified = true;
        secEjecValvCeNull = false;
    }

    /**
     * Nullifies the attribute secEjecValvCe.
     */
    public void setNullSecEjecValvCe() {
        secEjecValvCe = false;
        secEjecValvCeModified = true;
        secEjecValvCeNull = true;
    }

    /**
     * Sums all values of the attribute secEjecValvCe from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecValvCe from the database table.
     */
    public static double sumSecEjecValvCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_CE");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecValvCe is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecValvCe is null.
     */
    public boolean isNullSecEjecValvCe() {
        return secEjecValvCeNull;
    }

    // -------------------------------------------------------
    // secEjecValvBl
    // -------------------------------------------------------
    private boolean secEjecValvBl;

    private boolean secEjecValvBlNull = true;
    private boolean secEjecValvBlModified = false;

    /**
     * Gets the attribute secEjecValvBl.
     *
     *@return the attribute secEjecValvBl.
     */
    public boolean getSecEjecValvBl() {
        return secEjecValvBl;
    }

    /**
     * Modifies the attribute secEjecValvBl.
     *
     *@param _secEjecValvBl the new value for the attribute secEjecValvBl.
     */
    public void setSecEjecValvBl(boolean _secEjecValvBl) {
        secEjecValvBl = _secEjecValvBl;
        secEjecValvBlModified = true;
        secEjecValvBlNull = false;
    }

    /**
     * Nullifies the attribute secEjecValvBl.
     */
    public void setNullSecEjecValvBl() {
        secEjecValvBl = false;
        secEjecValvBlModified = true;
        secEjecValvBlNull = true;
    }

    /**
     * Sums all values of the attribute secEjecValvBl from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecValvBl from the database table.
     */
    public static double sumSecEjecValvBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_BL");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecValvBl is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecValvBl is null.
     */
    public boolean isNullSecEjecValvBl() {
        return secEjecValvBlNull;
    }

    // -------------------------------------------------------
    // secEjecIntAb
    // -------------------------------------------------------
    private boolean secEjecIntAb;

    private boolean secEjecIntAbNull = true;
    private boolean secEjecIntAbModified = false;

    /**
     * Gets the attribute secEjecIntAb.
     *
     *@return the attribute secEjecIntAb.
     */
    public boolean getSecEjecIntAb() {
        return secEjecIntAb;
    }

    /**
     * Modifies the attribute secEjecIntAb.
     *
     *@param _secEjecIntAb the new value for the attribute secEjecIntAb.
     */
    public void setSecEjecIntAb(boolean _secEjecIntAb) {
        secEjecIntAb = _secEjecIntAb;
        secEjecIntAbModified = true;
        secEjecIntAbNull = false;
    }

    /**
     * Nullifies the attribute secEjecIntAb.
     */
    public void setNullSecEjecIntAb() {
        secEjecIntAb = false;
        secEjecIntAbModified = true;
        secEjecIntAbNull = true;
    }

    /**
     * Sums all values of the attribute secEjecIntAb from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecIntAb from the database table.
     */
    public static double sumSecEjecIntAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_AB");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecIntAb is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecIntAb is null.
     */
    public boolean isNullSecEjecIntAb() {
        return secEjecIntAbNull;
    }

    // -------------------------------------------------------
    // secEjecIntCe
    // -------------------------------------------------------
    private boolean secEjecIntCe;

    private boolean secEjecIntCeNull = true;
    private boolean secEjecIntCeModified = false;

    /**
     * Gets the attribute secEjecIntCe.
     *
     *@return the attribute secEjecIntCe.
     */
    public boolean getSecEjecIntCe() {
        return secEjecIntCe;
    }

    /**
     * Modifies the attribute secEjecIntCe.
     *
     *@param _secEjecIntCe the new value for the attribute secEjecIntCe.
     */
    public void setSecEjecIntCe(boolean _secEjecIntCe) {
        secEjecIntCe = _secEjecIntCe;
        secEjecIntCeModified = true;
        secEjecIntCeNull = false;
    }

    /**
     * Nullifies the attribute secEjecIntCe.
     */
    public void setNullSecEjecIntCe() {
        secEjecIntCe = false;
        secEjecIntCeModified = true;
        secEjecIntCeNull = true;
    }

    /**
     * Sums all values of the attribute secEjecIntCe from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecIntCe from the database table.
     */
    public static double sumSecEjecIntCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_CE");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecIntCe is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecIntCe is null.
     */
    public boolean isNullSecEjecIntCe() {
        return secEjecIntCeNull;
    }

    // -------------------------------------------------------
    // secEjecIntEx
    // -------------------------------------------------------
    private boolean secEjecIntEx;

    private boolean secEjecIntExNull = true;
    private boolean secEjecIntExModified = false;

    /**
     * Gets the attribute secEjecIntEx.
     *
     *@return the attribute secEjecIntEx.
     */
    public boolean getSecEjecIntEx() {
        return secEjecIntEx;
    }

    /**
     * Modifies the attribute secEjecIntEx.
     *
     *@param _secEjecIntEx the new value for the attribute secEjecIntEx.
     */
    public void setSecEjecIntEx(boolean _secEjecIntEx) {
        secEjecIntEx = _secEjecIntEx;
        secEjecIntExModified = true;
        secEjecIntExNull = false;
    }

    /**
     * Nullifies the attribute secEjecIntEx.
     */
    public void setNullSecEjecIntEx() {
        secEjecIntEx = false;
        secEjecIntExModified = true;
        secEjecIntExNull = true;
    }

    /**
     * Sums all values of the attribute secEjecIntEx from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecIntEx from the database table.
     */
    public static double sumSecEjecIntEx(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_EX");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecIntEx is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecIntEx is null.
     */
    public boolean isNullSecEjecIntEx() {
        return secEjecIntExNull;
    }

    // -------------------------------------------------------
    // secEjecIntPt
    // -------------------------------------------------------
    private boolean secEjecIntPt;

    private boolean secEjecIntPtNull = true;
    private boolean secEjecIntPtModified = false;

    /**
     * Gets the attribute secEjecIntPt.
     *
     *@return the attribute secEjecIntPt.
     */
    public boolean getSecEjecIntPt() {
        return secEjecIntPt;
    }

    /**
     * Modifies the attribute secEjecIntPt.
     *
     *@param _secEjecIntPt the new value for the attribute secEjecIntPt.
     */
    public void setSecEjecIntPt(boolean _secEjecIntPt) {
        secEjecIntPt = _secEjecIntPt;
        secEjecIntPtModified = true;
        secEjecIntPtNull = false;
    }

    /**
     * Nullifies the attribute secEjecIntPt.
     */
    public void setNullSecEjecIntPt() {
        secEjecIntPt = false;
        secEjecIntPtModified = true;
        secEjecIntPtNull = true;
    }

    /**
     * Sums all values of the attribute secEjecIntPt from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecIntPt from the database table.
     */
    public static double sumSecEjecIntPt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_PT");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecIntPt is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecIntPt is null.
     */
    public boolean isNullSecEjecIntPt() {
        return secEjecIntPtNull;
    }

    // -------------------------------------------------------
    // secEjecIntBl
    // -------------------------------------------------------
    private boolean secEjecIntBl;

    private boolean secEjecIntBlNull = true;
    private boolean secEjecIntBlModified = false;

    /**
     * Gets the attribute secEjecIntBl.
     *
     *@return the attribute secEjecIntBl.
     */
    public boolean getSecEjecIntBl() {
        return secEjecIntBl;
    }

    /**
     * Modifies the attribute secEjecIntBl.
     *
     *@param _secEjecIntBl the new value for the attribute secEjecIntBl.
     */
    public void setSecEjecIntBl(boolean _secEjecIntBl) {
        secEjecIntBl = _secEjecIntBl;
        secEjecIntBlModified = true;
        secEjecIntBlNull = false;
    }

    /**
     * Nullifies the attribute secEjecIntBl.
     */
    public void setNullSecEjecIntBl() {
        secEjecIntBl = false;
        secEjecIntBlModified = true;
        secEjecIntBlNull = true;
    }

    /**
     * Sums all values of the attribute secEjecIntBl from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secEjecIntBl from the database table.
     */
    public static double sumSecEjecIntBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_BL");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secEjecIntBl is null.
     *
     *@return <CODE>true</CODE> if the attribute secEjecIntBl is null.
     */
    public boolean isNullSecEjecIntBl() {
        return secEjecIntBlNull;
    }

    // -------------------------------------------------------
    // secLevValvAb
    // -------------------------------------------------------
    private boolean secLevValvAb;

    private boolean secLevValvAbNull = true;
    private boolean secLevValvAbModified = false;

    /**
     * Gets the attribute secLevValvAb.
     *
     *@return the attribute secLevValvAb.
     */
    public boolean getSecLevValvAb() {
        return secLevValvAb;
    }

    /**
     * Modifies the attribute secLevValvAb.
     *
     *@param _secLevValvAb the new value for the attribute secLevValvAb.
     */
    public void setSecLevValvAb(boolean _secLevValvAb) {
        secLevValvAb = _secLevValvAb;
        secLevValvAbModified = true;
        secLevValvAbNull = false;
    }

    /**
     * Nullifies the attribute secLevValvAb.
     */
    public void setNullSecLevValvAb() {
        secLevValvAb = false;
        secLevValvAbModified = true;
        secLevValvAbNull = true;
    }

    /**
     * Sums all values of the attribute secLevValvAb from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevValvAb from the database table.
     */
    public static double sumSecLevValvAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_AB");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevValvAb is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevValvAb is null.
     */
    public boolean isNullSecLevValvAb() {
        return secLevValvAbNull;
    }

    // -------------------------------------------------------
    // secLevValvCe
    // -------------------------------------------------------
    private boolean secLevValvCe;

    private boolean secLevValvCeNull = true;
    private boolean secLevValvCeModified = false;

    /**
     * Gets the attribute secLevValvCe.
     *
     *@return the attribute secLevValvCe.
     */
    public boolean getSecLevValvCe() {
        return secLevValvCe;
    }

    /**
     * Modifies the attribute secLevValvCe.
     *
     *@param _secLevValvCe the new value for the attribute secLevValvCe.
     */
    public void setSecLevValvCe(boolean _secLevValvCe) {
        secLevValvCe = _secLevValvCe;
        secLevValvCeModified = true;
        secLevValvCeNull = false;
    }

    /**
     * Nullifies the attribute secLevValvCe.
     */
    public void setNullSecLevValvCe() {
        secLevValvCe = false;
        secLevValvCeModified = true;
        secLevValvCeNull = true;
    }

    /**
     * Sums all values of the attribute secLevValvCe from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevValvCe from the database table.
     */
    public static double sumSecLevValvCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_CE");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevValvCe is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevValvCe is null.
     */
    public boolean isNullSecLevValvCe() {
        return secLevValvCeNull;
    }

    // -------------------------------------------------------
    // secLevValvBl
    // -------------------------------------------------------
    private boolean secLevValvBl;

    private boolean secLevValvBlNull = true;
    private boolean secLevValvBlModified = false;

    /**
     * Gets the attribute secLevValvBl.
     *
     *@return the attribute secLevValvBl.
     */
    public boolean getSecLevValvBl() {
        return secLevValvBl;
    }

    /**
     * Modifies the attribute secLevValvBl.
     *
     *@param _secLevValvBl the new value for the attribute secLevValvBl.
     */
    public void setSecLevValvBl(boolean _secLevValvBl) {
        secLevValvBl = _secLevValvBl;
        secLevValvBlModified = true;
        secLevValvBlNull = false;
    }

    /**
     * Nullifies the attribute secLevValvBl.
     */
    public void setNullSecLevValvBl() {
        secLevValvBl = false;
        secLevValvBlModified = true;
        secLevValvBlNull = true;
    }

    /**
     * Sums all values of the attribute secLevValvBl from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevValvBl from the database table.
     */
    public static double sumSecLevValvBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_BL");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevValvBl is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevValvBl is null.
     */
    public boolean isNullSecLevValvBl() {
        return secLevValvBlNull;
    }

    // -------------------------------------------------------
    // secLevIntPt
    // -------------------------------------------------------
    private boolean secLevIntPt;

    private boolean secLevIntPtNull = true;
    private boolean secLevIntPtModified = false;

    /**
     * Gets the attribute secLevIntPt.
     *
     *@return the attribute secLevIntPt.
     */
    public boolean getSecLevIntPt() {
        return secLevIntPt;
    }

    /**
     * Modifies the attribute secLevIntPt.
     *
     *@param _secLevIntPt the new value for the attribute secLevIntPt.
     */
    public void setSecLevIntPt(boolean _secLevIntPt) {
        secLevIntPt = _secLevIntPt;
        secLevIntPtModified = true;
        secLevIntPtNull = false;
    }

    /**
     * Nullifies the attribute secLevIntPt.
     */
    public void setNullSecLevIntPt() {
        secLevIntPt = false;
        secLevIntPtModified = true;
        secLevIntPtNull = true;
    }

    /**
     * Sums all values of the attribute secLevIntPt from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevIntPt from the database table.
     */
    public static double sumSecLevIntPt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_PT");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevIntPt is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevIntPt is null.
     */
    public boolean isNullSecLevIntPt() {
        return secLevIntPtNull;
    }

    // -------------------------------------------------------
    // secLevIntBl
    // -------------------------------------------------------
    private boolean secLevIntBl;

    private boolean secLevIntBlNull = true;
    private boolean secLevIntBlModified = false;

    /**
     * Gets the attribute secLevIntBl.
     *
     *@return the attribute secLevIntBl.
     */
    public boolean getSecLevIntBl() {
        return secLevIntBl;
    }

    /**
     * Modifies the attribute secLevIntBl.
     *
     *@param _secLevIntBl the new value for the attribute secLevIntBl.
     */
    public void setSecLevIntBl(boolean _secLevIntBl) {
        secLevIntBl = _secLevIntBl;
        secLevIntBlModified = true;
        secLevIntBlNull = false;
    }

    /**
     * Nullifies the attribute secLevIntBl.
     */
    public void setNullSecLevIntBl() {
        secLevIntBl = false;
        secLevIntBlModified = true;
        secLevIntBlNull = true;
    }

    /**
     * Sums all values of the attribute secLevIntBl from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevIntBl from the database table.
     */
    public static double sumSecLevIntBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_BL");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevIntBl is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevIntBl is null.
     */
    public boolean isNullSecLevIntBl() {
        return secLevIntBlNull;
    }

    // -------------------------------------------------------
    // secLevIntAb
    // -------------------------------------------------------
    private boolean secLevIntAb;

    private boolean secLevIntAbNull = true;
    private boolean secLevIntAbModified = false;

    /**
     * Gets the attribute secLevIntAb.
     *
     *@return the attribute secLevIntAb.
     */
    public boolean getSecLevIntAb() {
        return secLevIntAb;
    }

    /**
     * Modifies the attribute secLevIntAb.
     *
     *@param _secLevIntAb the new value for the attribute secLevIntAb.
     */
    public void setSecLevIntAb(boolean _secLevIntAb) {
        secLevIntAb = _secLevIntAb;
        secLevIntAbModified = true;
        secLevIntAbNull = false;
    }

    /**
     * Nullifies the attribute secLevIntAb.
     */
    public void setNullSecLevIntAb() {
        secLevIntAb = false;
        secLevIntAbModified = true;
        secLevIntAbNull = true;
    }

    /**
     * Sums all values of the attribute secLevIntAb from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevIntAb from the database table.
     */
    public static double sumSecLevIntAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_AB");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevIntAb is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevIntAb is null.
     */
    public boolean isNullSecLevIntAb() {
        return secLevIntAbNull;
    }

    // -------------------------------------------------------
    // secLevIntCe
    // -------------------------------------------------------
    private boolean secLevIntCe;

    private boolean secLevIntCeNull = true;
    private boolean secLevIntCeModified = false;

    /**
     * Gets the attribute secLevIntCe.
     *
     *@return the attribute secLevIntCe.
     */
    public boolean getSecLevIntCe() {
        return secLevIntCe;
    }

    /**
     * Modifies the attribute secLevIntCe.
     *
     *@param _secLevIntCe the new value for the attribute secLevIntCe.
     */
    public void setSecLevIntCe(boolean _secLevIntCe) {
        secLevIntCe = _secLevIntCe;
        secLevIntCeModified = true;
        secLevIntCeNull = false;
    }

    /**
     * Nullifies the attribute secLevIntCe.
     */
    public void setNullSecLevIntCe() {
        secLevIntCe = false;
        secLevIntCeModified = true;
        secLevIntCeNull = true;
    }

    /**
     * Sums all values of the attribute secLevIntCe from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevIntCe from the database table.
     */
    public static double sumSecLevIntCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_CE");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevIntCe is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevIntCe is null.
     */
    public boolean isNullSecLevIntCe() {
        return secLevIntCeNull;
    }

    // -------------------------------------------------------
    // secLevIntEx
    // -------------------------------------------------------
    private boolean secLevIntEx;

    private boolean secLevIntExNull = true;
    private boolean secLevIntExModified = false;

    /**
     * Gets the attribute secLevIntEx.
     *
     *@return the attribute secLevIntEx.
     */
    public boolean getSecLevIntEx() {
        return secLevIntEx;
    }

    /**
     * Modifies the attribute secLevIntEx.
     *
     *@param _secLevIntEx the new value for the attribute secLevIntEx.
     */
    public void setSecLevIntEx(boolean _secLevIntEx) {
        secLevIntEx = _secLevIntEx;
        secLevIntExModified = true;
        secLevIntExNull = false;
    }

    /**
     * Nullifies the attribute secLevIntEx.
     */
    public void setNullSecLevIntEx() {
        secLevIntEx = false;
        secLevIntExModified = true;
        secLevIntExNull = true;
    }

    /**
     * Sums all values of the attribute secLevIntEx from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute secLevIntEx from the database table.
     */
    public static double sumSecLevIntEx(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_EX");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute secLevIntEx is null.
     *
     *@return <CODE>true</CODE> if the attribute secLevIntEx is null.
     */
    public boolean isNullSecLevIntEx() {
        return secLevIntExNull;
    }

    // -------------------------------------------------------
    // observaciones
    // -------------------------------------------------------
    private String observaciones;

    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    /**
     * Gets the attribute observaciones.
     *
     *@return the attribute observaciones.
     */
    public String getObservaciones() {
        if (observaciones == null)
            return "";
        if (observaciones.equals("null"))
            return "";
        return observaciones;
    }

    /**
     * Modifies the attribute observaciones.
     *
     *@param _observaciones the new value for the attribute observaciones.
     */
    public void setObservaciones(String _observaciones) {
        observaciones = _observaciones;
        observacionesModified = true;

        if (observaciones == null) {
            observacionesNull = true;
        } else {
            observacionesNull = false;
        }
    }

    /**
     * Nullifies the attribute observaciones.
     */
    public void setNullObservaciones() {
        observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute observaciones is null.
     *
     *@return <CODE>true</CODE> if the attribute observaciones is null.
     */
    public boolean isNullObservaciones() {
        return observacionesNull;
    }

    // -------------------------------------------------------
    // ordenLev
    // -------------------------------------------------------
    private long ordenLev;

    private boolean ordenLevNull = true;
    private boolean ordenLevModified = false;

    /**
     * Gets the attribute ordenLev.
     *
     *@return the attribute ordenLev.
     */
    public long getOrdenLev() {
        return ordenLev;
    }

    /**
     * Modifies the attribute ordenLev.
     *
     *@param _ordenLev the new value for the attribute ordenLev.
     */
    public void setOrdenLev(long _ordenLev) {
        ordenLev = _ordenLev;
        ordenLevModified = true;
        ordenLevNull = false;
    }

    /**
     * Nullifies the attribute ordenLev.
     */
    public void setNullOrdenLev() {
        ordenLev = 0;
        ordenLevModified = true;
        ordenLevNull = true;
    }

    /**
     * Sums all values of the attribute ordenLev from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute ordenLev from the database table.
     */
    public static double sumOrdenLev(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ORDEN_LEV");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute ordenLev is null.
     *
     *@return <CODE>true</CODE> if the attribute ordenLev is null.
     */
    public boolean isNullOrdenLev() {
        return ordenLevNull;
    }

    // -------------------------------------------------------
    // indAutorizado
    // -------------------------------------------------------
    private boolean indAutorizado;

    private boolean indAutorizadoNull = true;
    private boolean indAutorizadoModified = false;

    /**
     * Gets the attribute indAutorizado.
     *
     *@return the attribute indAutorizado.
     */
    public boolean getIndAutorizado() {
        return indAutorizado;
    }

    /**
     * Modifies the attribute indAutorizado.
     *
     *@param _indAutorizado the new value for the attribute indAutorizado.
     */
    public void setIndAutorizado(boolean _indAutorizado) {
        indAutorizado = _indAutorizado;
        indAutorizadoModified = true;
        indAutorizadoNull = false;
    }

    /**
     * Nullifies the attribute indAutorizado.
     */
    public void setNullIndAutorizado() {
        indAutorizado = false;
        indAutorizadoModified = true;
        indAutorizadoNull = true;
    }

    /**
     * Sums all values of the attribute indAutorizado from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute indAutorizado from the database table.
     */
    public static double sumIndAutorizado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_AUTORIZADO");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute indAutorizado is null.
     *
     *@return <CODE>true</CODE> if the attribute indAutorizado is null.
     */
    public boolean isNullIndAutorizado() {
        return indAutorizadoNull;
    }

    // -------------------------------------------------------
    // otrosEjec
    // -------------------------------------------------------
    private String otrosEjec;

    private boolean otrosEjecNull = true;
    private boolean otrosEjecModified = false;

    /**
     * Gets the attribute otrosEjec.
     *
     *@return the attribute otrosEjec.
     */
    public String getOtrosEjec() {
        if (otrosEjec == null)
            return "";
        if (otrosEjec.equals("null"))
            return "";
        return otrosEjec;
    }

    /**
     * Modifies the attribute otrosEjec.
     *
     *@param _otrosEjec the new value for the attribute otrosEjec.
     */
    public void setOtrosEjec(String _otrosEjec) {
        otrosEjec = _otrosEjec;
        otrosEjecModified = true;

        if (otrosEjec == null) {
            otrosEjecNull = true;
        } else {
            otrosEjecNull = false;
        }
    }

    /**
     * Nullifies the attribute otrosEjec.
     */
    public void setNullOtrosEjec() {
        otrosEjec = null;
        otrosEjecModified = true;
        otrosEjecNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute otrosEjec is null.
     *
     *@return <CODE>true</CODE> if the attribute otrosEjec is null.
     */
    public boolean isNullOtrosEjec() {
        return otrosEjecNull;
    }

    // -------------------------------------------------------
    // otrosLev
    // -------------------------------------------------------
    private String otrosLev;

    private boolean otrosLevNull = true;
    private boolean otrosLevModified = false;

    /**
     * Gets the attribute otrosLev.
     *
     *@return the attribute otrosLev.
     */
    public String getOtrosLev() {
        if (otrosLev == null)
            return "";
        if (otrosLev.equals("null"))
            return "";
        return otrosLev;
    }

    /**
     * Modifies the attribute otrosLev.
     *
     *@param _otrosLev the new value for the attribute otrosLev.
     */
    public void setOtrosLev(String _otrosLev) {
        otrosLev = _otrosLev;
        otrosLevModified = true;

        if (otrosLev == null) {
            otrosLevNull = true;
        } else {
            otrosLevNull = false;
        }
    }

    /**
     * Nullifies the attribute otrosLev.
     */
    public void setNullOtrosLev() {
        otrosLev = null;
        otrosLevModified = true;
        otrosLevNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute otrosLev is null.
     *
     *@return <CODE>true</CODE> if the attribute otrosLev is null.
     */
    public boolean isNullOtrosLev() {
        return otrosLevNull;
    }

    // -------------------------------------------------------
    // itemF
    // -------------------------------------------------------
    private String itemF;

    private boolean itemFNull = true;
    private boolean itemFModified = false;

    /**
     * Gets the attribute itemF.
     *
     *@return the attribute itemF.
     */
    public String getItemF() {
        if (itemF == null)
            return "";
        if (itemF.equals("null"))
            return "";
        return itemF;
    }

    /**
     * Modifies the attribute itemF.
     *
     *@param _itemF the new value for the attribute itemF.
     */
    public void setItemF(String _itemF) {
        itemF = _itemF;
        itemFModified = true;

        if (itemF == null) {
            itemFNull = true;
        } else {
            itemFNull = false;
        }
    }

    /**
     * Nullifies the attribute itemF.
     */
    public void setNullItemF() {
        itemF = null;
        itemFModified = true;
        itemFNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute itemF is null.
     *
     *@return <CODE>true</CODE> if the attribute itemF is null.
     */
    public boolean isNullItemF() {
        return itemFNull;
    }

    // -------------------------------------------------------
    // idSecuencialElementos
    // -------------------------------------------------------
    private long idSecuencialElementos;

    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    /**
     * Gets the attribute idSecuencialElementos.
     *
     *@return the attribute idSecuencialElementos.
     */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    /**
     * Modifies the attribute idSecuencialElementos.
     *
     *@param _idSecuencialElementos the new value for the attribute idSecuencialElementos.
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Nullifies the attribute idSecuencialElementos.
     */
    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Sums all values of the attribute idSecuencialElementos from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute idSecuencialElementos from the database table.
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute idSecuencialElementos is null.
     *
     *@return <CODE>true</CODE> if the attribute idSecuencialElementos is null.
     */
    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    // -------------------------------------------------------
    // nomFuncional
    // -------------------------------------------------------
    private String nomFuncional;

    private boolean nomFuncionalNull = true;
    private boolean nomFuncionalModified = false;

    /**
     * Gets the attribute nomFuncional.
     *
     *@return the attribute nomFuncional.
     */
    public String getNomFuncional() {
        if (nomFuncional == null)
            return "";
        if (nomFuncional.equals("null"))
            return "";
        return nomFuncional;
    }

    /**
     * Modifies the attribute nomFuncional.
     *
     *@param _nomFuncional the new value for the attribute nomFuncional.
     */
    public void setNomFuncional(String _nomFuncional) {
        nomFuncional = _nomFuncional;
        nomFuncionalModified = true;

        if (nomFuncional == null) {
            nomFuncionalNull = true;
        } else {
            nomFuncionalNull = false;
        }
    }

    /**
     * Nullifies the attribute nomFuncional.
     */
    public void setNullNomFuncional() {
        nomFuncional = null;
        nomFuncionalModified = true;
        nomFuncionalNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute nomFuncional is null.
     *
     *@return <CODE>true</CODE> if the attribute nomFuncional is null.
     */
    public boolean isNullNomFuncional() {
        return nomFuncionalNull;
    }

    // -------------------------------------------------------
    // relTar
    // -------------------------------------------------------
    private long relTar;

    private boolean relTarNull = true;
    private boolean relTarModified = false;

    /**
     * Gets the attribute relTar.
     *
     *@return the attribute relTar.
     */
    public long getRelTar() {
        return relTar;
    }

    /**
     * Modifies the attribute relTar.
     *
     *@param _relTar the new value for the attribute relTar.
     */
    public void setRelTar(long _relTar) {
        relTar = _relTar;
        relTarModified = true;
        relTarNull = false;
    }

    /**
     * Nullifies the attribute relTar.
     */
    public void setNullRelTar() {
        relTar = 0;
        relTarModified = true;
        relTarNull = true;
    }

    /**
     * Sums all values of the attribute relTar from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute relTar from the database table.
     */
    public static double sumRelTar(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REL_TAR");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute relTar is null.
     *
     *@return <CODE>true</CODE> if the attribute relTar is null.
     */
    public boolean isNullRelTar() {
        return relTarNull;
    }

    // -------------------------------------------------------
    // candado
    // -------------------------------------------------------
    private String candado;

    private boolean candadoNull = true;
    private boolean candadoModified = false;

    /**
     * Gets the attribute candado.
     *
     *@return the attribute candado.
     */
    public String getCandado() {
        if (candado == null)
            return "";
        if (candado.equals("null"))
            return "";
        return candado;
    }

    /**
     * Modifies the attribute candado.
     *
     *@param _candado the new value for the attribute candado.
     */
    public void setCandado(String _candado) {
        candado = _candado;
        candadoModified = true;

        if (candado == null) {
            candadoNull = true;
        } else {
            candadoNull = false;
        }
    }

    /**
     * Nullifies the attribute candado.
     */
    public void setNullCandado() {
        candado = null;
        candadoModified = true;
        candadoNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute candado is null.
     *
     *@return <CODE>true</CODE> if the attribute candado is null.
     */
    public boolean isNullCandado() {
        return candadoNull;
    }

    // -------------------------------------------------------
    // usuarioModif
    // -------------------------------------------------------
    private String usuarioModif;

    private boolean usuarioModifNull = true;
    private boolean usuarioModifModified = false;

    /**
     * Gets the attribute usuarioModif.
     *
     *@return the attribute usuarioModif.
     */
    public String getUsuarioModif() {
        if (usuarioModif == null)
            return "";
        if (usuarioModif.equals("null"))
            return "";
        return usuarioModif;
    }

    /**
     * Modifies the attribute usuarioModif.
     *
     *@param _usuarioModif the new value for the attribute usuarioModif.
     */
    public void setUsuarioModif(String _usuarioModif) {
        usuarioModif = _usuarioModif;
        usuarioModifModified = true;

        if (usuarioModif == null) {
            usuarioModifNull = true;
        } else {
            usuarioModifNull = false;
        }
    }

    /**
     * Nullifies the attribute usuarioModif.
     */
    public void setNullUsuarioModif() {
        usuarioModif = null;
        usuarioModifModified = true;
        usuarioModifNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute usuarioModif is null.
     *
     *@return <CODE>true</CODE> if the attribute usuarioModif is null.
     */
    public boolean isNullUsuarioModif() {
        return usuarioModifNull;
    }

    // -------------------------------------------------------
    // frontera
    // -------------------------------------------------------
    private boolean frontera;

    private boolean fronteraNull = true;
    private boolean fronteraModified = false;

    /**
     * Gets the attribute frontera.
     *
     *@return the attribute frontera.
     */
    public boolean getFrontera() {
        return frontera;
    }

    /**
     * Modifies the attribute frontera.
     *
     *@param _frontera the new value for the attribute frontera.
     */
    public void setFrontera(boolean _frontera) {
        frontera = _frontera;
        fronteraModified = true;
        fronteraNull = false;
    }

    /**
     * Nullifies the attribute frontera.
     */
    public void setNullFrontera() {
        frontera = false;
        fronteraModified = true;
        fronteraNull = true;
    }

    /**
     * Sums all values of the attribute frontera from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute frontera from the database table.
     */
    public static double sumFrontera(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FRONTERA");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute frontera is null.
     *
     *@return <CODE>true</CODE> if the attribute frontera is null.
     */
    public boolean isNullFrontera() {
        return fronteraNull;
    }

    // -------------------------------------------------------
    // manRealizConsig
    // -------------------------------------------------------
    private boolean manRealizConsig;

    private boolean manRealizConsigNull = true;
    private boolean manRealizConsigModified = false;

    /**
     * Gets the attribute manRealizConsig.
     *
     *@return the attribute manRealizConsig.
     */
    public boolean getManRealizConsig() {
        return manRealizConsig;
    }

    /**
     * Modifies the attribute manRealizConsig.
     *
     *@param _manRealizConsig the new value for the attribute manRealizConsig.
     */
    public void setManRealizConsig(boolean _manRealizConsig) {
        manRealizConsig = _manRealizConsig;
        manRealizConsigModified = true;
        manRealizConsigNull = false;
    }

    /**
     * Nullifies the attribute manRealizConsig.
     */
    public void setNullManRealizConsig() {
        manRealizConsig = false;
        manRealizConsigModified = true;
        manRealizConsigNull = true;
    }

    /**
     * Sums all values of the attribute manRealizConsig from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute manRealizConsig from the database table.
     */
    public static double sumManRealizConsig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MAN_REALIZ_CONSIG");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute manRealizConsig is null.
     *
     *@return <CODE>true</CODE> if the attribute manRealizConsig is null.
     */
    public boolean isNullManRealizConsig() {
        return manRealizConsigNull;
    }

    // -------------------------------------------------------
    // fecHorConsig
    // -------------------------------------------------------
    private Date fecHorConsig;

    private boolean fecHorConsigNull = true;
    private boolean fecHorConsigModified = false;

    /**
     * Gets the attribute fecHorConsig.
     *
     *@return the attribute fecHorConsig.
     */
    public Date getFecHorConsig() {
        return fecHorConsig;
    }

    /**
     * Modifies the attribute fecHorConsig.
     *
     *@param _fecHorConsig the new value for the attribute fecHorConsig.
     */
    public void setFecHorConsig(Date _fecHorConsig) {
        fecHorConsig = SQLLanguageHelper.simpleDateWithoutTime(_fecHorConsig);
        fecHorConsigModified = true;

        if (fecHorConsig == null) {
            fecHorConsigNull = true;
        } else {
            fecHorConsigNull = false;
        }
    }

    /**
     * Modifies the attribute fecHorConsig, but this setter does not change the time part of the date parameter.
     *
     *@param _fecHorConsig the new value for the attribute fecHorConsig.
     */
    public void setFecHorConsigExtended(Date _fecHorConsig) {
        fecHorConsig = _fecHorConsig;
        fecHorConsigModified = true;

        if (fecHorConsig == null) {
            fecHorConsigNull = true;
        } else {
            fecHorConsigNull = false;
        }
    }

    /**
     * Nullifies the attribute fecHorConsig.
     */
    public void setNullFecHorConsig() {
        fecHorConsig = null;
        fecHorConsigModified = true;
        fecHorConsigNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute fecHorConsig is null.
     *
     *@return <CODE>true</CODE> if the attribute fecHorConsig is null.
     */
    public boolean isNullFecHorConsig() {
        return fecHorConsigNull;
    }

    // -------------------------------------------------------
    // manRealizDescons
    // -------------------------------------------------------
    private boolean manRealizDescons;

    private boolean manRealizDesconsNull = true;
    private boolean manRealizDesconsModified = false;

    /**
     * Gets the attribute manRealizDescons.
     *
     *@return the attribute manRealizDescons.
     */
    public boolean getManRealizDescons() {
        return manRealizDescons;
    }

    /**
     * Modifies the attribute manRealizDescons.
     *
     *@param _manRealizDescons the new value for the attribute manRealizDescons.
     */
    public void setManRealizDescons(boolean _manRealizDescons) {
        manRealizDescons = _manRealizDescons;
        manRealizDesconsModified = true;
        manRealizDesconsNull = false;
    }

    /**
     * Nullifies the attribute manRealizDescons.
     */
    public void setNullManRealizDescons() {
        manRealizDescons = false;
        manRealizDesconsModified = true;
        manRealizDesconsNull = true;
    }

    /**
     * Sums all values of the attribute manRealizDescons from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute manRealizDescons from the database table.
     */
    public static double sumManRealizDescons(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MAN_REALIZ_DESCONS");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute manRealizDescons is null.
     *
     *@return <CODE>true</CODE> if the attribute manRealizDescons is null.
     */
    public boolean isNullManRealizDescons() {
        return manRealizDesconsNull;
    }

    // -------------------------------------------------------
    // fecHorDescons
    // -------------------------------------------------------
    private Date fecHorDescons;

    private boolean fecHorDesconsNull = true;
    private boolean fecHorDesconsModified = false;

    /**
     * Gets the attribute fecHorDescons.
     *
     *@return the attribute fecHorDescons.
     */
    public Date getFecHorDescons() {
        return fecHorDescons;
    }

    /**
     * Modifies the attribute fecHorDescons.
     *
     *@param _fecHorDescons the new value for the attribute fecHorDescons.
     */
    public void setFecHorDescons(Date _fecHorDescons) {
        fecHorDescons = SQLLanguageHelper.simpleDateWithoutTime(_fecHorDescons);
        fecHorDesconsModified = true;

        if (fecHorDescons == null) {
            fecHorDesconsNull = true;
        } else {
            fecHorDesconsNull = false;
        }
    }

    /**
     * Modifies the attribute fecHorDescons, but this setter does not change the time part of the date parameter.
     *
     *@param _fecHorDescons the new value for the attribute fecHorDescons.
     */
    public void setFecHorDesconsExtended(Date _fecHorDescons) {
        fecHorDescons = _fecHorDescons;
        fecHorDesconsModified = true;

        if (fecHorDescons == null) {
            fecHorDesconsNull = true;
        } else {
            fecHorDesconsNull = false;
        }
    }

    /**
     * Nullifies the attribute fecHorDescons.
     */
    public void setNullFecHorDescons() {
        fecHorDescons = null;
        fecHorDesconsModified = true;
        fecHorDesconsNull = true;
    }

    /**
     * Returns <CODE>true</CODE> if the attribute fecHorDescons is null.
     *
     *@return <CODE>true</CODE> if the attribute fecHorDescons is null.
     */
    public boolean isNullFecHorDescons() {
        return fecHorDesconsNull;
    }

    // -------------------------------------------------------
    // indSecConsig
    // -------------------------------------------------------
    private boolean indSecConsig;

    private boolean indSecConsigNull = true;
    private boolean indSecConsigModified = false;

    /**
     * Gets the attribute indSecConsig.
     *
     *@return the attribute indSecConsig.
     */
    public boolean getIndSecConsig() {
        return indSecConsig;
    }

    /**
     * Modifies the attribute indSecConsig.
     *
     *@param _indSecConsig the new value for the attribute indSecConsig.
     */
    public void setIndSecConsig(boolean _indSecConsig) {
        indSecConsig = _indSecConsig;
        indSecConsigModified = true;
        indSecConsigNull = false;
    }

    /**
     * Nullifies the attribute indSecConsig.
     */
    public void setNullIndSecConsig() {
        indSecConsig = false;
        indSecConsigModified = true;
        indSecConsigNull = true;
    }

    /**
     * Sums all values of the attribute indSecConsig from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute indSecConsig from the database table.
     */
    public static double sumIndSecConsig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_SEC_CONSIG");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute indSecConsig is null.
     *
     *@return <CODE>true</CODE> if the attribute indSecConsig is null.
     */
    public boolean isNullIndSecConsig() {
        return indSecConsigNull;
    }

    // -------------------------------------------------------
    // indPosArriba
    // -------------------------------------------------------
    private boolean indPosArriba;

    private boolean indPosArribaNull = true;
    private boolean indPosArribaModified = false;

    /**
     * Gets the attribute indPosArriba.
     *
     *@return the attribute indPosArriba.
     */
    public boolean getIndPosArriba() {
        return indPosArriba;
    }

    /**
     * Modifies the attribute indPosArriba.
     *
     *@param _indPosArriba the new value for the attribute indPosArriba.
     */
    public void setIndPosArriba(boolean _indPosArriba) {
        indPosArriba = _indPosArriba;
        indPosArribaModified = true;
        indPosArribaNull = false;
    }

    /**
     * Nullifies the attribute indPosArriba.
     */
    public void setNullIndPosArriba() {
        indPosArriba = false;
        indPosArribaModified = true;
        indPosArribaNull = true;
    }

    /**
     * Sums all values of the attribute indPosArriba from the database table.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the attribute indPosArriba from the database table.
     */
    public static double sumIndPosArriba(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_POS_ARRIBA");
    }

    /**
     * Returns <CODE>true</CODE> if the attribute indPosArriba is null.
     *
     *@return <CODE>true</CODE> if the attribute indPosArriba is null.
     */
    public boolean isNullIndPosArriba() {
        return indPosArribaNull;
    }

    // -------------------------------------------------------
    // Other methods
    // -------------------------------------------------------
    public CenopePtccHcoLaa copy() {
        CenopePtccHcoLaa newObj = new CenopePtccHcoLaa();
        if (idPtccHcoLaaNull) {
            newObj.setNullIdPtccHcoLaa();
        } else {
            newObj.setIdPtccHcoLaa(getIdPtccHcoLaa());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idHcoPermTrabajoNull) {
            newObj.setNullIdHcoPermTrabajo();
        } else {
            newObj.setIdHcoPermTrabajo(getIdHcoPermTrabajo());
        }
        if (indAccionTarjetaNull) {
            newObj.setNullIndAccionTarjeta();
        } else {
            newObj.setIndAccionTarjeta(getIndAccionTarjeta());
        }
        if (orderEjecNull) {
            newObj.setNullOrderEjec();
        } else {
            newObj.setOrderEjec(getOrderEjec());
        }
        if (numTarjetaNull) {
            newObj.setNullNumTarjeta();
        } else {
            newObj.setNumTarjeta(getNumTarjeta());
        }
        if (kksNull) {
            newObj.setNullKks();
        } else {
            newObj.setKks(getKks());
        }
        if (secEjecValvAbNull) {
            newObj.setNullSecEjecValvAb();
        } else {
            newObj.setSecEjecValvAb(getSecEjecValvAb());
        }
        if (secEjecValvCeNull) {
            newObj.setNullSecEjecValvCe();
        } else {
            newObj.setSecEjecValvCe(getSecEjecValvCe());
        }
        if (secEjecValvBlNull) {
            newObj.setNullSecEjecValvBl();
        } else {
            newObj.setSecEjecValvBl(getSecEjecValvBl());
        }
        if (secEjecIntAbNull) {
            newObj.setNullSecEjecIntAb();
        } else {
            newObj.setSecEjecIntAb(getSecEjecIntAb());
        }
        if (secEjecIntCeNull) {
            newObj.setNullSecEjecIntCe();
        } else {
            newObj.setSecEjecIntCe(getSecEjecIntCe());
        }
        if (secEjecIntExNull) {
            newObj.setNullSecEjecIntEx();
        } else {
            newObj.setSecEjecIntEx(getSecEjecIntEx());
        }
        if (secEjecIntPtNull) {
            newObj.setNullSecEjecIntPt();
        } else {
            newObj.setSecEjecIntPt(getSecEjecIntPt());
        }
        if (secEjecIntBlNull) {
            newObj.setNullSecEjecIntBl();
        } else {
            newObj.setSecEjecIntBl(getSecEjecIntBl());
        }
        if (secLevValvAbNull) {
            newObj.setNullSecLevValvAb();
        } else {
            newObj.setSecLevValvAb(getSecLevValvAb());
        }
        if (secLevValvCeNull) {
            newObj.setNullSecLevValvCe();
        } else {
            newObj.setSecLevValvCe(getSecLevValvCe());
        }
        if (secLevValvBlNull) {
            newObj.setNullSecLevValvBl();
        } else {
            newObj.setSecLevValvBl(getSecLevValvBl());
        }
        if (secLevIntPtNull) {
            newObj.setNullSecLevIntPt();
        } else {
            newObj.setSecLevIntPt(getSecLevIntPt());
        }
        if (secLevIntBlNull) {
            newObj.setNullSecLevIntBl();
        } else {
            newObj.setSecLevIntBl(getSecLevIntBl());
        }
        if (secLevIntAbNull) {
            newObj.setNullSecLevIntAb();
        } else {
            newObj.setSecLevIntAb(getSecLevIntAb());
        }
        if (secLevIntCeNull) {
            newObj.setNullSecLevIntCe();
        } else {
            newObj.setSecLevIntCe(getSecLevIntCe());
        }
        if (secLevIntExNull) {
            newObj.setNullSecLevIntEx();
        } else {
            newObj.setSecLevIntEx(getSecLevIntEx());
        }
        if (observacionesNull) {
            newObj.setNullObservaciones();
        } else {
            newObj.setObservaciones(getObservaciones());
        }
        if (ordenLevNull) {
            newObj.setNullOrdenLev();
        } else {
            newObj.setOrdenLev(getOrdenLev());
        }
        if (indAutorizadoNull) {
            newObj.setNullIndAutorizado();
        } else {
            newObj.setIndAutorizado(getIndAutorizado());
        }
        if (otrosEjecNull) {
            newObj.setNullOtrosEjec();
        } else {
            newObj.setOtrosEjec(getOtrosEjec());
        }
        if (otrosLevNull) {
            newObj.setNullOtrosLev();
        } else {
            newObj.setOtrosLev(getOtrosLev());
        }
        if (itemFNull) {
            newObj.setNullItemF();
        } else {
            newObj.setItemF(getItemF());
        }
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if (nomFuncionalNull) {
            newObj.setNullNomFuncional();
        } else {
            newObj.setNomFuncional(getNomFuncional());
        }
        if (relTarNull) {
            newObj.setNullRelTar();
        } else {
            newObj.setRelTar(getRelTar());
        }
        if (candadoNull) {
            newObj.setNullCandado();
        } else {
            newObj.setCandado(getCandado());
        }
        if (usuarioModifNull) {
            newObj.setNullUsuarioModif();
        } else {
            newObj.setUsuarioModif(getUsuarioModif());
        }
        if (fronteraNull) {
            newObj.setNullFrontera();
        } else {
            newObj.setFrontera(getFrontera());
        }
        if (manRealizConsigNull) {
            newObj.setNullManRealizConsig();
        } else {
            newObj.setManRealizConsig(getManRealizConsig());
        }
        if (fecHorConsigNull) {
            newObj.setNullFecHorConsig();
        } else {
            newObj.setFecHorConsigExtended(getFecHorConsig());
        }
        if (manRealizDesconsNull) {
            newObj.setNullManRealizDescons();
        } else {
            newObj.setManRealizDescons(getManRealizDescons());
        }
        if (fecHorDesconsNull) {
            newObj.setNullFecHorDescons();
        } else {
            newObj.setFecHorDesconsExtended(getFecHorDescons());
        }
        if (indSecConsigNull) {
            newObj.setNullIndSecConsig();
        } else {
            newObj.setIndSecConsig(getIndSecConsig());
        }
        if (indPosArribaNull) {
            newObj.setNullIndPosArriba();
        } else {
            newObj.setIndPosArriba(getIndPosArriba());
        }
        return newObj;
    }

    protected void resetModifiedFlags() {
        idPtccHcoLaaModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idHcoPermTrabajoModified = false;
        indAccionTarjetaModified = false;
        orderEjecModified = false;
        numTarjetaModified = false;
        kksModified = false;
        secEjecValvAbModified = false;
        secEjecValvCeModified = false;
        secEjecValvBlModified = false;
        secEjecIntAbModified = false;
        secEjecIntCeModified = false;
        secEjecIntExModified = false;
        secEjecIntPtModified = false;
        secEjecIntBlModified = false;
        secLevValvAbModified = false;
        secLevValvCeModified = false;
        secLevValvBlModified = false;
        secLevIntPtModified = false;
        secLevIntBlModified = false;
        secLevIntAbModified = false;
        secLevIntCeModified = false;
        secLevIntExModified = false;
        observacionesModified = false;
        ordenLevModified = false;
        indAutorizadoModified = false;
        otrosEjecModified = false;
        otrosLevModified = false;
        itemFModified = false;
        idSecuencialElementosModified = false;
        nomFuncionalModified = false;
        relTarModified = false;
        candadoModified = false;
        usuarioModifModified = false;
        fronteraModified = false;
        manRealizConsigModified = false;
        fecHorConsigModified = false;
        manRealizDesconsModified = false;
        fecHorDesconsModified = false;
        indSecConsigModified = false;
        indPosArribaModified = false;
    }

    protected void setModifiedFlags() {
        idPtccHcoLaaModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idHcoPermTrabajoModified = true;
        indAccionTarjetaModified = true;
        orderEjecModified = true;
        numTarjetaModified = true;
        kksModified = true;
        secEjecValvAbModified = true;
        secEjecValvCeModified = true;
        secEjecValvBlModified = true;
        secEjecIntAbModified = true;
        secEjecIntCeModified = true;
        secEjecIntExModified = true;
        secEjecIntPtModified = true;
        secEjecIntBlModified = true;
        secLevValvAbModified = true;
        secLevValvCeModified = true;
        secLevValvBlModified = true;
        secLevIntPtModified = true;
        secLevIntBlModified = true;
        secLevIntAbModified = true;
        secLevIntCeModified = true;
        secLevIntExModified = true;
        observacionesModified = true;
        ordenLevModified = true;
        indAutorizadoModified = true;
        otrosEjecModified = true;
        otrosLevModified = true;
        itemFModified = true;
        idSecuencialElementosModified = true;
        nomFuncionalModified = true;
        relTarModified = true;
        candadoModified = true;
        usuarioModifModified = true;
        fronteraModified = true;
        manRealizConsigModified = true;
        fecHorConsigModified = true;
        manRealizDesconsModified = true;
        fecHorDesconsModified = true;
        indSecConsigModified = true;
        indPosArribaModified = true;
    }

    /**
     * Save an object in the database.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(739);
        StringBuffer strValues = new StringBuffer(135);
        char cFirstTime = ' ';

        if (idPtccHcoLaaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PTCC_HCO_LAA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idHcoPermTrabajoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_HCO_PERM_TRABAJO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (indAccionTarjetaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ACCION_TARJETA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (orderEjecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDER_EJEC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numTarjetaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_TARJETA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (kksModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("KKS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecValvAbModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_VALV_AB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecValvCeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_VALV_CE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecValvBlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_VALV_BL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecIntAbModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_INT_AB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecIntCeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_INT_CE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecIntExModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_INT_EX");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecIntPtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_INT_PT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secEjecIntBlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_EJEC_INT_BL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevValvAbModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_VALV_AB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevValvCeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_VALV_CE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevValvBlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_VALV_BL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevIntPtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_INT_PT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevIntBlModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_INT_BL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevIntAbModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_INT_AB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevIntCeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_INT_CE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (secLevIntExModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEC_LEV_INT_EX");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (observacionesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (ordenLevModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN_LEV");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (indAutorizadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_AUTORIZADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (otrosEjecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OTROS_EJEC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (otrosLevModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OTROS_LEV");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (itemFModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ITEM_F");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (nomFuncionalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOM_FUNCIONAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (relTarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REL_TAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (candadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CANDADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (usuarioModifModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO_MODIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fronteraModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FRONTERA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (manRealizConsigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MAN_REALIZ_CONSIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorConsigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CONSIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (manRealizDesconsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MAN_REALIZ_DESCONS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorDesconsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_DESCONS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (indSecConsigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_SEC_CONSIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (indPosArribaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_POS_ARRIBA");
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

        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_HCO_LAA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idPtccHcoLaaModified) {
                if (idPtccHcoLaaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPtccHcoLaa);
                }
                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }

            if (idHcoPermTrabajoModified) {
                if (idHcoPermTrabajoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idHcoPermTrabajo);
                }
                iIndex++;
            }

            if (indAccionTarjetaModified) {
                if (indAccionTarjetaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, indAccionTarjeta);
                }
                iIndex++;
            }

            if (orderEjecModified) {
                if (orderEjecNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, orderEjec);
                }
                iIndex++;
            }

            if (numTarjetaModified) {
                if (numTarjetaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, numTarjeta);
                }
                iIndex++;
            }

            if (kksModified) {
                if (kksNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, kks);
                }
                iIndex++;
            }

            if (secEjecValvAbModified) {
                if (secEjecValvAbNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecValvAb) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecValvCeModified) {
                if (secEjecValvCeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecValvCe) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecValvBlModified) {
                if (secEjecValvBlNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecValvBl) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecIntAbModified) {
                if (secEjecIntAbNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecIntAb) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecIntCeModified) {
                if (secEjecIntCeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecIntCe) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecIntExModified) {
                if (secEjecIntExNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecIntEx) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecIntPtModified) {
                if (secEjecIntPtNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecIntPt) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secEjecIntBlModified) {
                if (secEjecIntBlNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secEjecIntBl) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevValvAbModified) {
                if (secLevValvAbNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevValvAb) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevValvCeModified) {
                if (secLevValvCeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevValvCe) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevValvBlModified) {
                if (secLevValvBlNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevValvBl) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevIntPtModified) {
                if (secLevIntPtNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevIntPt) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevIntBlModified) {
                if (secLevIntBlNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevIntBl) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevIntAbModified) {
                if (secLevIntAbNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevIntAb) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevIntCeModified) {
                if (secLevIntCeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevIntCe) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (secLevIntExModified) {
                if (secLevIntExNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (secLevIntEx) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (observacionesModified) {
                if (observacionesNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, observaciones);
                }
                iIndex++;
            }

            if (ordenLevModified) {
                if (ordenLevNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, ordenLev);
                }
                iIndex++;
            }

            if (indAutorizadoModified) {
                if (indAutorizadoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (indAutorizado) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (otrosEjecModified) {
                if (otrosEjecNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, otrosEjec);
                }
                iIndex++;
            }

            if (otrosLevModified) {
                if (otrosLevNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, otrosLev);
                }
                iIndex++;
            }

            if (itemFModified) {
                if (itemFNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, itemF);
                }
                iIndex++;
            }

            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }

            if (nomFuncionalModified) {
                if (nomFuncionalNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, nomFuncional);
                }
                iIndex++;
            }

            if (relTarModified) {
                if (relTarNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, relTar);
                }
                iIndex++;
            }

            if (candadoModified) {
                if (candadoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, candado);
                }
                iIndex++;
            }

            if (usuarioModifModified) {
                if (usuarioModifNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, usuarioModif);
                }
                iIndex++;
            }

            if (fronteraModified) {
                if (fronteraNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (frontera) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (manRealizConsigModified) {
                if (manRealizConsigNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (manRealizConsig) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (fecHorConsigModified) {
                if (fecHorConsigNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
                }
                iIndex++;
            }

            if (manRealizDesconsModified) {
                if (manRealizDesconsNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (manRealizDescons) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (fecHorDesconsModified) {
                if (fecHorDesconsNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
                }
                iIndex++;
            }

            if (indSecConsigModified) {
                if (indSecConsigNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (indSecConsig) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (indPosArribaModified) {
                if (indPosArribaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (indPosArriba) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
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
     * Saves all object members in the database table. All members value are inserted in the
     * database, including any "null" values.
     *
     *@param _connection An open database connection.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPtccHcoLaaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPtccHcoLaa);
            }
            iIndex++;

            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;

            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;

            if (createDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }
            iIndex++;

            if (updateDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }
            iIndex++;

            if (idHcoPermTrabajoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idHcoPermTrabajo);
            }
            iIndex++;

            if (indAccionTarjetaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, indAccionTarjeta);
            }
            iIndex++;

            if (orderEjecNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, orderEjec);
            }
            iIndex++;

            if (numTarjetaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numTarjeta);
            }
            iIndex++;

            if (kksNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, kks);
            }
            iIndex++;

            if (secEjecValvAbNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecValvAb ? 1 : 0);
            }
            iIndex++;

            if (secEjecValvCeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecValvCe ? 1 : 0);
            }
            iIndex++;

            if (secEjecValvBlNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecValvBl ? 1 : 0);
            }
            iIndex++;

            if (secEjecIntAbNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecIntAb ? 1 : 0);
            }
            iIndex++;

            if (secEjecIntCeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecIntCe ? 1 : 0);
            }
            iIndex++;

            if (secEjecIntExNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecIntEx ? 1 : 0);
            }
            iIndex++;

            if (secEjecIntPtNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecIntPt ? 1 : 0);
            }
            iIndex++;

            if (secEjecIntBlNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secEjecIntBl ? 1 : 0);
            }
            iIndex++;

            if (secLevValvAbNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevValvAb ? 1 : 0);
            }
            iIndex++;

            if (secLevValvCeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevValvCe ? 1 : 0);
            }
            iIndex++;

            if (secLevValvBlNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevValvBl ? 1 : 0);
            }
            iIndex++;

            if (secLevIntPtNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevIntPt ? 1 : 0);
            }
            iIndex++;

            if (secLevIntBlNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevIntBl ? 1 : 0);
            }
            iIndex++;

            if (secLevIntAbNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevIntAb ? 1 : 0);
            }
            iIndex++;

            if (secLevIntCeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevIntCe ? 1 : 0);
            }
            iIndex++;

            if (secLevIntExNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, secLevIntEx ? 1 : 0);
            }
            iIndex++;

            if (observacionesNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, observaciones);
            }
            iIndex++;

            if (ordenLevNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, ordenLev);
            }
            iIndex++;

            if (indAutorizadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indAutorizado ? 1 : 0);
            }
            iIndex++;

            if (otrosEjecNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, otrosEjec);
            }
            iIndex++;

            if (otrosLevNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, otrosLev);
            }
            iIndex++;

            if (itemFNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, itemF);
            }
            iIndex++;

            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;

            if (nomFuncionalNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, nomFuncional);
            }
            iIndex++;

            if (relTarNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, relTar);
            }
            iIndex++;

            if (candadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, candado);
            }
            iIndex++;

            if (usuarioModifNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, usuarioModif);
            }
            iIndex++;

            if (fronteraNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, frontera ? 1 : 0);
            }
            iIndex++;

            if (manRealizConsigNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, manRealizConsig ? 1 : 0);
            }
            iIndex++;

            if (fecHorConsigNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
            }
            iIndex++;

            if (manRealizDesconsNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, manRealizDescons ? 1 : 0);
            }
            iIndex++;

            if (fecHorDesconsNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
            }
            iIndex++;

            if (indSecConsigNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indSecConsig ? 1 : 0);
            }
            iIndex++;

            if (indPosArribaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indPosArriba ? 1 : 0);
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
     * Updates an object in the database.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(829);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idPtccHcoLaaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PTCC_HCO_LAA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idHcoPermTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_HCO_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (indAccionTarjetaModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_ACCION_TARJETA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (orderEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("ORDER_EJEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (numTarjetaModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_TARJETA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (kksModified) {
            strSet.append(cFirstTime);
            strSet.append("KKS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecValvAbModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_VALV_AB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecValvCeModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_VALV_CE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecValvBlModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_VALV_BL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecIntAbModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_INT_AB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecIntCeModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_INT_CE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecIntExModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_INT_EX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecIntPtModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_INT_PT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secEjecIntBlModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_EJEC_INT_BL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevValvAbModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_VALV_AB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevValvCeModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_VALV_CE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevValvBlModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_VALV_BL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevIntPtModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_INT_PT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevIntBlModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_INT_BL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevIntAbModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_INT_AB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevIntCeModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_INT_CE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (secLevIntExModified) {
            strSet.append(cFirstTime);
            strSet.append("SEC_LEV_INT_EX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (observacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ordenLevModified) {
            strSet.append(cFirstTime);
            strSet.append("ORDEN_LEV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (indAutorizadoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_AUTORIZADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (otrosEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("OTROS_EJEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (otrosLevModified) {
            strSet.append(cFirstTime);
            strSet.append("OTROS_LEV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (itemFModified) {
            strSet.append(cFirstTime);
            strSet.append("ITEM_F");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (nomFuncionalModified) {
            strSet.append(cFirstTime);
            strSet.append("NOM_FUNCIONAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (relTarModified) {
            strSet.append(cFirstTime);
            strSet.append("REL_TAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (candadoModified) {
            strSet.append(cFirstTime);
            strSet.append("CANDADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (usuarioModifModified) {
            strSet.append(cFirstTime);
            strSet.append("USUARIO_MODIF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fronteraModified) {
            strSet.append(cFirstTime);
            strSet.append("FRONTERA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (manRealizConsigModified) {
            strSet.append(cFirstTime);
            strSet.append("MAN_REALIZ_CONSIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorConsigModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CONSIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (manRealizDesconsModified) {
            strSet.append(cFirstTime);
            strSet.append("MAN_REALIZ_DESCONS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorDesconsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_DESCONS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (indSecConsigModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_SEC_CONSIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (indPosArribaModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_POS_ARRIBA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_HCO_LAA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PTCC_HCO_LAA=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idPtccHcoLaaModified) {
                    if (idPtccHcoLaaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPtccHcoLaa);
                    }
                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }

                if (idHcoPermTrabajoModified) {
                    if (idHcoPermTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idHcoPermTrabajo);
                    }
                    iIndex++;
                }

                if (indAccionTarjetaModified) {
                    if (indAccionTarjetaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, indAccionTarjeta);
                    }
                    iIndex++;
                }

                if (orderEjecModified) {
                    if (orderEjecNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, orderEjec);
                    }
                    iIndex++;
                }

                if (numTarjetaModified) {
                    if (numTarjetaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, numTarjeta);
                    }
                    iIndex++;
                }

                if (kksModified) {
                    if (kksNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, kks);
                    }
                    iIndex++;
                }

                if (secEjecValvAbModified) {
                    if (secEjecValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecValvAb) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecValvCeModified) {
                    if (secEjecValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecValvCe) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecValvBlModified) {
                    if (secEjecValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecValvBl) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecIntAbModified) {
                    if (secEjecIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecIntAb) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecIntCeModified) {
                    if (secEjecIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecIntCe) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecIntExModified) {
                    if (secEjecIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecIntEx) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecIntPtModified) {
                    if (secEjecIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecIntPt) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secEjecIntBlModified) {
                    if (secEjecIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secEjecIntBl) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevValvAbModified) {
                    if (secLevValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevValvAb) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevValvCeModified) {
                    if (secLevValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevValvCe) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevValvBlModified) {
                    if (secLevValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevValvBl) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevIntPtModified) {
                    if (secLevIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevIntPt) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevIntBlModified) {
                    if (secLevIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevIntBl) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevIntAbModified) {
                    if (secLevIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevIntAb) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevIntCeModified) {
                    if (secLevIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevIntCe) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (secLevIntExModified) {
                    if (secLevIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (secLevIntEx) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, observaciones);
                    }
                    iIndex++;
                }

                if (ordenLevModified) {
                    if (ordenLevNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, ordenLev);
                    }
                    iIndex++;
                }

                if (indAutorizadoModified) {
                    if (indAutorizadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indAutorizado) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (otrosEjecModified) {
                    if (otrosEjecNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, otrosEjec);
                    }
                    iIndex++;
                }

                if (otrosLevModified) {
                    if (otrosLevNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, otrosLev);
                    }
                    iIndex++;
                }

                if (itemFModified) {
                    if (itemFNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, itemF);
                    }
                    iIndex++;
                }

                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }

                if (nomFuncionalModified) {
                    if (nomFuncionalNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nomFuncional);
                    }
                    iIndex++;
                }

                if (relTarModified) {
                    if (relTarNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, relTar);
                    }
                    iIndex++;
                }

                if (candadoModified) {
                    if (candadoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, candado);
                    }
                    iIndex++;
                }

                if (usuarioModifModified) {
                    if (usuarioModifNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, usuarioModif);
                    }
                    iIndex++;
                }

                if (fronteraModified) {
                    if (fronteraNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (frontera) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (manRealizConsigModified) {
                    if (manRealizConsigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (manRealizConsig) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (fecHorConsigModified) {
                    if (fecHorConsigNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
                    }
                    iIndex++;
                }

                if (manRealizDesconsModified) {
                    if (manRealizDesconsNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (manRealizDescons) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (fecHorDesconsModified) {
                    if (fecHorDesconsNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
                    }
                    iIndex++;
                }

                if (indSecConsigModified) {
                    if (indSecConsigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indSecConsig) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (indPosArribaModified) {
                    if (indPosArribaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indPosArriba) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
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

                psUpdate.setLong(iIndex, idPtccHcoLaa);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_LAA");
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
     * Deletes an object from the database.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idPtccHcoLaa);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_LAA");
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
     * Defines a reference to an object from the database table based on its primary key.
     *
     *@param _connection An open database connection.
     *@param _idPtccHcoLaa Unique identifier of the object.
     *
     *@return A connected CenopePtccHcoLaa object.
     */
    public static CenopePtccHcoLaa read(Connection _connection, long _idPtccHcoLaa) throws SQLException {
        CenopePtccHcoLaa refCenopePtccHcoLaa = new CenopePtccHcoLaa();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idPtccHcoLaa);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePtccHcoLaa.loadResultSet(rs);
        } else {
            refCenopePtccHcoLaa = null;
        }
        ps.close();
        return refCenopePtccHcoLaa;
    }

    /**
     * Defines the loadResultSet method used to load an object. The result set must contain all the necessary
     * columns, otherwise an execption could be thrown.
     *
     *@param _rs The source result set.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idPtccHcoLaa = _rs.getLong("ID_PTCC_HCO_LAA");
        idPtccHcoLaaNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
        idHcoPermTrabajoNull = _rs.wasNull();
        indAccionTarjeta = _rs.getString("IND_ACCION_TARJETA");
        indAccionTarjetaNull = _rs.wasNull();
        orderEjec = _rs.getLong("ORDER_EJEC");
        orderEjecNull = _rs.wasNull();
        numTarjeta = _rs.getLong("NUM_TARJETA");
        numTarjetaNull = _rs.wasNull();
        kks = _rs.getString("KKS");
        kksNull = _rs.wasNull();
        secEjecValvAb = _rs.getBoolean("SEC_EJEC_VALV_AB");
        secEjecValvAbNull = _rs.wasNull();
        secEjecValvCe = _rs.getBoolean("SEC_EJEC_VALV_CE");
        secEjecValvCeNull = _rs.wasNull();
        secEjecValvBl = _rs.getBoolean("SEC_EJEC_VALV_BL");
        secEjecValvBlNull = _rs.wasNull();
        secEjecIntAb = _rs.getBoolean("SEC_EJEC_INT_AB");
        secEjecIntAbNull = _rs.wasNull();
        secEjecIntCe = _rs.getBoolean("SEC_EJEC_INT_CE");
        secEjecIntCeNull = _rs.wasNull();
        secEjecIntEx = _rs.getBoolean("SEC_EJEC_INT_EX");
        secEjecIntExNull = _rs.wasNull();
        secEjecIntPt = _rs.getBoolean("SEC_EJEC_INT_PT");
        secEjecIntPtNull = _rs.wasNull();
        secEjecIntBl = _rs.getBoolean("SEC_EJEC_INT_BL");
        secEjecIntBlNull = _rs.wasNull();
        secLevValvAb = _rs.getBoolean("SEC_LEV_VALV_AB");
        secLevValvAbNull = _rs.wasNull();
        secLevValvCe = _rs.getBoolean("SEC_LEV_VALV_CE");
        secLevValvCeNull = _rs.wasNull();
        secLevValvBl = _rs.getBoolean("SEC_LEV_VALV_BL");
        secLevValvBlNull = _rs.wasNull();
        secLevIntPt = _rs.getBoolean("SEC_LEV_INT_PT");
        secLevIntPtNull = _rs.wasNull();
        secLevIntBl = _rs.getBoolean("SEC_LEV_INT_BL");
        secLevIntBlNull = _rs.wasNull();
        secLevIntAb = _rs.getBoolean("SEC_LEV_INT_AB");
        secLevIntAbNull = _rs.wasNull();
        secLevIntCe = _rs.getBoolean("SEC_LEV_INT_CE");
        secLevIntCeNull = _rs.wasNull();
        secLevIntEx = _rs.getBoolean("SEC_LEV_INT_EX");
        secLevIntExNull = _rs.wasNull();
        observaciones = _rs.getString("OBSERVACIONES");
        observacionesNull = _rs.wasNull();
        ordenLev = _rs.getLong("ORDEN_LEV");
        ordenLevNull = _rs.wasNull();
        indAutorizado = _rs.getBoolean("IND_AUTORIZADO");
        indAutorizadoNull = _rs.wasNull();
        otrosEjec = _rs.getString("OTROS_EJEC");
        otrosEjecNull = _rs.wasNull();
        otrosLev = _rs.getString("OTROS_LEV");
        otrosLevNull = _rs.wasNull();
        itemF = _rs.getString("ITEM_F");
        itemFNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        nomFuncional = _rs.getString("NOM_FUNCIONAL");
        nomFuncionalNull = _rs.wasNull();
        relTar = _rs.getLong("REL_TAR");
        relTarNull = _rs.wasNull();
        candado = _rs.getString("CANDADO");
        candadoNull = _rs.wasNull();
        usuarioModif = _rs.getString("USUARIO_MODIF");
        usuarioModifNull = _rs.wasNull();
        frontera = _rs.getBoolean("FRONTERA");
        fronteraNull = _rs.wasNull();
        manRealizConsig = _rs.getBoolean("MAN_REALIZ_CONSIG");
        manRealizConsigNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CONSIG") != null) {
            fecHorConsig = new Date(_rs.getDate("FEC_HOR_CONSIG").getTime());
        } else {
            fecHorConsig = null;
        }
        fecHorConsigNull = _rs.wasNull();
        manRealizDescons = _rs.getBoolean("MAN_REALIZ_DESCONS");
        manRealizDesconsNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_DESCONS") != null) {
            fecHorDescons = new Date(_rs.getDate("FEC_HOR_DESCONS").getTime());
        } else {
            fecHorDescons = null;
        }
        fecHorDesconsNull = _rs.wasNull();
        indSecConsig = _rs.getBoolean("IND_SEC_CONSIG");
        indSecConsigNull = _rs.wasNull();
        indPosArriba = _rs.getBoolean("IND_POS_ARRIBA");
        indPosArribaNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Defines the criteria for searching objects from the database.
     *
     *@param _connection An open database connection.
     *@param _where Search criteria, excluding WHERE sentence. If this value is null, it means to get all rows.
     *
     *@return An Vector of connected CenopePtccHcoLaa objects.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_HCO_LAA ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccHcoLaaes = new Vector();

        while (ls_rs.next()) {
            CenopePtccHcoLaa myCenopePtccHcoLaa = new CenopePtccHcoLaa();
            myCenopePtccHcoLaa.loadResultSet(ls_rs);
            myCenopePtccHcoLaaes.addElement(myCenopePtccHcoLaa);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccHcoLaaes;
    }

    /**
     * Similar to search, but the result is a ISQLIterator object.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_HCO_LAA ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccHcoLaaes = new SQLIterator(ls_rs);
        return itCenopePtccHcoLaaes;
    }

    /**
     * Get the row count using a criteria for the rows.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The number of rows from the database using the specified criteria.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_LAA ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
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
     * Sums all values of the _columnName column from the database table using a criteria for the rows.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The sum of the values of the column columnName from the database table.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_LAA ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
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
     * Execute a function of the _columnName column from the database table using a criteria for the rows.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The result of the function.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_LAA ";

        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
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
     * Gets the maximum value of the _columnName column from the database table using a criteria for the rows.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The maximum value of the column columnName from the database table.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the minimum value of the _columnName column from the database table using a criteria for the rows.
     *
     *@param _connection An open database connection.
     *@param _where Criteria of the set of rows to retrieve. If this value is null, it means to get all rows.
     *
     *@return The minimum value of the column columnName from the database table.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException {
        setIdPtccHcoLaa(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_LAA", this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException {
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

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePtccHcoLaa myCenopePtccHcoLaa = new CenopePtccHcoLaa();
                myCenopePtccHcoLaa.loadResultSet(rs);
                this.ne = rs.next();
                return myCenopePtccHcoLaa;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
