/*
 * Maps one row of the CENOPE_DERE_MODIFICA_CAMPO table to an object and runs its SQL through a
 * JDBC Connection the caller supplies. Each column is held as a value plus a Null flag and a
 * Modified flag. Setters raise the Modified flag and insert and update write only flagged columns,
 * while insertAll writes every column. Loading a row, a successful insert and a successful update
 * each clear the flags again. OPTIMIST_LOCK acts as a version counter: inserts store 1, and update
 * and delete require the held value in their WHERE clause, so an object whose version no longer
 * matches gets a GcgcCorruptedRegisterException instead of changing a row. Static methods read one
 * row by key, search with free SQL fragments into a Vector or a lazy SQLIterator, count rows,
 * aggregate columns, and newId draws the key from a sequence generator.
 */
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
 * A Java Bean class DAO for the CENOPE_DERE_MODIFICA_CAMPO table.
 */

public class CenopeDereModificaCampo {

    /**
     * Column list in the same order in which insertAll binds its thirteen parameters, with
     * OPTIMIST_LOCK as the thirteenth, which always receives 1. Reordering this list without
     * reordering the bindings in insertAll would put values into the wrong columns.
     */
    private static final String SQL_INSERT_ALL = 
    "INSERT INTO CENOPE_DERE_MODIFICA_CAMPO(ID_DERE_MODIFICA_CAMPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,NOMBRE_CAMPO,DATAWINDOW,BOTON,PANEL,COD_ESTADO,PERFIL_PLANTA,PETICIONARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete: a row is removed only when both the key and the version counter held by the
     * object still match the stored row.
     */
    private static final String SQL_DELETE = 
    "DELETE FROM CENOPE_DERE_MODIFICA_CAMPO WHERE ID_DERE_MODIFICA_CAMPO=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; loadResultSet reads the columns by name, so the column order that SELECT *
     * returns does not matter.
     */
    private static final String SQL_READ = 
    "SELECT * FROM CENOPE_DERE_MODIFICA_CAMPO WHERE ID_DERE_MODIFICA_CAMPO=?";
    /**
     * Each column is kept in three fields: the value, a Null flag that says whether the column is
     * SQL NULL, and a Modified flag that tells insert and update to include it. All flags start as
     * null and unmodified, so a fresh object passed to insert writes only OPTIMIST_LOCK.
     */
    private long idDereModificaCampo;
    private boolean idDereModificaCampoNull = true;
    private boolean idDereModificaCampoModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Dates are held as java.sql.Date but bound as Timestamp, so any time part the value carries
     * reaches the database; setCreateDate drops it, setCreateDateExtended keeps it.
     */
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    /**
     * Version counter compared in the WHERE clause of update and delete; insert and insertAll set
     * it to 1 and update advances it. Its Modified flag is never read by insert or update, so
     * calling setOptimistLock alone neither makes update run nor changes the 1 that insert binds.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String nombreCampo;
    private boolean nombreCampoNull = true;
    private boolean nombreCampoModified = false;
    private String datawindow;
    private boolean datawindowNull = true;
    private boolean datawindowModified = false;
    private String boton;
    private boolean botonNull = true;
    private boolean botonModified = false;
    private String panel;
    private boolean panelNull = true;
    private boolean panelModified = false;
    private long codEstado;
    private boolean codEstadoNull = true;
    private boolean codEstadoModified = false;
    private long perfilPlanta;
    private boolean perfilPlantaNull = true;
    private boolean perfilPlantaModified = false;
    private String peticionario;
    private boolean peticionarioNull = true;
    private boolean peticionarioModified = false;

    /**
     * @return Column value
     */
    public long getIdDereModificaCampo() {
        // Returns 0 both for a stored 0 and for SQL NULL; isNullIdDereModificaCampo tells the two
        // apart.
        return idDereModificaCampo;
    }// getIdDereModificaCampo()

    /**
     * @param _idDereModificaCampo Column value
     */
    public void setIdDereModificaCampo(long _idDereModificaCampo) {
        // Marks the key modified, so a following insert or update puts ID_DERE_MODIFICA_CAMPO in
        // its column list; newId also stores its sequence value through this setter.
        this.idDereModificaCampo = _idDereModificaCampo;
        idDereModificaCampoModified = true;
        idDereModificaCampoNull = false;
    }// CenopeDereModificaCampo.setIdDereModificaCampo()

    /**
     * Leaves the key at 0 with both flags set, so insert and update bind SQL NULL for it; update
     * and delete still use the field, now 0, in their WHERE clause.
     */
    public void setNullIdDereModificaCampo() {
        idDereModificaCampo = 0;
        idDereModificaCampoModified = true;
        idDereModificaCampoNull = true;
    }// CenopeDereModificaCampo.setNullIdDereModificaCampo()

    /**
     * Sum column ID_DERE_MODIFICA_CAMPO in table.
     *
     * @param _connection database handle
     * @param _where filter
     * @return sum
     * @exception SQLException database errors
     */
    public static double sumIdDereModificaCampo(Connection _connection, String _where) throws SQLException {
        // Passes the fixed column name to sumByCriteria; _where is a SQL condition without the
        // WHERE keyword, and no matching row gives 0.0.
        return sumByCriteria(_connection, _where, "ID_DERE_MODIFICA_CAMPO");
    }// CenopeDereModificaCampo.sumIdDereModificaCampo()

    /**
     * Checks if is null idDereModificaCampo.
     * @return Returns true if column is null
     */
    public boolean isNullIdDereModificaCampo() {
        return idDereModificaCampoNull;
    }// isNullIdDereModificaCampo()

    /**
     * @return Column value
     */
    public String getUpdateProgram() {
        // String getters turn both Java null and the text "null" into an empty string, so callers
        // never receive null. Example: after setUpdateProgram("null") this getter returns "" while
        // isNullUpdateProgram is false and insert writes the text "null".
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }// getUpdateProgram()

    /**
     * @param _updateProgram Column value
     */
    public void setUpdateProgram(String _updateProgram) {
        // The value is stored as given and the Null flag follows from it, so passing null leaves
        // the same state as setNullUpdateProgram.
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }// CenopeDereModificaCampo.setUpdateProgram()

    /**
     * Marks the column to be written as SQL NULL by the next insert or update.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }// CenopeDereModificaCampo.setNullUpdateProgram()

    /**
     * Checks if is null updateProgram.
     * @return Returns true if column is null
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }// isNullUpdateProgram()

    /**
     * @return Column value
     */
    public String getUpdateUser() {
        // Same mapping as getUpdateProgram: null and the text "null" both come back as "".
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }// getUpdateUser()

    /**
     * @param _updateUser Column value
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        updateUserModified = true;
        // Null flag is derived from the argument, so an empty string is a real value and is
        // written as such, not as SQL NULL.
        updateUserNull = (updateUser == null);
    }// CenopeDereModificaCampo.setUpdateUser()

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }// CenopeDereModificaCampo.setNullUpdateUser()

    /**
     * Checks if is null updateUser.
     * @return Returns true if column is null
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }// isNullUpdateUser()

    /**
     * @return Column value
     */
    public java.sql.Date getCreateDate() {
        // Returns the held Date, or null when the column is NULL.
        return createDate;
    }// getCreateDate()

    /**
     * Stores the date without its time part.
     *
     * @param _createDate Column value
     */
    public void setCreateDate(java.sql.Date _createDate) {
        // SQLLanguageHelper.simpleDateWithoutTime decides the stored value, and the Null flag is
        // taken from its result rather than from the argument.
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }// CenopeDereModificaCampo.setCreateDate()

    /**
     * @param _createDate Column value
     */
    public void setCreateDateExtended(java.sql.Date _createDate) {
        // Keeps the argument unchanged, time part included; copy uses this form so the copy gets
        // the value without truncation.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }// CenopeDereModificaCampo.setCreateDateExtended()

    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }// CenopeDereModificaCampo.setNullCreateDate()

    /**
     * Checks if is null createDate.
     * @return Returns true if column is null
     */
    public boolean isNullCreateDate() {
        // True after setNullCreateDate, after a setter received null, or when the loaded column
        // was NULL.
        return createDateNull;
    }// isNullCreateDate()

    /**
     * @return Column value
     */
    public java.sql.Date getUpdateDate() {
        return updateDate;
    }// getUpdateDate()

    /**
     * Stores the date without its time part.
     *
     * @param _updateDate Column value
     */
    public void setUpdateDate(java.sql.Date _updateDate) {
        // Same truncation and Null-flag rule as setCreateDate.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }// CenopeDereModificaCampo.setUpdateDate()

    /**
     * @param _updateDate Column value
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        // Untruncated counterpart of setUpdateDate, used by copy.
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }// CenopeDereModificaCampo.setUpdateDateExtended()

    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }// CenopeDereModificaCampo.setNullUpdateDate()

    /**
     * Checks if is null updateDate.
     * @return Returns true if column is null
     */
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }// isNullUpdateDate()

    /**
     * @return Column value
     */
    public long getOptimistLock() {
        // Holds the version read from the row or written by the last insert or update; a fresh
        // object holds 0.
        return optimistLock;
    }// getOptimistLock()

    /**
     * @param _optimistLock Column value
     */
    public void setOptimistLock(long _optimistLock) {
        // Also called by insert, insertAll and update with the version they write, so the object
        // keeps the value the row now carries.
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }// CenopeDereModificaCampo.setOptimistLock()

    /**
     * A NULL lock is still bound as its field value 0 by update and delete, and insert overwrites
     * it with 1.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }// CenopeDereModificaCampo.setNullOptimistLock()

    /**
     * Sum column OPTIMIST_LOCK in table.
     *
     * @param _connection database handle
     * @param _where filter
     * @return sum
     * @exception SQLException database errors
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Sums the stored version counters of the rows matching _where; 0.0 when none match.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }// CenopeDereModificaCampo.sumOptimistLock()

    /**
     * Checks if is null optimistLock.
     * @return Returns true if column is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }// isNullOptimistLock()

    /**
     * @return Column value
     */
    public String getNombreCampo() {
        // Same empty-string mapping as the other string getters; test isNullNombreCampo to detect
        // SQL NULL.
        if (nombreCampo == null) {
            return "";
        }
        if (nombreCampo.equals("null")) {
            return "";
        }
        return nombreCampo;
    }// getNombreCampo()

    /**
     * @param _nombreCampo Column value
     */
    public void setNombreCampo(String _nombreCampo) {
        // Raises nombreCampoModified even when the new value equals the old one, so the column is
        // rewritten by the next update.
        this.nombreCampo = _nombreCampo;
        nombreCampoModified = true;
        nombreCampoNull = (nombreCampo == null);
    }// CenopeDereModificaCampo.setNombreCampo()

    public void setNullNombreCampo() {
        nombreCampo = null;
        nombreCampoModified = true;
        nombreCampoNull = true;
    }// CenopeDereModificaCampo.setNullNombreCampo()

    /**
     * Checks if is null nombreCampo.
     * @return Returns true if column is null
     */
    public boolean isNullNombreCampo() {
        return nombreCampoNull;
    }// isNullNombreCampo()

    /**
     * @return Column value
     */
    public String getDatawindow() {
        // Returns "" for SQL NULL and for the text "null".
        if (datawindow == null) {
            return "";
        }
        if (datawindow.equals("null")) {
            return "";
        }
        return datawindow;
    }// getDatawindow()

    /**
     * @param _datawindow Column value
     */
    public void setDatawindow(String _datawindow) {
        // Null flag follows the argument; null is equivalent to setNullDatawindow.
        this.datawindow = _datawindow;
        datawindowModified = true;
        datawindowNull = (datawindow == null);
    }// CenopeDereModificaCampo.setDatawindow()

    public void setNullDatawindow() {
        datawindow = null;
        datawindowModified = true;
        datawindowNull = true;
    }// CenopeDereModificaCampo.setNullDatawindow()

    /**
     * Checks if is null datawindow.
     * @return Returns true if column is null
     */
    public boolean isNullDatawindow() {
        return datawindowNull;
    }// isNullDatawindow()

    /**
     * @return Column value
     */
    public String getBoton() {
        // Returns "" for SQL NULL and for the text "null".
        if (boton == null) {
            return "";
        }
        if (boton.equals("null")) {
            return "";
        }
        return boton;
    }// getBoton()

    /**
     * @param _boton Column value
     */
    public void setBoton(String _boton) {
        // Marks BOTON for the next insert or update; the Null flag is true only for a null
        // argument.
        this.boton = _boton;
        botonModified = true;
        botonNull = (boton == null);
    }// CenopeDereModificaCampo.setBoton()

    public void setNullBoton() {
        boton = null;
        botonModified = true;
        botonNull = true;
    }// CenopeDereModificaCampo.setNullBoton()

    /**
     * Checks if is null boton.
     * @return Returns true if column is null
     */
    public boolean isNullBoton() {
        return botonNull;
    }// isNullBoton()

    /**
     * @return Column value
     */
    public String getPanel() {
        // Returns "" for SQL NULL and for the text "null".
        if (panel == null) {
            return "";
        }
        if (panel.equals("null")) {
            return "";
        }
        return panel;
    }// getPanel()

    /**
     * @param _panel Column value
     */
    public void setPanel(String _panel) {
        // Marks PANEL for the next insert or update; an empty string is stored as a value, not as
        // NULL.
        this.panel = _panel;
        panelModified = true;
        panelNull = (panel == null);
    }// CenopeDereModificaCampo.setPanel()

    public void setNullPanel() {
        panel = null;
        panelModified = true;
        panelNull = true;
    }// CenopeDereModificaCampo.setNullPanel()

    /**
     * Checks if is null panel.
     * @return Returns true if column is null
     */
    public boolean isNullPanel() {
        return panelNull;
    }// isNullPanel()

    /**
     * @return Column value
     */
    public long getCodEstado() {
        // 0 for SQL NULL as well as for a stored 0; check isNullCodEstado.
        return codEstado;
    }// getCodEstado()

    /**
     * @param _codEstado Column value
     */
    public void setCodEstado(long _codEstado) {
        // Any long is accepted and the column counts as not null from now on.
        this.codEstado = _codEstado;
        codEstadoModified = true;
        codEstadoNull = false;
    }// CenopeDereModificaCampo.setCodEstado()

    public void setNullCodEstado() {
        codEstado = 0;
        codEstadoModified = true;
        codEstadoNull = true;
    }// CenopeDereModificaCampo.setNullCodEstado()

    /**
     * Sum column COD_ESTADO in table.
     *
     * @param _connection database handle
     * @param _where filter
     * @return sum
     * @exception SQLException database errors
     */
    public static double sumCodEstado(Connection _connection, String _where) throws SQLException {
        // Adds COD_ESTADO over the rows matching _where; rows with NULL are ignored by SUM, and no
        // rows give 0.0.
        return sumByCriteria(_connection, _where, "COD_ESTADO");
    }// CenopeDereModificaCampo.sumCodEstado()

    /**
     * Checks if is null codEstado.
     * @return Returns true if column is null
     */
    public boolean isNullCodEstado() {
        return codEstadoNull;
    }// isNullCodEstado()

    /**
     * @return Column value
     */
    public long getPerfilPlanta() {
        // 0 for SQL NULL as well as for a stored 0; check isNullPerfilPlanta.
        return perfilPlanta;
    }// getPerfilPlanta()

    /**
     * @param _perfilPlanta Column value
     */
    public void setPerfilPlanta(long _perfilPlanta) {
        // Marks PERFIL_PLANTA modified and not null.
        this.perfilPlanta = _perfilPlanta;
        perfilPlantaModified = true;
        perfilPlantaNull = false;
    }// CenopeDereModificaCampo.setPerfilPlanta()

    public void setNullPerfilPlanta() {
        perfilPlanta = 0;
        perfilPlantaModified = true;
        perfilPlantaNull = true;
    }// CenopeDereModificaCampo.setNullPerfilPlanta()

    /**
     * Sum column PERFIL_PLANTA in table.
     *
     * @param _connection database handle
     * @param _where filter
     * @return sum
     * @exception SQLException database errors
     */
    public static double sumPerfilPlanta(Connection _connection, String _where) throws SQLException {
        // Adds PERFIL_PLANTA over the rows matching _where; 0.0 when nothing matches.
        return sumByCriteria(_connection, _where, "PERFIL_PLANTA");
    }// CenopeDereModificaCampo.sumPerfilPlanta()

    /**
     * Checks if is null perfilPlanta.
     * @return Returns true if column is null
     */
    public boolean isNullPerfilPlanta() {
        return perfilPlantaNull;
    }// isNullPerfilPlanta()

    /**
     * @return Column value
     */
    public String getPeticionario() {
        // Returns "" for SQL NULL and for the text "null".
        if (peticionario == null) {
            return "";
        }
        if (peticionario.equals("null")) {
            return "";
        }
        return peticionario;
    }// getPeticionario()

    /**
     * @param _peticionario Column value
     */
    public void setPeticionario(String _peticionario) {
        // Marks PETICIONARIO modified; the Null flag follows the argument.
        this.peticionario = _peticionario;
        peticionarioModified = true;
        peticionarioNull = (peticionario == null);
    }// CenopeDereModificaCampo.setPeticionario()

    public void setNullPeticionario() {
        peticionario = null;
        peticionarioModified = true;
        peticionarioNull = true;
    }// CenopeDereModificaCampo.setNullPeticionario()

    /**
     * Checks if is null peticionario.
     * @return Returns true if column is null
     */
    public boolean isNullPeticionario() {
        return peticionarioNull;
    }// isNullPeticionario()

    /**
     * Copy this class keeping object state.
     */
    public CenopeDereModificaCampo copy() {
        // Builds the new object by replaying every column through the public setters, so the
        // copy's Null flags match this object but every Modified flag in the copy ends up true
        // whatever this object's flags were. An insert of the copy therefore lists all thirteen
        // columns, and an update of it sets every column.
        CenopeDereModificaCampo newObj;
        newObj = new CenopeDereModificaCampo();
        if (idDereModificaCampoNull) {
            newObj.setNullIdDereModificaCampo();
        }
        else {
            newObj.setIdDereModificaCampo(getIdDereModificaCampo());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        }
        else {
            // String values pass through the getter, so a stored text "null" becomes "" in the
            // copy while its Null flag stays false.
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        }
        else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        }
        else {
            // The Extended setter keeps the time part that setCreateDate would drop.
            newObj.setCreateDateExtended(getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        }
        else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        }
        else {
            // The version is copied too, so the copy can update or delete the same row version as
            // this object.
            newObj.setOptimistLock(getOptimistLock());
        }
        if (nombreCampoNull) {
            newObj.setNullNombreCampo();
        }
        else {
            newObj.setNombreCampo(getNombreCampo());
        }
        if (datawindowNull) {
            newObj.setNullDatawindow();
        }
        else {
            newObj.setDatawindow(getDatawindow());
        }
        if (botonNull) {
            newObj.setNullBoton();
        }
        else {
            newObj.setBoton(getBoton());
        }
        if (panelNull) {
            newObj.setNullPanel();
        }
        else {
            newObj.setPanel(getPanel());
        }
        if (codEstadoNull) {
            newObj.setNullCodEstado();
        }
        else {
            newObj.setCodEstado(getCodEstado());
        }
        if (perfilPlantaNull) {
            newObj.setNullPerfilPlanta();
        }
        else {
            newObj.setPerfilPlanta(getPerfilPlanta());
        }
        if (peticionarioNull) {
            newObj.setNullPeticionario();
        }
        else {
            newObj.setPeticionario(getPeticionario());
        }
        return newObj;
    }// CenopeDereModificaCampo.copy()

    /**
     * Resets modified flags for each column.
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet,
        // so the flags then show only the changes made since the object last matched the row.
        idDereModificaCampoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        optimistLockModified = false;
        nombreCampoModified = false;
        datawindowModified = false;
        botonModified = false;
        panelModified = false;
        codEstadoModified = false;
        perfilPlantaModified = false;
        peticionarioModified = false;
    }// CenopeDereModificaCampo.resetModifiedFlags()

    /**
     * Sets modified flags for each column.
     */
    protected void setModifiedFlags() {
        // Called by delete: once the row is gone every column counts as changed, so a following
        // insert writes all held values, NULLs included, as a full row.
        idDereModificaCampoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        optimistLockModified = true;
        nombreCampoModified = true;
        datawindowModified = true;
        botonModified = true;
        panelModified = true;
        codEstadoModified = true;
        perfilPlantaModified = true;
        peticionarioModified = true;
    }// CenopeDereModificaCampo.setModifiedFlags()

    /**
     * @param _connection
     * @return true (the operation is OK).
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException {
        // strColumns and strValues are built in step: each modified column adds its quoted name to
        // one and a placeholder to the other. 188 and 39 are only initial capacities.
        StringBuffer strColumns = new StringBuffer(188);
        StringBuffer strValues = new StringBuffer(39);
        PreparedStatement ps = null;
        int iIndex;
        // Separator for the next entry, a space before the first item and a comma after it, so
        // neither list starts with a comma. Example: with only NOMBRE_CAMPO modified the columns
        // become ' "NOMBRE_CAMPO","OPTIMIST_LOCK"' and the values ' ?,?'.
        char cFirstTime = ' ';
        if (idDereModificaCampoModified) {
            strColumns.append(cFirstTime);
            // Names are written as double-quoted identifiers, which standard SQL compares
            // case-sensitively, so the upper-case spelling must be kept.
            strColumns.append('"');
            strColumns.append("ID_DERE_MODIFICA_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (nombreCampoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NOMBRE_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (datawindowModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DATAWINDOW");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (botonModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BOTON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (panelModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PANEL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (codEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (perfilPlantaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERFIL_PLANTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        if (peticionarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PETICIONARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }// if
        {
            // OPTIMIST_LOCK is always inserted whether or not it was modified; cFirstTime is a
            // comma here only if an earlier column was added.
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // 50 is exactly the length of the fixed text: 39 characters up to the opening parenthesis,
        // 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DERE_MODIFICA_CAMPO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        // Parameters are bound in the order the lists were built, and iIndex advances only for
        // included columns, so the n-th placeholder receives the n-th modified column.
        iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idDereModificaCampoModified) {
                if (idDereModificaCampoNull) {
                    // setNull needs a type code: NUMERIC for the long columns, VARCHAR for
                    // strings, DATE for dates.
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idDereModificaCampo);
                }
                iIndex++;
            }// if
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }// if
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }// if
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                }
                else {
                    // Bound as a Timestamp built from the Date's milliseconds, so a time part kept
                    // by setCreateDateExtended or by loadResultSet is stored as well.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }
                iIndex++;
            }// if
            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }// if
            if (nombreCampoModified) {
                if (nombreCampoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, nombreCampo);
                }
                iIndex++;
            }// if
            if (datawindowModified) {
                if (datawindowNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, datawindow);
                }
                iIndex++;
            }// if
            if (botonModified) {
                if (botonNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, boton);
                }
                iIndex++;
            }// if
            if (panelModified) {
                if (panelNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, panel);
                }
                iIndex++;
            }// if
            if (codEstadoModified) {
                if (codEstadoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, codEstado);
                }
                iIndex++;
            }// if
            if (perfilPlantaModified) {
                if (perfilPlantaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, perfilPlanta);
                }
                iIndex++;
            }// if
            if (peticionarioModified) {
                if (peticionarioNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, peticionario);
                }
                iIndex++;
            }// if
            {
                // Every new row starts at version 1; the field is set before executing, so it
                // already holds 1 even if the statement then throws.
                ps.setLong(iIndex, 1);
                setOptimistLock(1);
            }
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }// if
        }// try
        // Reached only when executeUpdate did not throw; on failure the flags stay raised, so a
        // retry sends the same columns.
        resetModifiedFlags();
        return true;
    }// CenopeDereModificaCampo.insert()

    /**
     * Executes statement SQL_INSERT_ALL.
     * @param _connection database handle
     * @return true if everything is ok
     * @exception SQLException transaction errors
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex;
        // Ignores the Modified flags and binds all thirteen parameters of SQL_INSERT_ALL in its
        // column order; a column whose Null flag is set, including any column never touched on a
        // fresh object, is written as SQL NULL.
        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idDereModificaCampoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idDereModificaCampo);
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            }
            else {
                // Same Timestamp conversion as in insert, keeping any time part of the held Date.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if (nombreCampoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, nombreCampo);
            }
            iIndex++;
            if (datawindowNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, datawindow);
            }
            iIndex++;
            if (botonNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, boton);
            }
            iIndex++;
            if (panelNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, panel);
            }
            iIndex++;
            if (codEstadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, codEstado);
            }
            iIndex++;
            if (perfilPlantaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, perfilPlanta);
            }
            iIndex++;
            if (peticionarioNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, peticionario);
            }
            iIndex++;
            {
                // OPTIMIST_LOCK is the thirteenth parameter and always receives 1, as in insert.
                ps.setLong(iIndex, 1);
                setOptimistLock(1);
            }
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }// if
        }// try
        // Clears the flags only after the statement succeeded.
        resetModifiedFlags();
        return true;
    }// CenopeDereModificaCampo.insertAll()

    /**
     * @param _connection
     * @return true if everything is OK
     * @throws SQLException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // The SET clause is built from the modified columns only, without quotes around the names;
        // 214 is only the starting capacity.
        StringBuffer strSet = new StringBuffer(214);
        long lNextOptimistLock;
        PreparedStatement psUpdate = null;
        int iIndex;
        char cFirstTime = ' ';
        // Stays false when no data column is modified, since OPTIMIST_LOCK does not count; then no
        // statement runs and the method returns true with the version and the flags unchanged.
        boolean hasColumnToUpdate = false;
        lNextOptimistLock = 1;
        if (idDereModificaCampoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DERE_MODIFICA_CAMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (nombreCampoModified) {
            strSet.append(cFirstTime);
            strSet.append("NOMBRE_CAMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (datawindowModified) {
            strSet.append(cFirstTime);
            strSet.append("DATAWINDOW");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (botonModified) {
            strSet.append(cFirstTime);
            strSet.append("BOTON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (panelModified) {
            strSet.append(cFirstTime);
            strSet.append("PANEL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (codEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (perfilPlantaModified) {
            strSet.append(cFirstTime);
            strSet.append("PERFIL_PLANTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        if (peticionarioModified) {
            strSet.append(cFirstTime);
            strSet.append("PETICIONARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }// if
        {
            // OPTIMIST_LOCK=? is always the last SET entry; the statement runs only when an
            // earlier entry exists, so cFirstTime is then a comma.
            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");
        }
        if (hasColumnToUpdate) {
            // 89 is exactly the fixed text: 38 characters for "UPDATE CENOPE_DERE_MODIFICA_CAMPO
            // SET " and 51 for the WHERE clause.
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_DERE_MODIFICA_CAMPO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DERE_MODIFICA_CAMPO=? AND OPTIMIST_LOCK=?");
            // Binding order: the modified columns in SET order, then the new version, then the key
            // and the old version for the WHERE clause. Example: with PANEL and COD_ESTADO
            // modified and optimistLock 7, parameters 1 and 2 receive panel and codEstado, 3
            // receives 8, 4 the key and 5 the value 7.
            iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idDereModificaCampoModified) {
                    if (idDereModificaCampoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idDereModificaCampo);
                    }
                    iIndex++;
                }// if
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }// if
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }// if
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }// if
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }// if
                if (nombreCampoModified) {
                    if (nombreCampoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, nombreCampo);
                    }
                    iIndex++;
                }// if
                if (datawindowModified) {
                    if (datawindowNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, datawindow);
                    }
                    iIndex++;
                }// if
                if (botonModified) {
                    if (botonNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, boton);
                    }
                    iIndex++;
                }// if
                if (panelModified) {
                    if (panelNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, panel);
                    }
                    iIndex++;
                }// if
                if (codEstadoModified) {
                    if (codEstadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, codEstado);
                    }
                    iIndex++;
                }// if
                if (perfilPlantaModified) {
                    if (perfilPlantaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, perfilPlanta);
                    }
                    iIndex++;
                }// if
                if (peticionarioModified) {
                    if (peticionarioNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, peticionario);
                    }
                    iIndex++;
                }// if
                {
                    // the lock counter wraps back to 1 after 99
                    if (optimistLock < 99)
                        lNextOptimistLock = optimistLock + 1;
                    else
                        lNextOptimistLock = 1;
                    // Example: 7 becomes 8, 98 becomes 99 and 99 becomes 1; a held 0 also becomes
                    // 1.
                    psUpdate.setLong(iIndex, lNextOptimistLock);
                    iIndex++;
                }
                {
                    // The WHERE clause uses the key the object holds now, the same value any SET
                    // of ID_DERE_MODIFICA_CAMPO writes.
                    psUpdate.setLong(iIndex, idDereModificaCampo);
                    iIndex++;
                }
                {
                    // The old version: the row changes only if its stored version still equals the
                    // one this object read or last wrote.
                    psUpdate.setLong(iIndex, optimistLock);
                }
                // Zero rows means no row has both this key and this version, for example after
                // another update advanced the counter or after a delete; the object then keeps its
                // old version and its Modified flags.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_MODIFICA_CAMPO");
                }// if
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }// if
            }// try
            // Only after success does the object adopt the new version, so a later update or
            // delete matches the row again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }// if
        return true;
    }// CenopeDereModificaCampo.update()

    /**
     * @param _connection
     * @return true (the operation is OK).
     * @throws SQLException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex;
        iIndex = 1;
        try {
            // Delete ignores the Modified flags and uses only the key and the version held in the
            // fields.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idDereModificaCampo);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero rows deleted means the key or the version no longer matches a stored row, and
            // the exception is thrown before the flags are touched.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_MODIFICA_CAMPO");
            }// if
        } finally {
            if (ps != null) {
                ps.close();
            }// if
        }// try
        // Marks every column as changed so the object can be inserted again as a complete row.
        setModifiedFlags();
        return true;
    }// CenopeDereModificaCampo.delete()

    /**
     * @param _connection
     * @param _idDereModificaCampo
     * @return refCenopeDereModificaCampo reference over a CenopeDereModificaCampo instance
     * @throws SQLException
     */
    public static CenopeDereModificaCampo read(Connection _connection, long _idDereModificaCampo) throws SQLException {
        CenopeDereModificaCampo refCenopeDereModificaCampo;
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex;
        refCenopeDereModificaCampo = new CenopeDereModificaCampo();
        iIndex = 1;
        // Unlike search, read binds the key as a parameter instead of building SQL text.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDereModificaCampo);
        iIndex++;
        rs = ps.executeQuery();
        // Only the first row is loaded; null is returned when no row has this key, so callers must
        // check the result before use.
        if (rs.next()) {
            refCenopeDereModificaCampo.loadResultSet(rs);
        }
        else {
            refCenopeDereModificaCampo = null;
        }// if
        // Under JDBC, closing the statement also closes its ResultSet.
        ps.close();
        return refCenopeDereModificaCampo;
    }// CenopeDereModificaCampo.read()

    /**
     * Loads the column values of the current row.
     * @exception SQLException administrating columns
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Columns are read by name; for numeric columns getLong yields 0 on SQL NULL, and the
        // following wasNull sets the Null flag, so each wasNull must come directly after the read
        // of its own column.
        idDereModificaCampo = _rs.getLong("ID_DERE_MODIFICA_CAMPO");
        idDereModificaCampoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // getDate is called a second time to copy the value, and wasNull then reports on that last
        // read of the same column, so createDateNull is still correct; the copy keeps whatever
        // milliseconds the driver returns, without truncation.
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new java.sql.Date((_rs.getDate("CREATE_DATE")).getTime());
        }
        else {
            createDate = null;
        }// if
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new java.sql.Date((_rs.getDate("UPDATE_DATE")).getTime());
        }
        else {
            updateDate = null;
        }// if
        updateDateNull = _rs.wasNull();
        // The version read here is the one update and delete will demand in their WHERE clause.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        nombreCampo = _rs.getString("NOMBRE_CAMPO");
        nombreCampoNull = _rs.wasNull();
        datawindow = _rs.getString("DATAWINDOW");
        datawindowNull = _rs.wasNull();
        boton = _rs.getString("BOTON");
        botonNull = _rs.wasNull();
        panel = _rs.getString("PANEL");
        panelNull = _rs.wasNull();
        codEstado = _rs.getLong("COD_ESTADO");
        codEstadoNull = _rs.wasNull();
        perfilPlanta = _rs.getLong("PERFIL_PLANTA");
        perfilPlantaNull = _rs.wasNull();
        peticionario = _rs.getString("PETICIONARIO");
        peticionarioNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so an immediate update runs no
        // statement.
        resetModifiedFlags();
    }// CenopeDereModificaCampo.loadResultSet()

    /**
     * @param _connection
     * @param _where
     * @param _sort
     * @return vector of CenopeDereModificaCampo instances
     * @throws SQLException
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        CenopeDereModificaCampo myCenopeDereModificaCampo;
        Statement myStatement;
        ResultSet ls_rs;
        java.util.Vector myCenopeDereModificaCampoes;
        String query = "SELECT * FROM CENOPE_DERE_MODIFICA_CAMPO ";
        // _where and _sort are written into the SQL text as given, without their WHERE and ORDER
        // BY keywords, and are skipped when null or blank. Example: _where "COD_ESTADO = 2" and
        // _sort "NOMBRE_CAMPO" give SELECT * FROM CENOPE_DERE_MODIFICA_CAMPO WHERE COD_ESTADO = 2
        // ORDER BY NOMBRE_CAMPO.
        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        myCenopeDereModificaCampoes = new java.util.Vector();
        // Loads every matching row into memory before returning; the Vector is empty, not null,
        // when nothing matches.
        while (ls_rs.next()) {
            myCenopeDereModificaCampo = new CenopeDereModificaCampo();
            myCenopeDereModificaCampo.loadResultSet(ls_rs);
            myCenopeDereModificaCampoes.addElement(myCenopeDereModificaCampo);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDereModificaCampoes;
    }// CenopeDereModificaCampo.search()

    /**
     * @param _connection
     * @param _where
     * @param _sort
     * @return itCenopeDereModificaCampoes search returning an Iterator instead of a Vector instance
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Unlike search, the Statement and ResultSet stay open here; the returned iterator owns
        // them, and the caller must call its close() to release both.
        SQLIterator itCenopeDereModificaCampoes;
        Statement myStatement;
        ResultSet ls_rs;
        String query = "SELECT * FROM CENOPE_DERE_MODIFICA_CAMPO ";
        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += (" ORDER BY " + _sort + " ");
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        // The SQLIterator constructor already advances to the first row.
        itCenopeDereModificaCampoes = new SQLIterator(ls_rs);
        return (ISQLIterator) itCenopeDereModificaCampoes;
    }// CenopeDereModificaCampo.searchIterator()

    /**
     * @param _connection
     * @param _where
     * @return ll_recordCount
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        Statement myStatement;
        ResultSet ls_rs;
        long ll_recordCount;
        // COUNT(*) always yields exactly one row, so the result of next() is not checked; no
        // matching rows give 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_MODIFICA_CAMPO ";
        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }// CenopeDereModificaCampo.countByCriteria()

    /**
     * @param _connection
     * @param _where
     * @param _columnName
     * @return ld_sumatory sum of the column
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        Statement myStatement;
        ResultSet ls_rs;
        double ld_sumatory;
        // _columnName is written into the SQL text as given; the public sum methods pass fixed
        // column names only.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_MODIFICA_CAMPO ";
        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        // SUM returns one row even when nothing matches, with SQL NULL as its value; getDouble
        // turns that NULL into 0, so an empty match reads as 0.0.
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }// CenopeDereModificaCampo.sumByCriteria()

    /**
     * Executes a SQL function over a column.
     *
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @return obj_result
     * @throws SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {
        Statement myStatement;
        ResultSet ls_rs;
        Object obj_result = null;
        // _function and _columnName are written into the SQL text as given; the callers in this
        // class pass only MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_MODIFICA_CAMPO ";
        if (_where != null && _where.trim().length() > 0) {
            query += ("WHERE " + _where + " ");
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results come back as Double and Timestamp results as java.sql.Date; other
            // types are returned as the driver gives them. Null means no row or an SQL NULL
            // result, such as MAX over no matching rows.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
            }
        }// if
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }// CenopeDereModificaCampo.functionByCriteria()

    /**
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object max column value using obj_result.getClass().getName() for type checking.
     * @throws SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // The result type depends on the column and the driver; functionByCriteria applies the
        // BigDecimal and Timestamp conversions.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }// CenopeDereModificaCampo.maxByCriteria()

    /**
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object min column value using obj_result.getClass().getName() for type checking.
     * @throws SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Same conversions and null rule as maxByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }// CenopeDereModificaCampo.minByCriteria()

    /**
     * New id from SequenceGeneratorManager repository.
     * @param _connection database handler
     * @exception SQLException problems obtaining an identifier
     */
    public void newId(Connection _connection) throws SQLException {
        // Passes the sequence name and this class's name to the default generator of
        // SequenceGeneratorManager. The value is stored through setIdDereModificaCampo, so the key
        // becomes modified and not null and the next insert includes it; call this before insert
        // when the key is to come from the sequence.
        setIdDereModificaCampo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_DERE_MODIFICA_CAMPO", getClass().getName(), _connection));
    }// CenopeDereModificaCampo.newId()

    /**
     * It uses a connection from Pool.getInstance() and frees it afterwards.
     *
     * @exception SQLException problems obtaining an identifier
     */
    public void newId() throws SQLException {
        Pool refPool;
        Connection conn = null;
        // The connection is returned to the pool in finally, also when fetching the sequence value
        // throws; if getConnection itself fails, conn stays null and nothing is freed.
        refPool = Pool.getInstance();
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }// if
        }// try
    }// CenopeDereModificaCampo.newId()

    /**
     * Iterator over a JDBC ResultSet.
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Cursor owned by the iterator; close() closes it together with its Statement.
         */
        ResultSet rs;
        /**
         * Look-ahead flag: true while rs is on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so hasNext can answer without touching the cursor
            // and an empty result gives false straight away.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            // Does not move the cursor, so repeated calls give the same answer.
            return ne;
        }

        /**
         * Loads the current row into a new object, then advances the cursor and refreshes ne, so
         * each row is returned exactly once; after the last row it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            CenopeDereModificaCampo myCenopeDereModificaCampo;
            if (hasNext()) {
                myCenopeDereModificaCampo = new CenopeDereModificaCampo();
                myCenopeDereModificaCampo.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDereModificaCampo;
            }
            throw new java.util.NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before closing the ResultSet, since JDBC methods called on
            // a closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }// SQLIterator
}// CenopeDereModificaCampo class
