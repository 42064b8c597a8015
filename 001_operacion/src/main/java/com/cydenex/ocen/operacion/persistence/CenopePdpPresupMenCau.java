/*
 * Maps one row of the CENOPE_PDP_PRESUP_MEN_CAU table to a mutable Java object and runs that
 * table's JDBC insert, update, delete, read and query statements. Each column is held as three
 * things: a value, a Null flag and a Modified flag. Setters raise the Modified flag. loadResultSet
 * fills the fields from a row and clears the Modified flags. insert and update then use those
 * Modified flags to choose which columns appear in the SQL they build. OPTIMIST_LOCK works as a
 * version counter: inserts store 1, update advances it and needs the old value in its WHERE
 * clause, and delete needs it too, so a stale object gets GcgcCorruptedRegisterException. Static
 * helpers run searches, counts and aggregates with caller-supplied WHERE and ORDER BY text, and
 * newId fills the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;


/**
 * A new instance has every Null flag true and every Modified flag false. So an insert() straight
 * after construction writes only OPTIMIST_LOCK, and an update() runs no SQL at all.
 */
public class CenopePdpPresupMenCau {
    /**
     * Fixed 14-column statement used only by insertAll. Its placeholder order must match the order
     * in which insertAll binds values, with OPTIMIST_LOCK last as parameter 14.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_PRESUP_MEN_CAU("+"ID_PDP_PRESUP_MEN_CAU,"+"UPDATE_PROGRAM,"+"UPDATE_USER,"+"UPDATE_DATE_TS,"+"CREATE_DATE_TS,"+"ID_PDP_PRESUPUESTO,"+"MES,"+"ID_CAUSA,"+"COD_CAUSA_VERTIDO,"+"PROD_PERDIDA,"+"PROD_PERDIDA_ACT,"+"PROD_PERDIDA_ORIG,"+"PROD_PERDIDA_ROLLING,"+"OPTIMIST_LOCK)"+" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the key and the version. If the stored OPTIMIST_LOCK has moved on since this
     * object was read or last written, nothing is deleted and delete() throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_PRESUP_MEN_CAU WHERE ID_PDP_PRESUP_MEN_CAU=? AND OPTIMIST_LOCK=?";
    /**
     * Reads a single row by key. Because of SELECT *, loadResultSet looks columns up by name, so
     * the table's column order does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_PRESUP_MEN_CAU WHERE ID_PDP_PRESUP_MEN_CAU=?";

    /**
     * Every column below follows the same triple. The value is plus a Null flag that starts true
     * and separates SQL NULL from the primitive default. A Modified flag starts false and decides
     * whether insert() and update() include the column.
     */
    private long idPdpPresupMenCau;
    private boolean idPdpPresupMenCauNull = true;
    private boolean idPdpPresupMenCauModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    /**
     * Version counter compared in the WHERE clause of update() and delete(). insert() and
     * insertAll() set it to 1, and a successful update() moves it on within 1..99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPdpPresupuesto;
    private boolean idPdpPresupuestoNull = true;
    private boolean idPdpPresupuestoModified = false;
    private long mes;
    private boolean mesNull = true;
    private boolean mesModified = false;
    private String idCausa;
    private boolean idCausaNull = true;
    private boolean idCausaModified = false;
    private String codCausaVertido;
    private boolean codCausaVertidoNull = true;
    private boolean codCausaVertidoModified = false;
    private double prodPerdida;
    private boolean prodPerdidaNull = true;
    private boolean prodPerdidaModified = false;
    private double prodPerdidaAct;
    private boolean prodPerdidaActNull = true;
    private boolean prodPerdidaActModified = false;
    private double prodPerdidaOrig;
    private boolean prodPerdidaOrigNull = true;
    private boolean prodPerdidaOrigModified = false;
    private double prodPerdidaRolling;
    private boolean prodPerdidaRollingNull = true;
    private boolean prodPerdidaRollingModified = false;

    public long getIdPdpPresupMenCau() {
        return idPdpPresupMenCau;
    }

    /**
     * Marks the key as present and modified, so a later update() would also put
     * ID_PDP_PRESUP_MEN_CAU into its SET list.
     */
    public void setIdPdpPresupMenCau(long _idPdpPresupMenCau) {
        idPdpPresupMenCau = _idPdpPresupMenCau;
        idPdpPresupMenCauModified = true;
        idPdpPresupMenCauNull = false;
    }

    /**
     * The stored 0 means nothing while the Null flag is true. The getter returns 0 for both a NULL
     * key and a real zero, so callers must ask isNullIdPdpPresupMenCau to tell them apart.
     */
    public void setNullIdPdpPresupMenCau() {
        idPdpPresupMenCau = 0;
        idPdpPresupMenCauModified = true;
        idPdpPresupMenCauNull = true;
    }

    /**
     * Like the other sum helpers, passes a fixed column name to sumByCriteria. _where goes into
     * the SQL exactly as written. A result of 0 is also what comes back when no rows match.
     */
    public static double sumIdPdpPresupMenCau(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PDP_PRESUP_MEN_CAU");
    }

    public boolean isNullIdPdpPresupMenCau() {
        return idPdpPresupMenCauNull;
    }

    /**
     * Returns "" both for a null field and for the literal text "null". Only isNullUpdateProgram
     * tells an SQL NULL from an empty value. The other String getters follow the same rule.
     */
    public String getUpdateProgram() {
        if (updateProgram==null) return "";
        if (updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * Passing null has the same effect as setNullUpdateProgram. The text "null" is stored and
     * written to the column as given, even though the getter later reports it as "".
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public String getUpdateUser() {
        if (updateUser==null) return "";
        if (updateUser.equals("null")) return "";
        return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Returns the stored Timestamp object itself. Changing it through the returned reference
     * changes what a later insert() or update() writes.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Keeps the caller's Timestamp reference as is, so the caller and this object share one
     * mutable instance.
     */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Changing the lock by hand changes which row version update() and delete() will match.
     * insert, insertAll and update set it themselves.
     */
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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Holds a plain number read from and written to ID_PDP_PRESUPUESTO. Like the other long
     * fields, it reads as 0 when NULL unless isNullIdPdpPresupuesto is checked.
     */
    public long getIdPdpPresupuesto() {
        return idPdpPresupuesto;
    }

    public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
        idPdpPresupuesto = _idPdpPresupuesto;
        idPdpPresupuestoModified = true;
        idPdpPresupuestoNull = false;
    }

    public void setNullIdPdpPresupuesto() {
        idPdpPresupuesto = 0;
        idPdpPresupuestoModified = true;
        idPdpPresupuestoNull = true;
    }

    public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PDP_PRESUPUESTO");
    }

    public boolean isNullIdPdpPresupuesto() {
        return idPdpPresupuestoNull;
    }

    public long getMes() {
        return mes;
    }

    /**
     * Like the other numeric setters, clears the Null flag even for a value of 0. A zero set here
     * is therefore written as 0, not as NULL.
     */
    public void setMes(long _mes) {
        mes = _mes;
        mesModified = true;
        mesNull = false;
    }

    public void setNullMes() {
        mes = 0;
        mesModified = true;
        mesNull = true;
    }

    public static double sumMes(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MES");
    }

    public boolean isNullMes() {
        return mesNull;
    }

    public String getIdCausa() {
        if (idCausa==null) return "";
        if (idCausa.equals("null")) return "";
        return idCausa;
    }

    public void setIdCausa(String _idCausa) {
        idCausa = _idCausa;
        idCausaModified = true;
        idCausaNull = (idCausa == null);
    }

    public void setNullIdCausa() {
        idCausa = null;
        idCausaModified = true;
        idCausaNull = true;
    }

    public boolean isNullIdCausa() {
        return idCausaNull;
    }

    public String getCodCausaVertido() {
        if (codCausaVertido==null) return "";
        if (codCausaVertido.equals("null")) return "";
        return codCausaVertido;
    }

    public void setCodCausaVertido(String _codCausaVertido) {
        codCausaVertido = _codCausaVertido;
        codCausaVertidoModified = true;
        codCausaVertidoNull = (codCausaVertido == null);
    }

    public void setNullCodCausaVertido() {
        codCausaVertido = null;
        codCausaVertidoModified = true;
        codCausaVertidoNull = true;
    }

    public boolean isNullCodCausaVertido() {
        return codCausaVertidoNull;
    }

    /**
     * Returns 0.0 both for a real zero and for a NULL column, so isNullProdPerdida is needed to
     * tell the two apart.
     */
    public double getProdPerdida() {
        return prodPerdida;
    }

    public void setProdPerdida(double _prodPerdida) {
        prodPerdida = _prodPerdida;
        prodPerdidaModified = true;
        prodPerdidaNull = false;
    }

    /**
     * Resets the value to 0.0 and raises the Null flag. insert and update then bind an SQL NULL of
     * type DOUBLE for this column.
     */
    public void setNullProdPerdida() {
        prodPerdida = 0.0;
        prodPerdidaModified = true;
        prodPerdidaNull = true;
    }

    public static double sumProdPerdida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PROD_PERDIDA");
    }

    public boolean isNullProdPerdida() {
        return prodPerdidaNull;
    }

    public double getProdPerdidaAct() {
        return prodPerdidaAct;
    }

    public void setProdPerdidaAct(double _prodPerdidaAct) {
        prodPerdidaAct = _prodPerdidaAct;
        prodPerdidaActModified = true;
        prodPerdidaActNull = false;
    }

    public void setNullProdPerdidaAct() {
        prodPerdidaAct = 0.0;
        prodPerdidaActModified = true;
        prodPerdidaActNull = true;
    }

    public static double sumProdPerdidaAct(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PROD_PERDIDA_ACT");
    }

    public boolean isNullProdPerdidaAct() {
        return prodPerdidaActNull;
    }

    public double getProdPerdidaOrig() {
        return prodPerdidaOrig;
    }

    public void setProdPerdidaOrig(double _prodPerdidaOrig) {
        prodPerdidaOrig = _prodPerdidaOrig;
        prodPerdidaOrigModified = true;
        prodPerdidaOrigNull = false;
    }

    public void setNullProdPerdidaOrig() {
        prodPerdidaOrig = 0.0;
        prodPerdidaOrigModified = true;
        prodPerdidaOrigNull = true;
    }

    public static double sumProdPerdidaOrig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PROD_PERDIDA_ORIG");
    }

    public boolean isNullProdPerdidaOrig() {
        return prodPerdidaOrigNull;
    }

    public double getProdPerdidaRolling() {
        return prodPerdidaRolling;
    }

    public void setProdPerdidaRolling(double _prodPerdidaRolling) {
        prodPerdidaRolling = _prodPerdidaRolling;
        prodPerdidaRollingModified = true;
        prodPerdidaRollingNull = false;
    }

    public void setNullProdPerdidaRolling() {
        prodPerdidaRolling = 0.0;
        prodPerdidaRollingModified = true;
        prodPerdidaRollingNull = true;
    }

    public static double sumProdPerdidaRolling(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PROD_PERDIDA_ROLLING");
    }

    public boolean isNullProdPerdidaRolling() {
        return prodPerdidaRollingNull;
    }

    /**
     * Builds the new instance through the public setters and setNull methods. As a result, every
     * column of the copy ends up with its Modified flag true, whatever this object's flags are. An
     * insert() on the copy therefore writes every column.
     */
    public CenopePdpPresupMenCau copy() {
        CenopePdpPresupMenCau newObj = new CenopePdpPresupMenCau();
            if (idPdpPresupMenCauNull) {
                newObj.setNullIdPdpPresupMenCau();
            }
            else {
                newObj.setIdPdpPresupMenCau(getIdPdpPresupMenCau());
            }
            if (updateProgramNull) {
                newObj.setNullUpdateProgram();
            }
            else {
                // Goes through getUpdateProgram, so a stored "null" text reaches the copy as "".
                // The other String columns are copied the same way.
                newObj.setUpdateProgram(getUpdateProgram());
            }
            if (updateUserNull) {
                newObj.setNullUpdateUser();
            }
            else {
                newObj.setUpdateUser(getUpdateUser());
            }
            if (updateDateTsNull) {
                newObj.setNullUpdateDateTs();
            }
            else {
                // The copy receives the same Timestamp object, not a new one, so both instances
                // share it.
                newObj.setUpdateDateTs(getUpdateDateTs());
            }
            if (createDateTsNull) {
                newObj.setNullCreateDateTs();
            }
            else {
                newObj.setCreateDateTs(getCreateDateTs());
            }
            if (optimistLockNull) {
                newObj.setNullOptimistLock();
            }
            else {
                // The version is copied as well. update() or delete() on the copy therefore
                // matches the same row version as on the original.
                newObj.setOptimistLock(getOptimistLock());
            }
            if (idPdpPresupuestoNull) {
                newObj.setNullIdPdpPresupuesto();
            }
            else {
                newObj.setIdPdpPresupuesto(getIdPdpPresupuesto());
            }
            if (mesNull) {
                newObj.setNullMes();
            }
            else {
                newObj.setMes(getMes());
            }
            if (idCausaNull) {
                newObj.setNullIdCausa();
            }
            else {
                newObj.setIdCausa(getIdCausa());
            }
            if (codCausaVertidoNull) {
                newObj.setNullCodCausaVertido();
            }
            else {
                newObj.setCodCausaVertido(getCodCausaVertido());
            }
            if (prodPerdidaNull) {
                newObj.setNullProdPerdida();
            }
            else {
                newObj.setProdPerdida(getProdPerdida());
            }
            if (prodPerdidaActNull) {
                newObj.setNullProdPerdidaAct();
            }
            else {
                newObj.setProdPerdidaAct(getProdPerdidaAct());
            }
            if (prodPerdidaOrigNull) {
                newObj.setNullProdPerdidaOrig();
            }
            else {
                newObj.setProdPerdidaOrig(getProdPerdidaOrig());
            }
            if (prodPerdidaRollingNull) {
                newObj.setNullProdPerdidaRolling();
            }
            else {
                newObj.setProdPerdidaRolling(getProdPerdidaRolling());
            }
        return newObj;
    }

    /**
     * Runs after a successful insert, insertAll or update, and at the end of loadResultSet, so the
     * object then reports no pending changes.
     */
    protected void resetModifiedFlags() {
        idPdpPresupMenCauModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        updateDateTsModified = false;
        createDateTsModified = false;
        optimistLockModified = false;
        idPdpPresupuestoModified = false;
        mesModified = false;
        idCausaModified = false;
        codCausaVertidoModified = false;
        prodPerdidaModified = false;
        prodPerdidaActModified = false;
        prodPerdidaOrigModified = false;
        prodPerdidaRollingModified = false;
    }

    /**
     * Runs after a successful delete(), so every column counts as changed once the row is gone.
     */
    protected void setModifiedFlags() {
        idPdpPresupMenCauModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        updateDateTsModified = true;
        createDateTsModified = true;
        optimistLockModified = true;
        idPdpPresupuestoModified = true;
        mesModified = true;
        idCausaModified = true;
        codCausaVertidoModified = true;
        prodPerdidaModified = true;
        prodPerdidaActModified = true;
        prodPerdidaOrigModified = true;
        prodPerdidaRollingModified = true;
    }

    /**
     * Inserts only the modified columns plus OPTIMIST_LOCK, which is always written as 1. Columns
     * left unmodified are left out of the statement, so the database fills them with its column
     * defaults or NULL. Returns true or throws SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(240);
        StringBuffer strValues = new StringBuffer(42);
        // Separator written before each item: a space before the first one, a comma before each
        // later one. This keeps the lists free of a leading comma.
        char cFirstTime = ' ';
            if (idPdpPresupMenCauModified) {
                strColumns.append(cFirstTime);
                // Column names are wrapped in double quotes, so the generated INSERT uses quoted
                // identifiers.
                strColumns.append('"');strColumns.append("ID_PDP_PRESUP_MEN_CAU");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (updateProgramModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (updateUserModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (updateDateTsModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("UPDATE_DATE_TS");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (createDateTsModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("CREATE_DATE_TS");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (idPdpPresupuestoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("ID_PDP_PRESUPUESTO");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (mesModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("MES");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (idCausaModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("ID_CAUSA");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (codCausaVertidoModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("COD_CAUSA_VERTIDO");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (prodPerdidaModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("PROD_PERDIDA");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (prodPerdidaActModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("PROD_PERDIDA_ACT");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (prodPerdidaOrigModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("PROD_PERDIDA_ORIG");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if (prodPerdidaRollingModified) {
                strColumns.append(cFirstTime);
                strColumns.append('"');strColumns.append("PROD_PERDIDA_ROLLING");strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
        // OPTIMIST_LOCK is appended unconditionally and last. If no column was modified, the
        // separator is still a space and the statement inserts only this column. Example: with
        // only MES and PROD_PERDIDA modified, the lists become '
        // "MES","PROD_PERDIDA","OPTIMIST_LOCK"' and ' ?,?,?'.
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The size given is only a starting capacity; StringBuffer grows past it when the text is
        // longer.
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDP_PRESUP_MEN_CAU(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Parameters are bound in the same column order, and under the same Modified tests, as the
        // lists built above. A change to one sequence must be made to the other as well, or values
        // land in the wrong columns. In the MES and PROD_PERDIDA example, MES is parameter 1,
        // PROD_PERDIDA is 2 and OPTIMIST_LOCK is 3.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPdpPresupMenCauModified) {
                if (idPdpPresupMenCauNull) {
                    // A modified column whose Null flag is set is written as an explicit SQL NULL,
                    // typed to match the kind of column.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPdpPresupMenCau);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                }
                else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                }
                else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }
            if (idPdpPresupuestoModified) {
                if (idPdpPresupuestoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPdpPresupuesto);
                }
                iIndex++;
            }
            if (mesModified) {
                if (mesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, mes);
                }
                iIndex++;
            }
            if (idCausaModified) {
                if (idCausaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, idCausa);
                }
                iIndex++;
            }
            if (codCausaVertidoModified) {
                if (codCausaVertidoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codCausaVertido);
                }
                iIndex++;
            }
            if (prodPerdidaModified) {
                if (prodPerdidaNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdida);
                }
                iIndex++;
            }
            if (prodPerdidaActModified) {
                if (prodPerdidaActNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaAct);
                }
                iIndex++;
            }
            if (prodPerdidaOrigModified) {
                if (prodPerdidaOrigNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaOrig);
                }
                iIndex++;
            }
            if (prodPerdidaRollingModified) {
                if (prodPerdidaRollingNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaRolling);
                }
                iIndex++;
            }
            // After the column bindings, iIndex points one past the last modified column, which is
            // the OPTIMIST_LOCK placeholder. A new row always starts at version 1.
            ps.setLong(iIndex, 1);
            // The lock is set before executeUpdate, so the object shows version 1 even if the
            // statement then fails. In that case resetModifiedFlags is skipped and every raised
            // Modified flag stays raised, including OPTIMIST_LOCK's.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only on success. The object now reports no pending changes, so an immediate
        // update() runs no SQL.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column through the fixed SQL_INSERT_ALL and ignores the Modified flags. Columns
     * never set are stored as SQL NULL instead of being left to database defaults. OPTIMIST_LOCK
     * is again forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
                if (idPdpPresupMenCauNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPdpPresupMenCau);
                }
                iIndex++;
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                }
                else {
                    // Binds a new Timestamp built from getTime(), which keeps only millisecond
                    // precision. Any finer nanoseconds in the field are not written here, whereas
                    // insert() and update() pass the field itself.
                    Timestamp updateDateTsTmp = new Timestamp(updateDateTs.getTime());
                    ps.setTimestamp(iIndex, updateDateTsTmp);
                }
                iIndex++;
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                }
                else {
                    Timestamp createDateTsTmp = new Timestamp(createDateTs.getTime());
                    ps.setTimestamp(iIndex, createDateTsTmp);
                }
                iIndex++;
                if (idPdpPresupuestoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, idPdpPresupuesto);
                }
                iIndex++;
                if (mesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex, mes);
                }
                iIndex++;
                if (idCausaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, idCausa);
                }
                iIndex++;
                if (codCausaVertidoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codCausaVertido);
                }
                iIndex++;
                if (prodPerdidaNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdida);
                }
                iIndex++;
                if (prodPerdidaActNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaAct);
                }
                iIndex++;
                if (prodPerdidaOrigNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaOrig);
                }
                iIndex++;
                if (prodPerdidaRollingNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                }
                else {
                    ps.setDouble(iIndex, prodPerdidaRolling);
                }
                iIndex++;
            // Parameter 14, the last placeholder of SQL_INSERT_ALL, receives the starting version
            // 1.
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
     * Writes the modified columns to the row whose key and OPTIMIST_LOCK equal this object's
     * current values, then advances the version. With no modified column it runs no SQL and still
     * returns true. A modified OPTIMIST_LOCK on its own does not count, since its flag is never
     * checked here.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(268);
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        // Starts at 1 but is always reassigned before use whenever a statement actually runs.
        long lNextOptimistLock = 1;
            if (idPdpPresupMenCauModified) {
                strSet.append(cFirstTime);
                strSet.append("ID_PDP_PRESUP_MEN_CAU");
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
            if (updateDateTsModified) {
                strSet.append(cFirstTime);
                strSet.append("UPDATE_DATE_TS");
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
            if (idPdpPresupuestoModified) {
                strSet.append(cFirstTime);
                strSet.append("ID_PDP_PRESUPUESTO");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (mesModified) {
                strSet.append(cFirstTime);
                strSet.append("MES");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (idCausaModified) {
                strSet.append(cFirstTime);
                strSet.append("ID_CAUSA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (codCausaVertidoModified) {
                strSet.append(cFirstTime);
                strSet.append("COD_CAUSA_VERTIDO");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (prodPerdidaModified) {
                strSet.append(cFirstTime);
                strSet.append("PROD_PERDIDA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (prodPerdidaActModified) {
                strSet.append(cFirstTime);
                strSet.append("PROD_PERDIDA_ACT");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (prodPerdidaOrigModified) {
                strSet.append(cFirstTime);
                strSet.append("PROD_PERDIDA_ORIG");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
            if (prodPerdidaRollingModified) {
                strSet.append(cFirstTime);
                strSet.append("PROD_PERDIDA_ROLLING");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }
        // OPTIMIST_LOCK=? is appended last even when nothing else was appended. The statement only
        // runs if hasColumnToUpdate is true.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDP_PRESUP_MEN_CAU SET ");
            strSentence.append(strSet);
            // The WHERE placeholders come after all SET placeholders: the key first, then the
            // current version. Example: with only PROD_PERDIDA modified and version 5, the
            // parameters are 1 PROD_PERDIDA, 2 the new version 6, 3 the key, and 4 the old version
            // 5.
            strSentence.append(" WHERE ID_PDP_PRESUP_MEN_CAU=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPdpPresupMenCauModified) {
                    if (idPdpPresupMenCauNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPdpPresupMenCau);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }
                if (idPdpPresupuestoModified) {
                    if (idPdpPresupuestoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPdpPresupuesto);
                    }
                    iIndex++;
                }
                if (mesModified) {
                    if (mesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, mes);
                    }
                    iIndex++;
                }
                if (idCausaModified) {
                    if (idCausaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, idCausa);
                    }
                    iIndex++;
                }
                if (codCausaVertidoModified) {
                    if (codCausaVertidoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codCausaVertido);
                    }
                    iIndex++;
                }
                if (prodPerdidaModified) {
                    if (prodPerdidaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, prodPerdida);
                    }
                    iIndex++;
                }
                if (prodPerdidaActModified) {
                    if (prodPerdidaActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, prodPerdidaAct);
                    }
                    iIndex++;
                }
                if (prodPerdidaOrigModified) {
                    if (prodPerdidaOrigNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, prodPerdidaOrig);
                    }
                    iIndex++;
                }
                if (prodPerdidaRollingModified) {
                    if (prodPerdidaRollingNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    }
                    else {
                        psUpdate.setDouble(iIndex, prodPerdidaRolling);
                    }
                    iIndex++;
                }
                // The version cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
                // An object whose lock is still 0 also moves to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock +1;
                }
                else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound here is the field's current value. If the key itself was modified,
                // the WHERE clause also uses that new value.
                psUpdate.setLong(iIndex, idPdpPresupMenCau);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means the key does not exist or its version no longer
                // matches, for example after another update of the same row. The exception leaves
                // this object's version and Modified flags unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUP_MEN_CAU");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Only after success does the object take the new version, which keeps it in step with
            // the row for the next update() or delete().
            setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row that matches the key and the current version. A mismatch deletes nothing and
     * throws GcgcCorruptedRegisterException. On success every Modified flag is raised, so a later
     * insert() on this object writes every column, with the null ones as SQL NULL.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPdpPresupMenCau);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_PRESUP_MEN_CAU");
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
     * Returns a fully loaded object with no pending changes, or null when no row has the given
     * key. Only the first returned row is read.
     */
    public static CenopePdpPresupMenCau read(Connection _connection, long _idPdpPresupMenCau) throws SQLException {
        CenopePdpPresupMenCau refCenopePdpPresupMenCau = new CenopePdpPresupMenCau();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPdpPresupMenCau);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePdpPresupMenCau.loadResultSet(rs);
        }
        else {
            refCenopePdpPresupMenCau = null;
        }
        // Closing the statement also closes the ResultSet it produced, as JDBC requires of a
        // statement.
        ps.close();
        return refCenopePdpPresupMenCau;
    }

    /**
     * Copies the current row of _rs into this object by column name, setting each Null flag from
     * wasNull(), then clears every Modified flag so the object matches the row. The caller
     * positions the cursor; this method does not call next().
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idPdpPresupMenCau = _rs.getLong("ID_PDP_PRESUP_MEN_CAU");
        // wasNull() reports on the most recent getter call, so each check must come directly after
        // its own read. For NULL numeric columns the field holds 0 or 0.0.
        idPdpPresupMenCauNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // When the value is present, the timestamp is read twice, and wasNull() below refers to
        // the second read. For a NULL column it refers to the single read in this condition.
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
        idPdpPresupuestoNull = _rs.wasNull();
        mes = _rs.getLong("MES");
        mesNull = _rs.wasNull();
        idCausa = _rs.getString("ID_CAUSA");
        idCausaNull = _rs.wasNull();
        codCausaVertido = _rs.getString("COD_CAUSA_VERTIDO");
        codCausaVertidoNull = _rs.wasNull();
        prodPerdida = _rs.getDouble("PROD_PERDIDA");
        prodPerdidaNull = _rs.wasNull();
        prodPerdidaAct = _rs.getDouble("PROD_PERDIDA_ACT");
        prodPerdidaActNull = _rs.wasNull();
        prodPerdidaOrig = _rs.getDouble("PROD_PERDIDA_ORIG");
        prodPerdidaOrigNull = _rs.wasNull();
        prodPerdidaRolling = _rs.getDouble("PROD_PERDIDA_ROLLING");
        prodPerdidaRollingNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Loads every matching row into memory as a Vector of entities, which is empty when nothing
     * matches. _where and _sort are pasted into the SQL as written, after WHERE and ORDER BY, so
     * they must be valid SQL fragments for this table. Null or whitespace-only values are left
     * out.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDP_PRESUP_MEN_CAU ";
        if (_where!=null && _where.trim().length() >0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort!=null && _sort.trim().length() >0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePdpPresupMenCaues = new Vector();
        while (ls_rs.next()) {
            CenopePdpPresupMenCau myCenopePdpPresupMenCau = new CenopePdpPresupMenCau();
            myCenopePdpPresupMenCau.loadResultSet(ls_rs);
            myCenopePdpPresupMenCaues.addElement(myCenopePdpPresupMenCau);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePdpPresupMenCaues;
    }

    /**
     * Runs the same query as search but hands rows out one at a time through SQLIterator. The
     * Statement and ResultSet stay open. The caller owns them and must call close() on the
     * iterator to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDP_PRESUP_MEN_CAU ";
        if (_where!=null && _where.trim().length() >0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort!=null && _sort.trim().length() >0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePdpPresupMenCaues = new SQLIterator(ls_rs);
        return itCenopePdpPresupMenCaues;
    }

    /**
     * Counts matching rows, adding _where verbatim after WHERE when it is not blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_PRESUP_MEN_CAU ";
        if (_where!=null && _where.trim().length() >0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so the result of next() is not tested; a match
        // of no rows gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Runs SUM over _columnName, which is placed into the SQL text as given. When no rows match or
     * all values are NULL, SUM yields NULL and getDouble turns that into 0.0. So 0.0 cannot tell
     * an empty result from a real zero total.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_PRESUP_MEN_CAU ";
        if (_where!=null && _where.trim().length() >0) {
            query = query + "WHERE " + _where + " ";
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
     * Applies the SQL aggregate named by _function to _columnName, both pasted into the query as
     * text. BigDecimal results become Double, and Timestamp results become a java.sql.Date with
     * the same millisecond value. Other types are returned as the driver gives them. null comes
     * back when no row is returned or the aggregate itself is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_PRESUP_MEN_CAU ";
        if (_where!=null && _where.trim().length() >0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The column name is caller text placed straight into the SQL. Result types follow
     * functionByCriteria, so a numeric maximum reported by the driver as BigDecimal comes back as
     * a Double.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Fetches the next value of the CENOPE_SEQ_PDP_PRESUP_MEN_CAU sequence through the default
     * generator, passing this class name along. Stores it with the setter, so the key is non-null
     * and marked modified for the next insert().
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdPdpPresupMenCau(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_PRESUP_MEN_CAU", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and hands it back in
     * finally, even when the call throws.
     */
    public void newId() throws SQLException {
        Connection conn = null;
        Pool refPool = Pool.getInstance();
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }

    /**
     * Look-ahead iterator over an open ResultSet: the cursor always rests on the next row to
     * return, and ne records whether that row exists. Example with two rows: the constructor moves
     * to row 1 (ne true), and the first next() loads row 1 and moves to row 2. The second next()
     * loads row 2 and sets ne false, and a third call throws NoSuchElementException.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        /**
         * Advancing here means an empty result is detected at construction, so hasNext() is
         * already false before any next() call.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }
        public boolean hasNext() throws SQLException {
            return this.ne;
        }
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePdpPresupMenCau myCenopePdpPresupMenCau = new CenopePdpPresupMenCau();
                // The row must be loaded before the cursor moves on, because loadResultSet reads
                // whichever row the cursor is on.
                myCenopePdpPresupMenCau.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopePdpPresupMenCau;
            }
            throw new NoSuchElementException();
        }
        /**
         * Takes the Statement from the ResultSet first, since the iterator holds no other
         * reference to it, then closes the ResultSet and then the Statement.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
