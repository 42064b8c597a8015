/*
 * Maps one row of the CENOPE_PTCC_INTERLOCUTORES table to an object and moves it between memory
 * and a JDBC Connection. Each column is held as a value plus two flags: one says the value is SQL
 * NULL, the other says it was set since the last load or save. Setters raise both flags.
 * loadResultSet fills the values and clears the modified flags, and insert and update then write
 * only the modified columns. OPTIMIST_LOCK is a version counter: inserts store 1, an update that
 * writes at least one column raises it (wrapping after 99), and update and delete only touch the
 * row while the stored counter still equals the in-memory one, otherwise throwing
 * GcgcCorruptedRegisterException. Static helpers run SELECT, COUNT, SUM, MAX and MIN queries with
 * caller-supplied WHERE text, and newId draws the primary key from a sequence generator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Instances are not tied to a connection. Every persistence method takes the Connection to use and
 * never commits, so transaction boundaries stay with the caller. An instance holds no JDBC
 * resources between calls; only the iterator returned by searchIterator keeps a statement open.
 */
public class CenopePtccInterlocutores {

    /**
     * Full-row insert used by insertAll. It lists all 43 columns in a fixed order, and insertAll's
     * binding sequence must follow that order exactly. Adding a column therefore means extending
     * this column list, the placeholder list and insertAll's bindings together. Note that
     * OPTIMIST_LOCK comes last here, not in its field position.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_PTCC_INTERLOCUTORES(" +
        "ID_PTCC_INTERLOCUTOR," +
        "UPDATE_PROGRAM," +
        "UPDATE_USER," +
        "CREATE_DATE_TS," +
        "UPDATE_DATE_TS," +
        "SOLICITANTE," +
        "MOVIL_SOLICITANTE," +
        "AGENTE_DESC," +
        "MOVIL_AGENT_DESC," +
        "EXT_AGENT_DESC," +
        "AGENTE_SUPLENTE," +
        "MOVIL_AGENT_SUPL," +
        "EXT_AGENT_SUPL," +
        "JEFE_INSTAL," +
        "MOVIL_JEFE_INSTAL," +
        "JEFE_V_P," +
        "MOVIL_JEFE_V_P," +
        "EXT_JEFE_V_P," +
        "JEFE_TRAB_1," +
        "EMPRESA_JEFE_T1," +
        "TLF_JEFE_TRAB_1," +
        "MOVIL_JEFE_TRAB_1," +
        "JEFE_TRAB_2," +
        "EMPRESA_JEFE_T2," +
        "TLF_JEFE_TRAB_2," +
        "MOVIL_JEFE_TRAB_2," +
        "JEFE_TRAB_3," +
        "EMPRESA_JEFE_T3," +
        "TLF_JEFE_TRAB_3," +
        "MOVIL_JEFE_TRAB_3," +
        "REC_PREV," +
        "REC_PREV_1," +
        "MOVIL_RP_1," +
        "EXT_RP_1," +
        "REC_PREV_2," +
        "MOVIL_RP_2," +
        "EXT_RP_2," +
        "SUPL_REC," +
        "MOVIL_SUPL_REC," +
        "EXT_SUPL_REC," +
        "APROBADOR_CC," +
        "ID_PERM_TRABAJO," +
        "OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version counter match. A zero row count from this
     * statement is what delete turns into GcgcCorruptedRegisterException, so a row changed by
     * another writer since it was loaded is not removed.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_INTERLOCUTORES WHERE ID_PTCC_INTERLOCUTOR=? AND OPTIMIST_LOCK=?";
    /**
     * Primary-key lookup used by read. Because it selects every column with *, loadResultSet finds
     * each column by name, so the physical column order in the table does not matter to this
     * class.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_INTERLOCUTORES WHERE ID_PTCC_INTERLOCUTOR=?";
    /**
     * Each column is stored as a triple: the value, a Null flag telling SQL NULL apart from a real
     * value, and a Modified flag that decides whether insert and update include the column. For
     * primitive columns such as this long, the value alone cannot represent NULL, so the flag is
     * the only record of it.
     */
    private long idPtccInterlocutor;
    /**
     * Starts true, so a freshly constructed object reports every column as NULL until a setter or
     * loadResultSet says otherwise.
     */
    private boolean idPtccInterlocutorNull = true;
    /**
     * Starts false. Setters, setNull methods and setModifiedFlags (called by delete) raise it, and
     * resetModifiedFlags clears it after a load or a successful write.
     */
    private boolean idPtccInterlocutorModified = false;
    /**
     * String columns may hold a Java null, which their setters translate into the Null flag. Their
     * getters hide both null and the literal text "null" behind an empty string, so only the
     * isNull method reports the real state.
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Timestamp columns are returned by their getters exactly as stored, so callers can receive
     * null from them.
     */
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    /**
     * Version counter mirrored from OPTIMIST_LOCK. update and delete send it in their WHERE
     * clause, and update replaces it with the next value; insert and insertAll force it to 1. Its
     * Modified flag has no effect on the SQL, because the lock column is always written.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String solicitante;
    private boolean solicitanteNull = true;
    private boolean solicitanteModified = false;
    private String movilSolicitante;
    private boolean movilSolicitanteNull = true;
    private boolean movilSolicitanteModified = false;
    private String agenteDesc;
    private boolean agenteDescNull = true;
    private boolean agenteDescModified = false;
    private String movilAgentDesc;
    private boolean movilAgentDescNull = true;
    private boolean movilAgentDescModified = false;
    /**
     * Boolean columns are written as the integers 1 and 0, use NUMERIC as the type for NULL, and
     * are read back with getBoolean.
     */
    private boolean extAgentDesc;
    private boolean extAgentDescNull = true;
    private boolean extAgentDescModified = false;
    private String agenteSuplente;
    private boolean agenteSuplenteNull = true;
    private boolean agenteSuplenteModified = false;
    private String movilAgentSupl;
    private boolean movilAgentSuplNull = true;
    private boolean movilAgentSuplModified = false;
    private boolean extAgentSupl;
    private boolean extAgentSuplNull = true;
    private boolean extAgentSuplModified = false;
    private String jefeInstal;
    private boolean jefeInstalNull = true;
    private boolean jefeInstalModified = false;
    private String movilJefeInstal;
    private boolean movilJefeInstalNull = true;
    private boolean movilJefeInstalModified = false;
    private String jefeVP;
    private boolean jefeVPNull = true;
    private boolean jefeVPModified = false;
    private String movilJefeVP;
    private boolean movilJefeVPNull = true;
    private boolean movilJefeVPModified = false;
    private boolean extJefeVP;
    private boolean extJefeVPNull = true;
    private boolean extJefeVPModified = false;
    private String jefeTrab1;
    private boolean jefeTrab1Null = true;
    private boolean jefeTrab1Modified = false;
    private String empresaJefeT1;
    private boolean empresaJefeT1Null = true;
    private boolean empresaJefeT1Modified = false;
    private String tlfJefeTrab1;
    private boolean tlfJefeTrab1Null = true;
    private boolean tlfJefeTrab1Modified = false;
    private String movilJefeTrab1;
    private boolean movilJefeTrab1Null = true;
    private boolean movilJefeTrab1Modified = false;
    private String jefeTrab2;
    private boolean jefeTrab2Null = true;
    private boolean jefeTrab2Modified = false;
    private String empresaJefeT2;
    private boolean empresaJefeT2Null = true;
    private boolean empresaJefeT2Modified = false;
    private String tlfJefeTrab2;
    private boolean tlfJefeTrab2Null = true;
    private boolean tlfJefeTrab2Modified = false;
    private String movilJefeTrab2;
    private boolean movilJefeTrab2Null = true;
    private boolean movilJefeTrab2Modified = false;
    private String jefeTrab3;
    private boolean jefeTrab3Null = true;
    private boolean jefeTrab3Modified = false;
    private String empresaJefeT3;
    private boolean empresaJefeT3Null = true;
    private boolean empresaJefeT3Modified = false;
    private String tlfJefeTrab3;
    private boolean tlfJefeTrab3Null = true;
    private boolean tlfJefeTrab3Modified = false;
    private String movilJefeTrab3;
    private boolean movilJefeTrab3Null = true;
    private boolean movilJefeTrab3Modified = false;
    private boolean recPrev;
    private boolean recPrevNull = true;
    private boolean recPrevModified = false;
    private String recPrev1;
    private boolean recPrev1Null = true;
    private boolean recPrev1Modified = false;
    private String movilRp1;
    private boolean movilRp1Null = true;
    private boolean movilRp1Modified = false;
    private boolean extRp1;
    private boolean extRp1Null = true;
    private boolean extRp1Modified = false;
    private String recPrev2;
    private boolean recPrev2Null = true;
    private boolean recPrev2Modified = false;
    private String movilRp2;
    private boolean movilRp2Null = true;
    private boolean movilRp2Modified = false;
    private boolean extRp2;
    private boolean extRp2Null = true;
    private boolean extRp2Modified = false;
    private String suplRec;
    private boolean suplRecNull = true;
    private boolean suplRecModified = false;
    private String movilSuplRec;
    private boolean movilSuplRecNull = true;
    private boolean movilSuplRecModified = false;
    private boolean extSuplRec;
    private boolean extSuplRecNull = true;
    private boolean extSuplRecModified = false;
    private String aprobadorCc;
    private boolean aprobadorCcNull = true;
    private boolean aprobadorCcModified = false;
    /**
     * Second long column besides the key. Like the key, it is bound with setLong and typed NUMERIC
     * when NULL, and a NULL reads as 0 through its getter.
     */
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;

    /**
     * Leaves every column NULL and unmodified. Calling insert straight away therefore produces an
     * INSERT that names only OPTIMIST_LOCK, leaving every other column to the database's defaults.
     */
    public CenopePtccInterlocutores() {}

    /**
     * Returns 0 when the key is NULL; use isNullIdPtccInterlocutor to tell that apart from a real
     * key of 0.
     */
    public long getIdPtccInterlocutor() {
        return idPtccInterlocutor;
    }

    /**
     * Marks the key as set and modified. update binds this field in its WHERE clause, and also in
     * its SET list when modified, so changing it on a loaded object changes which row update and
     * delete look for.
     */
    public void setIdPtccInterlocutor(long _idPtccInterlocutor) {
        idPtccInterlocutor = _idPtccInterlocutor;
        idPtccInterlocutorModified = true;
        idPtccInterlocutorNull = false;
    }

    /**
     * Zeroes the value as well as flagging NULL, so getIdPtccInterlocutor then returns 0. insert
     * writes SQL NULL for the key in this state, while update and delete bind the 0 in their WHERE
     * clause.
     */
    public void setNullIdPtccInterlocutor() {
        idPtccInterlocutor = 0L;
        idPtccInterlocutorModified = true;
        idPtccInterlocutorNull = true;
    }

    /**
     * Sums the key column over the rows matching _where. See sumByCriteria for how _where is
     * applied and why an empty match gives 0.
     */
    public static double sumIdPtccInterlocutor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_INTERLOCUTOR");
    }

    public boolean isNullIdPtccInterlocutor() {
        return idPtccInterlocutorNull;
    }

    /**
     * Returns an empty string when the field is Java null or holds the four-character text "null",
     * so an empty result does not by itself mean NULL. Example: after setUpdateProgram("null")
     * this returns "" while isNullUpdateProgram stays false.
     */
    public String getUpdateProgram() {
        if (updateProgram==null) return "";
        if (updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * Passing null has the same effect as setNullUpdateProgram, because the Null flag is derived
     * from the argument. An empty string is stored as a real value, not as NULL.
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

    /**
     * Same substitution as getUpdateProgram: a stored null or text "null" comes back as "".
     */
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
     * Returns the stored Timestamp object itself, or null when the column is NULL; no placeholder
     * value is substituted for dates.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * The reference is kept, not copied, so later changes to the caller's Timestamp object show up
     * in what insert and update send.
     */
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

    /**
     * Like getCreateDateTs, hands out the same Timestamp instance the object holds, so mutating
     * the result changes the pending value.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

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

    /**
     * Holds whatever the last load, insert or update left. A value placed here by hand is what
     * update and delete will compare against the database.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Also called by insert, insertAll and update to record the counter they wrote. Calling it by
     * hand changes the version that update and delete expect to find in the row.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * With the counter zeroed, update and delete only match a row whose OPTIMIST_LOCK is 0, and
     * update would then write 1.
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Adds the counters of matching rows. insert writes 1 and update never writes more than 99, so
     * each row written by this class contributes at most 99.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Same empty-string substitution as the other String getters. copy reads values through these
     * getters, so a stored text "null" becomes an empty string in a copy.
     */
    public String getSolicitante() {
        if (solicitante==null) return "";
        if (solicitante.equals("null")) return "";
        return solicitante;
    }

    public void setSolicitante(String _solicitante) {
        solicitante = _solicitante;
        solicitanteModified = true;
        solicitanteNull = (solicitante == null);
    }

    public void setNullSolicitante() {
        solicitante = null;
        solicitanteModified = true;
        solicitanteNull = true;
    }

    public boolean isNullSolicitante() {
        return solicitanteNull;
    }

    public String getMovilSolicitante() {
        if (movilSolicitante==null) return "";
        if (movilSolicitante.equals("null")) return "";
        return movilSolicitante;
    }

    public void setMovilSolicitante(String _movilSolicitante) {
        movilSolicitante = _movilSolicitante;
        movilSolicitanteModified = true;
        movilSolicitanteNull = (movilSolicitante == null);
    }

    public void setNullMovilSolicitante() {
        movilSolicitante = null;
        movilSolicitanteModified = true;
        movilSolicitanteNull = true;
    }

    public boolean isNullMovilSolicitante() {
        return movilSolicitanteNull;
    }

    /**
     * Substitutes "" for null or "null"; check isNullAgenteDesc before treating "" as absent.
     */
    public String getAgenteDesc() {
        if (agenteDesc==null) return "";
        if (agenteDesc.equals("null")) return "";
        return agenteDesc;
    }

    public void setAgenteDesc(String _agenteDesc) {
        agenteDesc = _agenteDesc;
        agenteDescModified = true;
        agenteDescNull = (agenteDesc == null);
    }

    public void setNullAgenteDesc() {
        agenteDesc = null;
        agenteDescModified = true;
        agenteDescNull = true;
    }

    public boolean isNullAgenteDesc() {
        return agenteDescNull;
    }

    public String getMovilAgentDesc() {
        if (movilAgentDesc==null) return "";
        if (movilAgentDesc.equals("null")) return "";
        return movilAgentDesc;
    }

    public void setMovilAgentDesc(String _movilAgentDesc) {
        movilAgentDesc = _movilAgentDesc;
        movilAgentDescModified = true;
        movilAgentDescNull = (movilAgentDesc == null);
    }

    public void setNullMovilAgentDesc() {
        movilAgentDesc = null;
        movilAgentDescModified = true;
        movilAgentDescNull = true;
    }

    public boolean isNullMovilAgentDesc() {
        return movilAgentDescNull;
    }

    /**
     * Returns false both for a stored 0 and for NULL; isNullExtAgentDesc separates the two.
     */
    public boolean getExtAgentDesc() {
        return extAgentDesc;
    }

    /**
     * Clears the Null flag even for false, so false is written as 0 rather than NULL.
     */
    public void setExtAgentDesc(boolean _extAgentDesc) {
        extAgentDesc = _extAgentDesc;
        extAgentDescModified = true;
        extAgentDescNull = false;
    }

    /**
     * Resets the value to false as well, so the getter reads false while insert and update send
     * SQL NULL.
     */
    public void setNullExtAgentDesc() {
        extAgentDesc = false;
        extAgentDescModified = true;
        extAgentDescNull = true;
    }

    /**
     * Because the column holds 1 for true and 0 for false, the sum counts matching rows flagged
     * true. Example: rows holding 1, 0, NULL and 1 give 2.0, since SUM skips NULL.
     */
    public static double sumExtAgentDesc(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_AGENT_DESC");
    }

    public boolean isNullExtAgentDesc() {
        return extAgentDescNull;
    }

    public String getAgenteSuplente() {
        if (agenteSuplente==null) return "";
        if (agenteSuplente.equals("null")) return "";
        return agenteSuplente;
    }

    public void setAgenteSuplente(String _agenteSuplente) {
        agenteSuplente = _agenteSuplente;
        agenteSuplenteModified = true;
        agenteSuplenteNull = (agenteSuplente == null);
    }

    public void setNullAgenteSuplente() {
        agenteSuplente = null;
        agenteSuplenteModified = true;
        agenteSuplenteNull = true;
    }

    public boolean isNullAgenteSuplente() {
        return agenteSuplenteNull;
    }

    public String getMovilAgentSupl() {
        if (movilAgentSupl==null) return "";
        if (movilAgentSupl.equals("null")) return "";
        return movilAgentSupl;
    }

    public void setMovilAgentSupl(String _movilAgentSupl) {
        movilAgentSupl = _movilAgentSupl;
        movilAgentSuplModified = true;
        movilAgentSuplNull = (movilAgentSupl == null);
    }

    public void setNullMovilAgentSupl() {
        movilAgentSupl = null;
        movilAgentSuplModified = true;
        movilAgentSuplNull = true;
    }

    public boolean isNullMovilAgentSupl() {
        return movilAgentSuplNull;
    }

    public boolean getExtAgentSupl() {
        return extAgentSupl;
    }

    public void setExtAgentSupl(boolean _extAgentSupl) {
        extAgentSupl = _extAgentSupl;
        extAgentSuplModified = true;
        extAgentSuplNull = false;
    }

    public void setNullExtAgentSupl() {
        extAgentSupl = false;
        extAgentSuplModified = true;
        extAgentSuplNull = true;
    }

    /**
     * Counts true flags the same way as sumExtAgentDesc.
     */
    public static double sumExtAgentSupl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_AGENT_SUPL");
    }

    public boolean isNullExtAgentSupl() {
        return extAgentSuplNull;
    }

    public String getJefeInstal() {
        if (jefeInstal==null) return "";
        if (jefeInstal.equals("null")) return "";
        return jefeInstal;
    }

    public void setJefeInstal(String _jefeInstal) {
        jefeInstal = _jefeInstal;
        jefeInstalModified = true;
        jefeInstalNull = (jefeInstal == null);
    }

    public void setNullJefeInstal() {
        jefeInstal = null;
        jefeInstalModified = true;
        jefeInstalNull = true;
    }

    public boolean isNullJefeInstal() {
        return jefeInstalNull;
    }

    public String getMovilJefeInstal() {
        if (movilJefeInstal==null) return "";
        if (movilJefeInstal.equals("null")) return "";
        return movilJefeInstal;
    }

    public void setMovilJefeInstal(String _movilJefeInstal) {
        movilJefeInstal = _movilJefeInstal;
        movilJefeInstalModified = true;
        movilJefeInstalNull = (movilJefeInstal == null);
    }

    public void setNullMovilJefeInstal() {
        movilJefeInstal = null;
        movilJefeInstalModified = true;
        movilJefeInstalNull = true;
    }

    public boolean isNullMovilJefeInstal() {
        return movilJefeInstalNull;
    }

    /**
     * Same empty-string rule as the other text getters.
     */
    public String getJefeVP() {
        if (jefeVP==null) return "";
        if (jefeVP.equals("null")) return "";
        return jefeVP;
    }

    public void setJefeVP(String _jefeVP) {
        jefeVP = _jefeVP;
        jefeVPModified = true;
        jefeVPNull = (jefeVP == null);
    }

    public void setNullJefeVP() {
        jefeVP = null;
        jefeVPModified = true;
        jefeVPNull = true;
    }

    public boolean isNullJefeVP() {
        return jefeVPNull;
    }

    public String getMovilJefeVP() {
        if (movilJefeVP==null) return "";
        if (movilJefeVP.equals("null")) return "";
        return movilJefeVP;
    }

    public void setMovilJefeVP(String _movilJefeVP) {
        movilJefeVP = _movilJefeVP;
        movilJefeVPModified = true;
        movilJefeVPNull = (movilJefeVP == null);
    }

    public void setNullMovilJefeVP() {
        movilJefeVP = null;
        movilJefeVPModified = true;
        movilJefeVPNull = true;
    }

    public boolean isNullMovilJefeVP() {
        return movilJefeVPNull;
    }

    public boolean getExtJefeVP() {
        return extJefeVP;
    }

    public void setExtJefeVP(boolean _extJefeVP) {
        extJefeVP = _extJefeVP;
        extJefeVPModified = true;
        extJefeVPNull = false;
    }

    public void setNullExtJefeVP() {
        extJefeVP = false;
        extJefeVPModified = true;
        extJefeVPNull = true;
    }

    /**
     * Counts rows with EXT_JEFE_V_P set to 1, under the same 0/1 encoding.
     */
    public static double sumExtJefeVP(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_JEFE_V_P");
    }

    public boolean isNullExtJefeVP() {
        return extJefeVPNull;
    }

    /**
     * JEFE_TRAB_1 together with EMPRESA_JEFE_T1, TLF_JEFE_TRAB_1 and MOVIL_JEFE_TRAB_1 forms the
     * first of three parallel groups of four text columns; groups 2 and 3 follow the same accessor
     * pattern.
     */
    public String getJefeTrab1() {
        if (jefeTrab1==null) return "";
        if (jefeTrab1.equals("null")) return "";
        return jefeTrab1;
    }

    public void setJefeTrab1(String _jefeTrab1) {
        jefeTrab1 = _jefeTrab1;
        jefeTrab1Modified = true;
        jefeTrab1Null = (jefeTrab1 == null);
    }

    public void setNullJefeTrab1() {
        jefeTrab1 = null;
        jefeTrab1Modified = true;
        jefeTrab1Null = true;
    }

    public boolean isNullJefeTrab1() {
        return jefeTrab1Null;
    }

    public String getEmpresaJefeT1() {
        if (empresaJefeT1==null) return "";
        if (empresaJefeT1.equals("null")) return "";
        return empresaJefeT1;
    }

    public void setEmpresaJefeT1(String _empresaJefeT1) {
        empresaJefeT1 = _empresaJefeT1;
        empresaJefeT1Modified = true;
        empresaJefeT1Null = (empresaJefeT1 == null);
    }

    public void setNullEmpresaJefeT1() {
        empresaJefeT1 = null;
        empresaJefeT1Modified = true;
        empresaJefeT1Null = true;
    }

    public boolean isNullEmpresaJefeT1() {
        return empresaJefeT1Null;
    }

    public String getTlfJefeTrab1() {
        if (tlfJefeTrab1==null) return "";
        if (tlfJefeTrab1.equals("null")) return "";
        return tlfJefeTrab1;
    }

    public void setTlfJefeTrab1(String _tlfJefeTrab1) {
        tlfJefeTrab1 = _tlfJefeTrab1;
        tlfJefeTrab1Modified = true;
        tlfJefeTrab1Null = (tlfJefeTrab1 == null);
    }

    public void setNullTlfJefeTrab1() {
        tlfJefeTrab1 = null;
        tlfJefeTrab1Modified = true;
        tlfJefeTrab1Null = true;
    }

    public boolean isNullTlfJefeTrab1() {
        return tlfJefeTrab1Null;
    }

    public String getMovilJefeTrab1() {
        if (movilJefeTrab1==null) return "";
        if (movilJefeTrab1.equals("null")) return "";
        return movilJefeTrab1;
    }

    public void setMovilJefeTrab1(String _movilJefeTrab1) {
        movilJefeTrab1 = _movilJefeTrab1;
        movilJefeTrab1Modified = true;
        movilJefeTrab1Null = (movilJefeTrab1 == null);
    }

    public void setNullMovilJefeTrab1() {
        movilJefeTrab1 = null;
        movilJefeTrab1Modified = true;
        movilJefeTrab1Null = true;
    }

    public boolean isNullMovilJefeTrab1() {
        return movilJefeTrab1Null;
    }

    /**
     * Start of the second four-column group, handled identically to the first.
     */
    public String getJefeTrab2() {
        if (jefeTrab2==null) return "";
        if (jefeTrab2.equals("null")) return "";
        return jefeTrab2;
    }

    public void setJefeTrab2(String _jefeTrab2) {
        jefeTrab2 = _jefeTrab2;
        jefeTrab2Modified = true;
        jefeTrab2Null = (jefeTrab2 == null);
    }

    public void setNullJefeTrab2() {
        jefeTrab2 = null;
        jefeTrab2Modified = true;
        jefeTrab2Null = true;
    }

    public boolean isNullJefeTrab2() {
        return jefeTrab2Null;
    }

    public String getEmpresaJefeT2() {
        if (empresaJefeT2==null) return "";
        if (empresaJefeT2.equals("null")) return "";
        return empresaJefeT2;
    }

    public void setEmpresaJefeT2(String _empresaJefeT2) {
        empresaJefeT2 = _empresaJefeT2;
        empresaJefeT2Modified = true;
        empresaJefeT2Null = (empresaJefeT2 == null);
    }

    public void setNullEmpresaJefeT2() {
        empresaJefeT2 = null;
        empresaJefeT2Modified = true;
        empresaJefeT2Null = true;
    }

    public boolean isNullEmpresaJefeT2() {
        return empresaJefeT2Null;
    }

    public String getTlfJefeTrab2() {
        if (tlfJefeTrab2==null) return "";
        if (tlfJefeTrab2.equals("null")) return "";
        return tlfJefeTrab2;
    }

    public void setTlfJefeTrab2(String _tlfJefeTrab2) {
        tlfJefeTrab2 = _tlfJefeTrab2;
        tlfJefeTrab2Modified = true;
        tlfJefeTrab2Null = (tlfJefeTrab2 == null);
    }

    public void setNullTlfJefeTrab2() {
        tlfJefeTrab2 = null;
        tlfJefeTrab2Modified = true;
        tlfJefeTrab2Null = true;
    }

    public boolean isNullTlfJefeTrab2() {
        return tlfJefeTrab2Null;
    }

    public String getMovilJefeTrab2() {
        if (movilJefeTrab2==null) return "";
        if (movilJefeTrab2.equals("null")) return "";
        return movilJefeTrab2;
    }

    public void setMovilJefeTrab2(String _movilJefeTrab2) {
        movilJefeTrab2 = _movilJefeTrab2;
        movilJefeTrab2Modified = true;
        movilJefeTrab2Null = (movilJefeTrab2 == null);
    }

    public void setNullMovilJefeTrab2() {
        movilJefeTrab2 = null;
        movilJefeTrab2Modified = true;
        movilJefeTrab2Null = true;
    }

    public boolean isNullMovilJefeTrab2() {
        return movilJefeTrab2Null;
    }

    /**
     * Start of the third four-column group.
     */
    public String getJefeTrab3() {
        if (jefeTrab3==null) return "";
        if (jefeTrab3.equals("null")) return "";
        return jefeTrab3;
    }

    public void setJefeTrab3(String _jefeTrab3) {
        jefeTrab3 = _jefeTrab3;
        jefeTrab3Modified = true;
        jefeTrab3Null = (jefeTrab3 == null);
    }

    public void setNullJefeTrab3() {
        jefeTrab3 = null;
        jefeTrab3Modified = true;
        jefeTrab3Null = true;
    }

    public boolean isNullJefeTrab3() {
        return jefeTrab3Null;
    }

    public String getEmpresaJefeT3() {
        if (empresaJefeT3==null) return "";
        if (empresaJefeT3.equals("null")) return "";
        return empresaJefeT3;
    }

    public void setEmpresaJefeT3(String _empresaJefeT3) {
        empresaJefeT3 = _empresaJefeT3;
        empresaJefeT3Modified = true;
        empresaJefeT3Null = (empresaJefeT3 == null);
    }

    public void setNullEmpresaJefeT3() {
        empresaJefeT3 = null;
        empresaJefeT3Modified = true;
        empresaJefeT3Null = true;
    }

    public boolean isNullEmpresaJefeT3() {
        return empresaJefeT3Null;
    }

    public String getTlfJefeTrab3() {
        if (tlfJefeTrab3==null) return "";
        if (tlfJefeTrab3.equals("null")) return "";
        return tlfJefeTrab3;
    }

    public void setTlfJefeTrab3(String _tlfJefeTrab3) {
        tlfJefeTrab3 = _tlfJefeTrab3;
        tlfJefeTrab3Modified = true;
        tlfJefeTrab3Null = (tlfJefeTrab3 == null);
    }

    public void setNullTlfJefeTrab3() {
        tlfJefeTrab3 = null;
        tlfJefeTrab3Modified = true;
        tlfJefeTrab3Null = true;
    }

    public boolean isNullTlfJefeTrab3() {
        return tlfJefeTrab3Null;
    }

    public String getMovilJefeTrab3() {
        if (movilJefeTrab3==null) return "";
        if (movilJefeTrab3.equals("null")) return "";
        return movilJefeTrab3;
    }

    public void setMovilJefeTrab3(String _movilJefeTrab3) {
        movilJefeTrab3 = _movilJefeTrab3;
        movilJefeTrab3Modified = true;
        movilJefeTrab3Null = (movilJefeTrab3 == null);
    }

    public void setNullMovilJefeTrab3() {
        movilJefeTrab3 = null;
        movilJefeTrab3Modified = true;
        movilJefeTrab3Null = true;
    }

    public boolean isNullMovilJefeTrab3() {
        return movilJefeTrab3Null;
    }

    /**
     * A NULL REC_PREV reads as false; only isNullRecPrev tells it apart from a stored 0.
     */
    public boolean getRecPrev() {
        return recPrev;
    }

    public void setRecPrev(boolean _recPrev) {
        recPrev = _recPrev;
        recPrevModified = true;
        recPrevNull = false;
    }

    public void setNullRecPrev() {
        recPrev = false;
        recPrevModified = true;
        recPrevNull = true;
    }

    /**
     * Counts true REC_PREV values, as the other boolean sums do.
     */
    public static double sumRecPrev(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "REC_PREV");
    }

    public boolean isNullRecPrev() {
        return recPrevNull;
    }

    /**
     * Text column despite sharing its prefix with the boolean REC_PREV; null and "null" read as
     * "".
     */
    public String getRecPrev1() {
        if (recPrev1==null) return "";
        if (recPrev1.equals("null")) return "";
        return recPrev1;
    }

    public void setRecPrev1(String _recPrev1) {
        recPrev1 = _recPrev1;
        recPrev1Modified = true;
        recPrev1Null = (recPrev1 == null);
    }

    public void setNullRecPrev1() {
        recPrev1 = null;
        recPrev1Modified = true;
        recPrev1Null = true;
    }

    public boolean isNullRecPrev1() {
        return recPrev1Null;
    }

    public String getMovilRp1() {
        if (movilRp1==null) return "";
        if (movilRp1.equals("null")) return "";
        return movilRp1;
    }

    public void setMovilRp1(String _movilRp1) {
        movilRp1 = _movilRp1;
        movilRp1Modified = true;
        movilRp1Null = (movilRp1 == null);
    }

    public void setNullMovilRp1() {
        movilRp1 = null;
        movilRp1Modified = true;
        movilRp1Null = true;
    }

    public boolean isNullMovilRp1() {
        return movilRp1Null;
    }

    /**
     * Boolean like REC_PREV; false is returned for both 0 and NULL.
     */
    public boolean getExtRp1() {
        return extRp1;
    }

    public void setExtRp1(boolean _extRp1) {
        extRp1 = _extRp1;
        extRp1Modified = true;
        extRp1Null = false;
    }

    public void setNullExtRp1() {
        extRp1 = false;
        extRp1Modified = true;
        extRp1Null = true;
    }

    public static double sumExtRp1(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_RP_1");
    }

    public boolean isNullExtRp1() {
        return extRp1Null;
    }

    public String getRecPrev2() {
        if (recPrev2==null) return "";
        if (recPrev2.equals("null")) return "";
        return recPrev2;
    }

    public void setRecPrev2(String _recPrev2) {
        recPrev2 = _recPrev2;
        recPrev2Modified = true;
        recPrev2Null = (recPrev2 == null);
    }

    public void setNullRecPrev2() {
        recPrev2 = null;
        recPrev2Modified = true;
        recPrev2Null = true;
    }

    public boolean isNullRecPrev2() {
        return recPrev2Null;
    }

    public String getMovilRp2() {
        if (movilRp2==null) return "";
        if (movilRp2.equals("null")) return "";
        return movilRp2;
    }

    public void setMovilRp2(String _movilRp2) {
        movilRp2 = _movilRp2;
        movilRp2Modified = true;
        movilRp2Null = (movilRp2 == null);
    }

    public void setNullMovilRp2() {
        movilRp2 = null;
        movilRp2Modified = true;
        movilRp2Null = true;
    }

    public boolean isNullMovilRp2() {
        return movilRp2Null;
    }

    public boolean getExtRp2() {
        return extRp2;
    }

    public void setExtRp2(boolean _extRp2) {
        extRp2 = _extRp2;
        extRp2Modified = true;
        extRp2Null = false;
    }

    public void setNullExtRp2() {
        extRp2 = false;
        extRp2Modified = true;
        extRp2Null = true;
    }

    public static double sumExtRp2(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_RP_2");
    }

    public boolean isNullExtRp2() {
        return extRp2Null;
    }

    public String getSuplRec() {
        if (suplRec==null) return "";
        if (suplRec.equals("null")) return "";
        return suplRec;
    }

    public void setSuplRec(String _suplRec) {
        suplRec = _suplRec;
        suplRecModified = true;
        suplRecNull = (suplRec == null);
    }

    public void setNullSuplRec() {
        suplRec = null;
        suplRecModified = true;
        suplRecNull = true;
    }

    public boolean isNullSuplRec() {
        return suplRecNull;
    }

    public String getMovilSuplRec() {
        if (movilSuplRec==null) return "";
        if (movilSuplRec.equals("null")) return "";
        return movilSuplRec;
    }

    public void setMovilSuplRec(String _movilSuplRec) {
        movilSuplRec = _movilSuplRec;
        movilSuplRecModified = true;
        movilSuplRecNull = (movilSuplRec == null);
    }

    public void setNullMovilSuplRec() {
        movilSuplRec = null;
        movilSuplRecModified = true;
        movilSuplRecNull = true;
    }

    public boolean isNullMovilSuplRec() {
        return movilSuplRecNull;
    }

    /**
     * Same boolean behaviour as the other EXT_ columns: false for 0 and for NULL.
     */
    public boolean getExtSuplRec() {
        return extSuplRec;
    }

    public void setExtSuplRec(boolean _extSuplRec) {
        extSuplRec = _extSuplRec;
        extSuplRecModified = true;
        extSuplRecNull = false;
    }

    public void setNullExtSuplRec() {
        extSuplRec = false;
        extSuplRecModified = true;
        extSuplRecNull = true;
    }

    public static double sumExtSuplRec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EXT_SUPL_REC");
    }

    public boolean isNullExtSuplRec() {
        return extSuplRecNull;
    }

    /**
     * Last text column; null and "null" read as "".
     */
    public String getAprobadorCc() {
        if (aprobadorCc==null) return "";
        if (aprobadorCc.equals("null")) return "";
        return aprobadorCc;
    }

    public void setAprobadorCc(String _aprobadorCc) {
        aprobadorCc = _aprobadorCc;
        aprobadorCcModified = true;
        aprobadorCcNull = (aprobadorCc == null);
    }

    public void setNullAprobadorCc() {
        aprobadorCc = null;
        aprobadorCcModified = true;
        aprobadorCcNull = true;
    }

    public boolean isNullAprobadorCc() {
        return aprobadorCcNull;
    }

    /**
     * Returns 0 for NULL as well as for a stored zero; check isNullIdPermTrabajo.
     */
    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    /**
     * Clears the Null flag, so any value including 0 is written as a number.
     */
    public void setIdPermTrabajo(long _idPermTrabajo) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0L;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    /**
     * Returns a double, as every sum helper does, regardless of the column's integer type.
     */
    public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    /**
     * Builds a new object by replaying each column through its setter or setNull method. The copy
     * therefore has every Modified flag raised, whatever the source's flags were, and inserting it
     * writes every column. String values pass through the getters first, so a stored text "null"
     * arrives as an empty string. Timestamp references are shared with the source rather than
     * duplicated.
     */
    public CenopePtccInterlocutores copy() {
        CenopePtccInterlocutores newObj = new CenopePtccInterlocutores();
        // NULL state is read from the source's flag, not from the getter's result, so a NULL key
        // stays NULL instead of becoming 0.
        if(idPtccInterlocutorNull) newObj.setNullIdPtccInterlocutor(); else newObj.setIdPtccInterlocutor(getIdPtccInterlocutor());
        if(updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
        if(updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
        if(createDateTsNull) newObj.setNullCreateDateTs(); else newObj.setCreateDateTs(getCreateDateTs());
        if(updateDateTsNull) newObj.setNullUpdateDateTs(); else newObj.setUpdateDateTs(getUpdateDateTs());
        // The version counter is carried over too, so update or delete on the copy check the same
        // version as the source.
        if(optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
        if(solicitanteNull) newObj.setNullSolicitante(); else newObj.setSolicitante(getSolicitante());
        if(movilSolicitanteNull) newObj.setNullMovilSolicitante(); else newObj.setMovilSolicitante(getMovilSolicitante());
        if(agenteDescNull) newObj.setNullAgenteDesc(); else newObj.setAgenteDesc(getAgenteDesc());
        if(movilAgentDescNull) newObj.setNullMovilAgentDesc(); else newObj.setMovilAgentDesc(getMovilAgentDesc());
        if(extAgentDescNull) newObj.setNullExtAgentDesc(); else newObj.setExtAgentDesc(getExtAgentDesc());
        if(agenteSuplenteNull) newObj.setNullAgenteSuplente(); else newObj.setAgenteSuplente(getAgenteSuplente());
        if(movilAgentSuplNull) newObj.setNullMovilAgentSupl(); else newObj.setMovilAgentSupl(getMovilAgentSupl());
        if(extAgentSuplNull) newObj.setNullExtAgentSupl(); else newObj.setExtAgentSupl(getExtAgentSupl());
        if(jefeInstalNull) newObj.setNullJefeInstal(); else newObj.setJefeInstal(getJefeInstal());
        if(movilJefeInstalNull) newObj.setNullMovilJefeInstal(); else newObj.setMovilJefeInstal(getMovilJefeInstal());
        if(jefeVPNull) newObj.setNullJefeVP(); else newObj.setJefeVP(getJefeVP());
        if(movilJefeVPNull) newObj.setNullMovilJefeVP(); else newObj.setMovilJefeVP(getMovilJefeVP());
        if(extJefeVPNull) newObj.setNullExtJefeVP(); else newObj.setExtJefeVP(getExtJefeVP());
        if(jefeTrab1Null) newObj.setNullJefeTrab1(); else newObj.setJefeTrab1(getJefeTrab1());
        if(empresaJefeT1Null) newObj.setNullEmpresaJefeT1(); else newObj.setEmpresaJefeT1(getEmpresaJefeT1());
        if(tlfJefeTrab1Null) newObj.setNullTlfJefeTrab1(); else newObj.setTlfJefeTrab1(getTlfJefeTrab1());
        if(movilJefeTrab1Null) newObj.setNullMovilJefeTrab1(); else newObj.setMovilJefeTrab1(getMovilJefeTrab1());
        if(jefeTrab2Null) newObj.setNullJefeTrab2(); else newObj.setJefeTrab2(getJefeTrab2());
        if(empresaJefeT2Null) newObj.setNullEmpresaJefeT2(); else newObj.setEmpresaJefeT2(getEmpresaJefeT2());
        if(tlfJefeTrab2Null) newObj.setNullTlfJefeTrab2(); else newObj.setTlfJefeTrab2(getTlfJefeTrab2());
        if(movilJefeTrab2Null) newObj.setNullMovilJefeTrab2(); else newObj.setMovilJefeTrab2(getMovilJefeTrab2());
        if(jefeTrab3Null) newObj.setNullJefeTrab3(); else newObj.setJefeTrab3(getJefeTrab3());
        if(empresaJefeT3Null) newObj.setNullEmpresaJefeT3(); else newObj.setEmpresaJefeT3(getEmpresaJefeT3());
        if(tlfJefeTrab3Null) newObj.setNullTlfJefeTrab3(); else newObj.setTlfJefeTrab3(getTlfJefeTrab3());
        if(movilJefeTrab3Null) newObj.setNullMovilJefeTrab3(); else newObj.setMovilJefeTrab3(getMovilJefeTrab3());
        if(recPrevNull) newObj.setNullRecPrev(); else newObj.setRecPrev(getRecPrev());
        if(recPrev1Null) newObj.setNullRecPrev1(); else newObj.setRecPrev1(getRecPrev1());
        if(movilRp1Null) newObj.setNullMovilRp1(); else newObj.setMovilRp1(getMovilRp1());
        if(extRp1Null) newObj.setNullExtRp1(); else newObj.setExtRp1(getExtRp1());
        if(recPrev2Null) newObj.setNullRecPrev2(); else newObj.setRecPrev2(getRecPrev2());
        if(movilRp2Null) newObj.setNullMovilRp2(); else newObj.setMovilRp2(getMovilRp2());
        if(extRp2Null) newObj.setNullExtRp2(); else newObj.setExtRp2(getExtRp2());
        if(suplRecNull) newObj.setNullSuplRec(); else newObj.setSuplRec(getSuplRec());
        if(movilSuplRecNull) newObj.setNullMovilSuplRec(); else newObj.setMovilSuplRec(getMovilSuplRec());
        if(extSuplRecNull) newObj.setNullExtSuplRec(); else newObj.setExtSuplRec(getExtSuplRec());
        if(aprobadorCcNull) newObj.setNullAprobadorCc(); else newObj.setAprobadorCc(getAprobadorCc());
        if(idPermTrabajoNull) newObj.setNullIdPermTrabajo(); else newObj.setIdPermTrabajo(getIdPermTrabajo());
        return newObj;
    }

    /**
     * Called after loading a row and after a successful insert, insertAll or update, so the object
     * then counts as matching the database and a later update sends only what changes afterwards.
     * Values and Null flags are left untouched.
     */
    protected void resetModifiedFlags() {
        idPtccInterlocutorModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        solicitanteModified = false;
        movilSolicitanteModified = false;
        agenteDescModified = false;
        movilAgentDescModified = false;
        extAgentDescModified = false;
        agenteSuplenteModified = false;
        movilAgentSuplModified = false;
        extAgentSuplModified = false;
        jefeInstalModified = false;
        movilJefeInstalModified = false;
        jefeVPModified = false;
        movilJefeVPModified = false;
        extJefeVPModified = false;
        jefeTrab1Modified = false;
        empresaJefeT1Modified = false;
        tlfJefeTrab1Modified = false;
        movilJefeTrab1Modified = false;
        jefeTrab2Modified = false;
        empresaJefeT2Modified = false;
        tlfJefeTrab2Modified = false;
        movilJefeTrab2Modified = false;
        jefeTrab3Modified = false;
        empresaJefeT3Modified = false;
        tlfJefeTrab3Modified = false;
        movilJefeTrab3Modified = false;
        recPrevModified = false;
        recPrev1Modified = false;
        movilRp1Modified = false;
        extRp1Modified = false;
        recPrev2Modified = false;
        movilRp2Modified = false;
        extRp2Modified = false;
        suplRecModified = false;
        movilSuplRecModified = false;
        extSuplRecModified = false;
        aprobadorCcModified = false;
        idPermTrabajoModified = false;
    }

    /**
     * Raises every Modified flag. delete calls it, so the object, which still holds the deleted
     * row's values, would write all its columns if inserted again.
     */
    protected void setModifiedFlags() {
        idPtccInterlocutorModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        solicitanteModified = true;
        movilSolicitanteModified = true;
        agenteDescModified = true;
        movilAgentDescModified = true;
        extAgentDescModified = true;
        agenteSuplenteModified = true;
        movilAgentSuplModified = true;
        extAgentSuplModified = true;
        jefeInstalModified = true;
        movilJefeInstalModified = true;
        jefeVPModified = true;
        movilJefeVPModified = true;
        extJefeVPModified = true;
        jefeTrab1Modified = true;
        empresaJefeT1Modified = true;
        tlfJefeTrab1Modified = true;
        movilJefeTrab1Modified = true;
        jefeTrab2Modified = true;
        empresaJefeT2Modified = true;
        tlfJefeTrab2Modified = true;
        movilJefeTrab2Modified = true;
        jefeTrab3Modified = true;
        empresaJefeT3Modified = true;
        tlfJefeTrab3Modified = true;
        movilJefeTrab3Modified = true;
        recPrevModified = true;
        recPrev1Modified = true;
        movilRp1Modified = true;
        extRp1Modified = true;
        recPrev2Modified = true;
        movilRp2Modified = true;
        extRp2Modified = true;
        suplRecModified = true;
        movilSuplRecModified = true;
        extSuplRecModified = true;
        aprobadorCcModified = true;
        idPermTrabajoModified = true;
    }

    /**
     * Inserts a row containing only the columns whose Modified flag is set, plus OPTIMIST_LOCK,
     * which is always written as 1. Unmodified columns are omitted, so the database applies its
     * own defaults to them. The column list and the parameter bindings come from two separate
     * passes over the flags. Both passes must test the same fields in the same order, or values
     * land in the wrong columns.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        // These are initial capacities only; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(690);
        StringBuffer strValues = new StringBuffer(129);
        // Separator written before each column: a space for the first, a comma for every later
        // one, which avoids a leading comma without tracking an index. Example: with only
        // SOLICITANTE and ID_PERM_TRABAJO modified, the lists become '
        // "SOLICITANTE","ID_PERM_TRABAJO","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';

        if(idPtccInterlocutorModified) {
            strColumns.append(cFirstTime);
            // Names are wrapped in double quotes, making them quoted identifiers. Standard SQL
            // matches quoted identifiers case-sensitively, so these names must keep their exact
            // upper-case spelling.
            strColumns.append('"');
            strColumns.append("ID_PTCC_INTERLOCUTOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is skipped in this sequence even though its field sits between
        // UPDATE_DATE_TS and SOLICITANTE; it is appended unconditionally after the last optional
        // column.
        if(solicitanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SOLICITANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilSolicitanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_SOLICITANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(agenteDescModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AGENTE_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilAgentDescModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_AGENT_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Boolean columns join the list under the same rule; their 0/1 encoding happens at binding
        // time.
        if(extAgentDescModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_AGENT_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(agenteSuplenteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AGENTE_SUPLENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilAgentSuplModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_AGENT_SUPL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(extAgentSuplModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_AGENT_SUPL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(jefeInstalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("JEFE_INSTAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilJefeInstalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_JEFE_INSTAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(jefeVPModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("JEFE_V_P");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilJefeVPModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_JEFE_V_P");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(extJefeVPModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_JEFE_V_P");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(jefeTrab1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("JEFE_TRAB_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(empresaJefeT1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMPRESA_JEFE_T1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(tlfJefeTrab1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_JEFE_TRAB_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilJefeTrab1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_JEFE_TRAB_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(jefeTrab2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("JEFE_TRAB_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(empresaJefeT2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMPRESA_JEFE_T2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(tlfJefeTrab2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_JEFE_TRAB_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilJefeTrab2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_JEFE_TRAB_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(jefeTrab3Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("JEFE_TRAB_3");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(empresaJefeT3Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EMPRESA_JEFE_T3");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(tlfJefeTrab3Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_JEFE_TRAB_3");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilJefeTrab3Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_JEFE_TRAB_3");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(recPrevModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REC_PREV");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(recPrev1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REC_PREV_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilRp1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_RP_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(extRp1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_RP_1");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(recPrev2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REC_PREV_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilRp2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_RP_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(extRp2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_RP_2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(suplRecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SUPL_REC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(movilSuplRecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOVIL_SUPL_REC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(extSuplRecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXT_SUPL_REC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if(aprobadorCcModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("APROBADOR_CC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Last optional column. Once any column has been added, cFirstTime is a comma, which gives
        // the lock column below its separator.
        if(idPermTrabajoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERM_TRABAJO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Always appended, so the statement is valid even when nothing was modified. In that case
        // the separator is still a space, giving ' "OPTIMIST_LOCK"' and ' ?'.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 50 is exactly the length of the fixed text: 39 characters for the INSERT prefix, 10 for
        // ") VALUES (" and 1 for the closing parenthesis, so the buffer never needs to grow.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_INTERLOCUTORES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. iIndex advances only for columns that were added to
        // the statement, which keeps each value aligned with its placeholder.
        int iIndex = 1;

        try {
            // The statement text depends on which flags are set, so a new PreparedStatement is
            // prepared on every call.
            ps = _connection.prepareStatement(strSentence.toString());

            // Binding order repeats the column pass above. A NULL column gets setNull with a type
            // code: NUMERIC for numbers and booleans, VARCHAR for text and TIMESTAMP for dates.
            if (idPtccInterlocutorModified) {
                if (idPtccInterlocutorNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idPtccInterlocutor);
                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, updateUser);
                iIndex++;
            }

            // The Timestamp is bound as stored, unlike insertAll, which binds a rebuilt copy.
            if (createDateTsModified) {
                if (createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }

            if (solicitanteModified) {
                if (solicitanteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, solicitante);
                iIndex++;
            }

            if (movilSolicitanteModified) {
                if (movilSolicitanteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilSolicitante);
                iIndex++;
            }

            if (agenteDescModified) {
                if (agenteDescNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, agenteDesc);
                iIndex++;
            }

            if (movilAgentDescModified) {
                if (movilAgentDescNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilAgentDesc);
                iIndex++;
            }

            // true becomes 1 and false becomes 0; the Null flag keeps NULL distinct from false.
            if (extAgentDescModified) {
                if (extAgentDescNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extAgentDesc) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (agenteSuplenteModified) {
                if (agenteSuplenteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, agenteSuplente);
                iIndex++;
            }

            if (movilAgentSuplModified) {
                if (movilAgentSuplNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilAgentSupl);
                iIndex++;
            }

            if (extAgentSuplModified) {
                if (extAgentSuplNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extAgentSupl) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (jefeInstalModified) {
                if (jefeInstalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, jefeInstal);
                iIndex++;
            }

            if (movilJefeInstalModified) {
                if (movilJefeInstalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilJefeInstal);
                iIndex++;
            }

            if (jefeVPModified) {
                if (jefeVPNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, jefeVP);
                iIndex++;
            }

            if (movilJefeVPModified) {
                if (movilJefeVPNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilJefeVP);
                iIndex++;
            }

            if (extJefeVPModified) {
                if (extJefeVPNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extJefeVP) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (jefeTrab1Modified) {
                if (jefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, jefeTrab1);
                iIndex++;
            }

            if (empresaJefeT1Modified) {
                if (empresaJefeT1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, empresaJefeT1);
                iIndex++;
            }

            if (tlfJefeTrab1Modified) {
                if (tlfJefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, tlfJefeTrab1);
                iIndex++;
            }

            if (movilJefeTrab1Modified) {
                if (movilJefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilJefeTrab1);
                iIndex++;
            }

            if (jefeTrab2Modified) {
                if (jefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, jefeTrab2);
                iIndex++;
            }

            if (empresaJefeT2Modified) {
                if (empresaJefeT2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, empresaJefeT2);
                iIndex++;
            }

            if (tlfJefeTrab2Modified) {
                if (tlfJefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, tlfJefeTrab2);
                iIndex++;
            }

            if (movilJefeTrab2Modified) {
                if (movilJefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilJefeTrab2);
                iIndex++;
            }

            if (jefeTrab3Modified) {
                if (jefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, jefeTrab3);
                iIndex++;
            }

            if (empresaJefeT3Modified) {
                if (empresaJefeT3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, empresaJefeT3);
                iIndex++;
            }

            if (tlfJefeTrab3Modified) {
                if (tlfJefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, tlfJefeTrab3);
                iIndex++;
            }

            if (movilJefeTrab3Modified) {
                if (movilJefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilJefeTrab3);
                iIndex++;
            }

            // REC_PREV uses the same 0/1 encoding, even though its neighbours REC_PREV_1 and
            // REC_PREV_2 are bound as strings.
            if (recPrevModified) {
                if (recPrevNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (recPrev) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (recPrev1Modified) {
                if (recPrev1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, recPrev1);
                iIndex++;
            }

            if (movilRp1Modified) {
                if (movilRp1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilRp1);
                iIndex++;
            }

            if (extRp1Modified) {
                if (extRp1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extRp1) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (recPrev2Modified) {
                if (recPrev2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, recPrev2);
                iIndex++;
            }

            if (movilRp2Modified) {
                if (movilRp2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilRp2);
                iIndex++;
            }

            if (extRp2Modified) {
                if (extRp2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extRp2) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (suplRecModified) {
                if (suplRecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, suplRec);
                iIndex++;
            }

            if (movilSuplRecModified) {
                if (movilSuplRecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, movilSuplRec);
                iIndex++;
            }

            if (extSuplRecModified) {
                if (extSuplRecNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else {
                    if (extSuplRec) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (aprobadorCcModified) {
                if (aprobadorCcNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else ps.setString(iIndex, aprobadorCc);
                iIndex++;
            }

            if (idPermTrabajoModified) {
                if (idPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else ps.setLong(iIndex, idPermTrabajo);
                iIndex++;
            }
            // The last placeholder always belongs to OPTIMIST_LOCK and receives 1.
            // setOptimistLock(1L) records that before executeUpdate runs, so the field reads 1
            // even if the statement then fails.
            ps.setLong(iIndex, 1L);setOptimistLock(1L);
            // Any SQLException propagates after the finally block closes the statement and skips
            // resetModifiedFlags. The Modified flags therefore stay set, and the same object can
            // retry the insert.
            ps.executeUpdate();
        } finally {
            if(ps!=null) {
                ps.close();
            }
        }
        // Reached only on success; the object now counts as in step with its new row.
        resetModifiedFlags();
        // The result is always true; failure is reported only by exception.
        return true;
    }

    /**
     * Inserts every column with the fixed SQL_INSERT_ALL and ignores the Modified flags.
     * Unmodified columns are still sent, as SQL NULL when their Null flag is set, so database
     * defaults never apply. OPTIMIST_LOCK is written as 1, as in insert.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Prepared from the constant, so the text is the same on every call. The bindings
            // below must visit the columns in exactly SQL_INSERT_ALL's order, which differs from
            // the field order by placing OPTIMIST_LOCK last.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Unlike insert, every column gets a placeholder, so iIndex advances unconditionally
            // after each binding.
            if(idPtccInterlocutorNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idPtccInterlocutor);
            iIndex++;
            if(updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex++;
            if(updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, updateUser);
            iIndex++;
            // A new Timestamp is built from getTime(), which returns milliseconds, so the bound
            // value keeps only millisecond precision; the field itself is not changed.
            if(createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else  ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;
            if(updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else  ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;
            if(solicitanteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, solicitante);
            iIndex++;
            if(movilSolicitanteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilSolicitante);
            iIndex++;
            if(agenteDescNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, agenteDesc);
            iIndex++;
            if(movilAgentDescNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilAgentDesc);
            iIndex++;
            // A conditional expression gives the same 1/0 encoding that insert and update produce.
            if (extAgentDescNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extAgentDesc ? 1 : 0);
            iIndex++;
            if(agenteSuplenteNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, agenteSuplente);
            iIndex++;
            if(movilAgentSuplNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilAgentSupl);
            iIndex++;
            if (extAgentSuplNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extAgentSupl ? 1 : 0);
            iIndex++;
            if(jefeInstalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, jefeInstal);
            iIndex++;
            if(movilJefeInstalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilJefeInstal);
            iIndex++;
            if(jefeVPNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, jefeVP);
            iIndex++;
            if(movilJefeVPNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilJefeVP);
            iIndex++;
            if (extJefeVPNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extJefeVP ? 1 : 0);
            iIndex++;
            if(jefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, jefeTrab1);
            iIndex++;
            if(empresaJefeT1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, empresaJefeT1);
            iIndex++;
            if(tlfJefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, tlfJefeTrab1);
            iIndex++;
            if(movilJefeTrab1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilJefeTrab1);
            iIndex++;
            if(jefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, jefeTrab2);
            iIndex++;
            if(empresaJefeT2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, empresaJefeT2);
            iIndex++;
            if(tlfJefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, tlfJefeTrab2);
            iIndex++;
            if(movilJefeTrab2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilJefeTrab2);
            iIndex++;
            if(jefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, jefeTrab3);
            iIndex++;
            if(empresaJefeT3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, empresaJefeT3);
            iIndex++;
            if(tlfJefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, tlfJefeTrab3);
            iIndex++;
            if(movilJefeTrab3Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilJefeTrab3);
            iIndex++;
            if (recPrevNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, recPrev ? 1 : 0);
            iIndex++;
            if(recPrev1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, recPrev1);
            iIndex++;
            if(movilRp1Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilRp1);
            iIndex++;
            if (extRp1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extRp1 ? 1 : 0);
            iIndex++;
            if(recPrev2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, recPrev2);
            iIndex++;
            if(movilRp2Null) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilRp2);
            iIndex++;
            if (extRp2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extRp2 ? 1 : 0);
            iIndex++;
            if(suplRecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, suplRec);
            iIndex++;
            if(movilSuplRecNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, movilSuplRec);
            iIndex++;
            if (extSuplRecNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setInt(iIndex, extSuplRec ? 1 : 0);
            iIndex++;
            if(aprobadorCcNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, aprobadorCc);
            iIndex++;
            // Final data column; after its increment iIndex reaches the lock column's position.
            if(idPermTrabajoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, idPermTrabajo);
            iIndex++;
            // iIndex is 43 here, after 42 increments from 1: the position of OPTIMIST_LOCK in
            // SQL_INSERT_ALL.
            ps.setLong(iIndex, 1L);
            // Recorded before executeUpdate, as in insert, so the field holds 1 whether or not the
            // statement succeeds.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if(ps!=null) {
                ps.close();
            }
        }
        // Flags are cleared only after success; an exception leaves them unchanged.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes the modified columns to the row identified by the in-memory key and version counter,
     * and raises the counter. When no column apart from the lock is modified, nothing is sent and
     * true is still returned. If the row's OPTIMIST_LOCK no longer equals the in-memory value, or
     * the key is absent, no row matches and GcgcCorruptedRegisterException is thrown, leaving the
     * object's counter and flags as they were.
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // Initial capacity only; the buffer grows if the SET list is longer.
        StringBuffer strSet = new StringBuffer(776);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Next counter value; it stays 1 until it is computed just before binding.
        long lNextOptimistLock = 1L;

        // Unlike insert, SET names are unquoted. A modified key is written here and is also used
        // in the WHERE clause.
        if(idPtccInterlocutorModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PTCC_INTERLOCUTOR");
            strSet.append("=?");
            cFirstTime = ',';
            // Tracks whether any data column is included. OPTIMIST_LOCK alone does not count, so a
            // write that would only raise the version is skipped.
            hasColumnToUpdate = true;
        }

        if(updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(solicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilSolicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(agenteDescModified) {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilAgentDescModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_AGENT_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extAgentDescModified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_AGENT_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(agenteSuplenteModified) {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_SUPLENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilAgentSuplModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_AGENT_SUPL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extAgentSuplModified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_AGENT_SUPL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(jefeInstalModified) {
            strSet.append(cFirstTime);
            strSet.append("JEFE_INSTAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilJefeInstalModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_JEFE_INSTAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(jefeVPModified) {
            strSet.append(cFirstTime);
            strSet.append("JEFE_V_P");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilJefeVPModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_JEFE_V_P");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extJefeVPModified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_JEFE_V_P");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(jefeTrab1Modified) {
            strSet.append(cFirstTime);
            strSet.append("JEFE_TRAB_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(empresaJefeT1Modified) {
            strSet.append(cFirstTime);
            strSet.append("EMPRESA_JEFE_T1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(tlfJefeTrab1Modified) {
            strSet.append(cFirstTime);
            strSet.append("TLF_JEFE_TRAB_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilJefeTrab1Modified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_JEFE_TRAB_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(jefeTrab2Modified) {
            strSet.append(cFirstTime);
            strSet.append("JEFE_TRAB_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(empresaJefeT2Modified) {
            strSet.append(cFirstTime);
            strSet.append("EMPRESA_JEFE_T2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(tlfJefeTrab2Modified) {
            strSet.append(cFirstTime);
            strSet.append("TLF_JEFE_TRAB_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilJefeTrab2Modified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_JEFE_TRAB_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(jefeTrab3Modified) {
            strSet.append(cFirstTime);
            strSet.append("JEFE_TRAB_3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(empresaJefeT3Modified) {
            strSet.append(cFirstTime);
            strSet.append("EMPRESA_JEFE_T3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(tlfJefeTrab3Modified) {
            strSet.append(cFirstTime);
            strSet.append("TLF_JEFE_TRAB_3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilJefeTrab3Modified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_JEFE_TRAB_3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(recPrevModified) {
            strSet.append(cFirstTime);
            strSet.append("REC_PREV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(recPrev1Modified) {
            strSet.append(cFirstTime);
            strSet.append("REC_PREV_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilRp1Modified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_RP_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extRp1Modified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_RP_1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(recPrev2Modified) {
            strSet.append(cFirstTime);
            strSet.append("REC_PREV_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilRp2Modified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_RP_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extRp2Modified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_RP_2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(suplRecModified) {
            strSet.append(cFirstTime);
            strSet.append("SUPL_REC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(movilSuplRecModified) {
            strSet.append(cFirstTime);
            strSet.append("MOVIL_SUPL_REC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(extSuplRecModified) {
            strSet.append(cFirstTime);
            strSet.append("EXT_SUPL_REC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(aprobadorCcModified) {
            strSet.append(cFirstTime);
            strSet.append("APROBADOR_CC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(idPermTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Appended before the emptiness check, so the SET list always ends with the lock column;
        // the text is simply discarded when nothing else changed.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            // 87 covers the fixed text: 38 characters for the UPDATE prefix and 49 for the WHERE
            // clause.
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_INTERLOCUTORES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PTCC_INTERLOCUTOR=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // Parameters run through the SET values first, in the same flag order as above, then
            // the new counter, then the key and the old counter for the WHERE clause.
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binding mirrors the SET pass column for column; a skipped flag here without a
                // matching skip above would shift every later value.
                if(idPtccInterlocutorModified) {
                    if (idPtccInterlocutorNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idPtccInterlocutor);
                    iIndex++;
                }

                if(updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }

                if(updateUserModified) {
                    if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }

                // Bound as stored, without the millisecond rebuild that insertAll applies.
                if(createDateTsModified) {
                    if (createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }

                if(updateDateTsModified) {
                    if (updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }

                if(solicitanteModified) {
                    if (solicitanteNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, solicitante);
                    iIndex++;
                }

                if(movilSolicitanteModified) {
                    if (movilSolicitanteNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilSolicitante);
                    iIndex++;
                }

                if(agenteDescModified) {
                    if (agenteDescNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, agenteDesc);
                    iIndex++;
                }

                if(movilAgentDescModified) {
                    if (movilAgentDescNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilAgentDesc);
                    iIndex++;
                }

                // Same 1/0 encoding as insert; NULL keeps NUMERIC as its type.
                if (extAgentDescModified) {
                    if (extAgentDescNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(extAgentDesc) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(agenteSuplenteModified) {
                    if (agenteSuplenteNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, agenteSuplente);
                    iIndex++;
                }

                if(movilAgentSuplModified) {
                    if (movilAgentSuplNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilAgentSupl);
                    iIndex++;
                }

                if (extAgentSuplModified) {
                    if (extAgentSuplNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(extAgentSupl) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(jefeInstalModified) {
                    if (jefeInstalNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, jefeInstal);
                    iIndex++;
                }

                if(movilJefeInstalModified) {
                    if (movilJefeInstalNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilJefeInstal);
                    iIndex++;
                }

                if(jefeVPModified) {
                    if (jefeVPNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, jefeVP);
                    iIndex++;
                }

                if(movilJefeVPModified) {
                    if (movilJefeVPNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilJefeVP);
                    iIndex++;
                }

                if (extJefeVPModified) {
                    if (extJefeVPNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(extJefeVP) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(jefeTrab1Modified) {
                    if (jefeTrab1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, jefeTrab1);
                    iIndex++;
                }

                if(empresaJefeT1Modified) {
                    if (empresaJefeT1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, empresaJefeT1);
                    iIndex++;
                }

                if(tlfJefeTrab1Modified) {
                    if (tlfJefeTrab1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, tlfJefeTrab1);
                    iIndex++;
                }

                if(movilJefeTrab1Modified) {
                    if (movilJefeTrab1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilJefeTrab1);
                    iIndex++;
                }

                if(jefeTrab2Modified) {
                    if (jefeTrab2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, jefeTrab2);
                    iIndex++;
                }

                if(empresaJefeT2Modified) {
                    if (empresaJefeT2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, empresaJefeT2);
                    iIndex++;
                }

                if(tlfJefeTrab2Modified) {
                    if (tlfJefeTrab2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, tlfJefeTrab2);
                    iIndex++;
                }

                if(movilJefeTrab2Modified) {
                    if (movilJefeTrab2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilJefeTrab2);
                    iIndex++;
                }

                if(jefeTrab3Modified) {
                    if (jefeTrab3Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, jefeTrab3);
                    iIndex++;
                }

                if(empresaJefeT3Modified) {
                    if (empresaJefeT3Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, empresaJefeT3);
                    iIndex++;
                }

                if(tlfJefeTrab3Modified) {
                    if (tlfJefeTrab3Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, tlfJefeTrab3);
                    iIndex++;
                }

                if(movilJefeTrab3Modified) {
                    if (movilJefeTrab3Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilJefeTrab3);
                    iIndex++;
                }

                if (recPrevModified) {
                    if (recPrevNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(recPrev) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(recPrev1Modified) {
                    if (recPrev1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, recPrev1);
                    iIndex++;
                }

                if(movilRp1Modified) {
                    if (movilRp1Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilRp1);
                    iIndex++;
                }

                if (extRp1Modified) {
                    if (extRp1Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(extRp1) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(recPrev2Modified) {
                    if (recPrev2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, recPrev2);
                    iIndex++;
                }

                if(movilRp2Modified) {
                    if (movilRp2Null) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilRp2);
                    iIndex++;
                }

                if (extRp2Modified) {
                    if (extRp2Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if(extRp2) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(suplRecModified) {
                    if (suplRecNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, suplRec);
                    iIndex++;
                }

                if(movilSuplRecModified) {
                    if (movilSuplRecNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, movilSuplRec);
                    iIndex++;
                }

                if (extSuplRecModified) {
                    if (extSuplRecNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else {
                        if (extSuplRec) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if(aprobadorCcModified) {
                    if (aprobadorCcNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex, aprobadorCc);
                    iIndex++;
                }

                if(idPermTrabajoModified) {
                    if (idPermTrabajoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idPermTrabajo);
                    iIndex++;
                }

                // Counter arithmetic: below 99 it goes up by one, otherwise it restarts at 1. So 5
                // becomes 6, 98 becomes 99, and 99 or any larger loaded value becomes 1. The
                // counter written here therefore never exceeds 99.
                if (optimistLock<99) lNextOptimistLock = optimistLock + 1L;
                else lNextOptimistLock = 1L;
                // Placeholder for OPTIMIST_LOCK at the end of the SET list.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // WHERE key: the in-memory value, which is the new key if the key was also written
                // in the SET list.
                psUpdate.setLong(iIndex, idPtccInterlocutor);
                iIndex++;
                // WHERE version: the value loaded or last written. If another writer changed the
                // row in between, its counter differs and nothing matches.
                psUpdate.setLong(iIndex, optimistLock);
                // A zero update count covers both a missing row and a version mismatch, and the
                // exception does not tell them apart. Example: this object loaded counter 4 and
                // another update moved the row to 5, so WHERE OPTIMIST_LOCK=4 matches nothing and
                // the exception is thrown.
                if (psUpdate.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INTERLOCUTORES");
            } finally {
                if(psUpdate!=null) {
                    psUpdate.close();
                }
            }
            // Only after the row has changed does the object adopt the new counter, so a following
            // update or delete uses it in its WHERE clause.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags(); 
        }
        // True is returned whether or not a statement ran.
        return true;
    }

    /**
     * Deletes the row by key and version counter; a mismatch or a missing row raises
     * GcgcCorruptedRegisterException. Field values are kept after deletion, and all Modified flags
     * are raised.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // No flag is consulted here; the key and counter are bound directly from the fields,
            // so a key flagged NULL is sent as 0.
            ps.setLong(iIndex, idPtccInterlocutor);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero deleted rows means the key is gone or the counter moved on since this object
            // last read or wrote the row.
            if (ps.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_INTERLOCUTORES");
        } finally {
            if(ps!=null) {
                ps.close();
            }
        }
        // Runs only when a row was deleted, since the exception above bypasses it.
        setModifiedFlags();
        return true;
    }

    /**
     * Loads the row with the given key, or returns null when no row has it. The returned object
     * has all Modified flags cleared, ready for update or delete.
     */
    public static CenopePtccInterlocutores read(Connection _connection, long _idPtccInterlocutor) throws java.sql.SQLException {
        CenopePtccInterlocutores refCenopePtccInterlocutores = new CenopePtccInterlocutores();
        PreparedStatement ps = null;
        int iIndex = 1;
        // The statement is closed on the normal path below; under JDBC, closing it also closes its
        // ResultSet.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPtccInterlocutor);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        // If more than one row matched, only the first would be loaded.
        if(rs.next()) {
            refCenopePtccInterlocutores.loadResultSet(rs);
        } else refCenopePtccInterlocutores = null;
        ps.close();
        return refCenopePtccInterlocutores;
    }

    /**
     * Copies the current row of _rs into this object by column name and clears the Modified flags.
     * Each read is followed by wasNull, which reports on the most recent read, so each Null flag
     * must be taken right after its own column's read. The caller keeps ownership of _rs and its
     * cursor position; nothing here advances or closes it.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idPtccInterlocutor = _rs.getLong("ID_PTCC_INTERLOCUTOR");
        idPtccInterlocutorNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The timestamp is read twice, once to test it and once to store it. createDateTsNull
        // comes from wasNull after the last read, which is of this same column.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else  createDateTs = null;
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else  updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
        // OPTIMIST_LOCK is loaded so that update and delete can later check that the row still has
        // this version.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        solicitante = _rs.getString("SOLICITANTE");
        solicitanteNull = _rs.wasNull();
        movilSolicitante = _rs.getString("MOVIL_SOLICITANTE");
        movilSolicitanteNull = _rs.wasNull();
        agenteDesc = _rs.getString("AGENTE_DESC");
        agenteDescNull = _rs.wasNull();
        movilAgentDesc = _rs.getString("MOVIL_AGENT_DESC");
        movilAgentDescNull = _rs.wasNull();
        // getBoolean maps the stored 0 to false and 1 to true, mirroring the integers insert and
        // update write; NULL gives false with wasNull true.
        extAgentDesc = (_rs.getBoolean("EXT_AGENT_DESC"));
        extAgentDescNull = _rs.wasNull();
        agenteSuplente = _rs.getString("AGENTE_SUPLENTE");
        agenteSuplenteNull = _rs.wasNull();
        movilAgentSupl = _rs.getString("MOVIL_AGENT_SUPL");
        movilAgentSuplNull = _rs.wasNull();
        extAgentSupl = (_rs.getBoolean("EXT_AGENT_SUPL"));
        extAgentSuplNull = _rs.wasNull();
        jefeInstal = _rs.getString("JEFE_INSTAL");
        jefeInstalNull = _rs.wasNull();
        movilJefeInstal = _rs.getString("MOVIL_JEFE_INSTAL");
        movilJefeInstalNull = _rs.wasNull();
        jefeVP = _rs.getString("JEFE_V_P");
        jefeVPNull = _rs.wasNull();
        movilJefeVP = _rs.getString("MOVIL_JEFE_V_P");
        movilJefeVPNull = _rs.wasNull();
        extJefeVP = (_rs.getBoolean("EXT_JEFE_V_P"));
        extJefeVPNull = _rs.wasNull();
        jefeTrab1 = _rs.getString("JEFE_TRAB_1");
        jefeTrab1Null = _rs.wasNull();
        empresaJefeT1 = _rs.getString("EMPRESA_JEFE_T1");
        empresaJefeT1Null = _rs.wasNull();
        tlfJefeTrab1 = _rs.getString("TLF_JEFE_TRAB_1");
        tlfJefeTrab1Null = _rs.wasNull();
        movilJefeTrab1 = _rs.getString("MOVIL_JEFE_TRAB_1");
        movilJefeTrab1Null = _rs.wasNull();
        jefeTrab2 = _rs.getString("JEFE_TRAB_2");
        jefeTrab2Null = _rs.wasNull();
        empresaJefeT2 = _rs.getString("EMPRESA_JEFE_T2");
        empresaJefeT2Null = _rs.wasNull();
        tlfJefeTrab2 = _rs.getString("TLF_JEFE_TRAB_2");
        tlfJefeTrab2Null = _rs.wasNull();
        movilJefeTrab2 = _rs.getString("MOVIL_JEFE_TRAB_2");
        movilJefeTrab2Null = _rs.wasNull();
        jefeTrab3 = _rs.getString("JEFE_TRAB_3");
        jefeTrab3Null = _rs.wasNull();
        empresaJefeT3 = _rs.getString("EMPRESA_JEFE_T3");
        empresaJefeT3Null = _rs.wasNull();
        tlfJefeTrab3 = _rs.getString("TLF_JEFE_TRAB_3");
        tlfJefeTrab3Null = _rs.wasNull();
        movilJefeTrab3 = _rs.getString("MOVIL_JEFE_TRAB_3");
        movilJefeTrab3Null = _rs.wasNull();
        recPrev = (_rs.getBoolean("REC_PREV"));
        recPrevNull = _rs.wasNull();
        recPrev1 = _rs.getString("REC_PREV_1");
        recPrev1Null = _rs.wasNull();
        movilRp1 = _rs.getString("MOVIL_RP_1");
        movilRp1Null = _rs.wasNull();
        extRp1 = (_rs.getBoolean("EXT_RP_1"));
        extRp1Null = _rs.wasNull();
        recPrev2 = _rs.getString("REC_PREV_2");
        recPrev2Null = _rs.wasNull();
        movilRp2 = _rs.getString("MOVIL_RP_2");
        movilRp2Null = _rs.wasNull();
        extRp2 = (_rs.getBoolean("EXT_RP_2"));
        extRp2Null = _rs.wasNull();
        suplRec = _rs.getString("SUPL_REC");
        suplRecNull = _rs.wasNull();
        movilSuplRec = _rs.getString("MOVIL_SUPL_REC");
        movilSuplRecNull = _rs.wasNull();
        extSuplRec = (_rs.getBoolean("EXT_SUPL_REC"));
        extSuplRecNull = _rs.wasNull();
        aprobadorCc = _rs.getString("APROBADOR_CC");
        aprobadorCcNull = _rs.wasNull();
        idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
        idPermTrabajoNull = _rs.wasNull();
        // Clearing the flags last means a freshly loaded object sends nothing on update until a
        // setter is called.
        resetModifiedFlags();
    }

    /**
     * Returns every matching row as a Vector of loaded objects, in the order the query yields
     * them. _where and _sort are appended verbatim as SQL text after WHERE and ORDER BY, so they
     * must be valid fragments over this table's columns; a null or blank value drops its clause.
     * An empty Vector, never null, comes back when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_INTERLOCUTORES ";
        // Example: _where "ID_PERM_TRABAJO = 7" and _sort "SOLICITANTE" give "SELECT * FROM
        // CENOPE_PTCC_INTERLOCUTORES WHERE ID_PERM_TRABAJO = 7  ORDER BY SOLICITANTE ". The
        // doubled space before ORDER BY does not matter to SQL.
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        // A plain Statement is used because the text is assembled rather than parameterised.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccInterlocutoreses = new Vector();
        // A new object is created per row. loadResultSet reads the current row without moving the
        // cursor, so the loop's next() is the only thing that advances it.
        while(ls_rs.next()) {
            CenopePtccInterlocutores myCenopePtccInterlocutores = new CenopePtccInterlocutores();
            myCenopePtccInterlocutores.loadResultSet(ls_rs);
            myCenopePtccInterlocutoreses.addElement(myCenopePtccInterlocutores);
        }
        // Resources are closed on the normal path after all rows are materialised, so the Vector
        // stays usable afterwards.
        ls_rs.close();
        myStatement.close();
        return myCenopePtccInterlocutoreses;
    }

    /**
     * Builds the same query as search but returns a lazy iterator instead of a Vector, loading one
     * object per next() call. The ResultSet and its Statement stay open until the iterator's
     * close(), which the caller must call.
     */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_INTERLOCUTORES ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row, so a query error or an empty
        // result shows up before this returns.
        isf.persistence.ISQLIterator itCenopePtccInterlocutoreses = new CenopePtccInterlocutores.SQLIterator(ls_rs);
        return itCenopePtccInterlocutoreses;
    }

    /**
     * Counts the rows matching _where, which is appended as raw SQL text in the same way as in
     * search; a null or blank _where counts the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_INTERLOCUTORES ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) yields exactly one row even when nothing matches, which is why next() is called
        // without a check; no match gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Both _columnName and _where are placed into the SQL as raw text. SUM over no rows is SQL
     * NULL, and getDouble returns 0 for NULL, so an empty match gives 0.0, the same as rows whose
     * values add up to zero.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_INTERLOCUTORES ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns one row, so next() is not checked.
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs the aggregate named by _function over _columnName and normalises the result type:
     * BigDecimal becomes Double, and Timestamp becomes java.sql.Date built from the same
     * milliseconds; other types and null pass through. With no matching rows, MAX and MIN return
     * SQL NULL, so the result is null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_INTERLOCUTORES ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: a MAX over a NUMERIC column returned as BigDecimal 42 comes back as Double
            // 42.0.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Any column can be named, not just numeric ones; see functionByCriteria for the result types.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same as maxByCriteria with MIN; callers cast the Object according to the column's type.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_PTCC_INTERLOCUTORES,
     * passing this class's name and the given connection, and stores it as the key through the
     * setter, so the key becomes modified and non-NULL. Call it before insert when the key is not
     * set by hand.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        setIdPtccInterlocutor(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_INTERLOCUTORES", this.getClass().getName(), _connection));
    }

    /**
     * Variant that borrows a connection from the shared Pool and returns it in finally, even when
     * the sequence call throws.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if(conn!=null) refPool.freeConnection(conn);
        }
    }

    /**
     * Read-ahead iterator over an open ResultSet. It owns the ResultSet and, through close(), the
     * Statement that produced it.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        /**
         * Cursor shared by hasNext and next; it is positioned on the row the next call to next()
         * will return.
         */
        ResultSet rs;
        /**
         * True while the cursor sits on an unread row, false once the rows are used up.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            // Advancing here positions the cursor on the first row, so hasNext works before any
            // next() call; an empty result gives false immediately.
            ne = rs.next();
        }

        /**
         * Only reads the flag and never moves the cursor, so repeated calls are harmless.
         */
        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        /**
         * Throws NoSuchElementException once the rows are used up, following the usual Iterator
         * contract.
         */
        public Object next() throws java.sql.SQLException {
            if(hasNext())
            {
                CenopePtccInterlocutores myCenopePtccInterlocutores = new CenopePtccInterlocutores();
                // Loads the current row before advancing, because the following rs.next() moves
                // past it.
                myCenopePtccInterlocutores.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccInterlocutores;
            } else throw new java.util.NoSuchElementException();
        }

        public void close() throws java.sql.SQLException {
            // The Statement is fetched before the ResultSet is closed, because a closed ResultSet
            // can no longer be asked for it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
