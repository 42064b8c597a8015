/*
 * Maps one row of table CENOPE_UP_ASSETO_TRAMOS to an object that holds every column as a value, a
 * null flag and a modified flag, and moves rows between that object and the database over a JDBC
 * connection supplied by the caller. Setters mark a column as modified. insert and update build
 * their SQL only from the modified columns, bind parameters in that same order, and then clear the
 * flags so the next write sends only later changes. update and delete find a row by ID_TRAMO plus
 * the OPTIMIST_LOCK version. Static read, search and aggregate helpers fill objects through
 * loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeUpAssetoTramos {
    // SQL sentences
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_UP_ASSETO_TRAMOS(COD_UP,COD_ASSETO_RUP,FEC_HOR_DIV,ID_TRAMO,FEC_INI_TRAMO,FEC_FIN_TRAMO,DISPONIBILITY,POT_MAX_NETA,POT_IMPOSTA,POT_MIN_NETA,BANDA_SECUNDARIA,GRADIENTE_UP,GRADIENTE_DOWN,TIEMPO_ARRANQUE,TIEMPO_PARADA,TCA_UP,TCA_DOWN,FEC_HOR_ACT,COD_USUARIO_ACT,ID_INGE_INCIDENCIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the version. If the stored OPTIMIST_LOCK differs from the one this
     * object holds, nothing is deleted and delete throws GcgcCorruptedRegisterException.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_UP_ASSETO_TRAMOS WHERE ID_TRAMO=? AND OPTIMIST_LOCK=?";
    /**
     * Binds only the key. loadResultSet reads each column by name, so the order of the columns
     * that SELECT * returns does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_UP_ASSETO_TRAMOS WHERE ID_TRAMO=?";

    // Properties
    private String codUp;
    /**
     * Each column uses three fields: the value, a Null flag and a Modified flag. Null starts true,
     * so a new object reports every column as null. Modified starts false, so a new object's
     * insert writes only the columns that insert always adds.
     */
    private boolean codUpNull = true;
    private boolean codUpModified = false;
    private String codAssetoRup;
    private boolean codAssetoRupNull = true;
    private boolean codAssetoRupModified = false;
    /**
     * The date fields are bound with setTimestamp built from getTime() and loaded through
     * getTimestamp().getTime(), so the full millisecond value is passed to and taken from the
     * driver.
     */
    private Date fecHorDiv;
    private boolean fecHorDivNull = true;
    private boolean fecHorDivModified = false;
    /**
     * The row key. read, update and delete all put it in their WHERE clause, and newId fills it
     * from a sequence.
     */
    private long idTramo;
    private boolean idTramoNull = true;
    private boolean idTramoModified = false;
    private Date fecIniTramo;
    private boolean fecIniTramoNull = true;
    private boolean fecIniTramoModified = false;
    private Date fecFinTramo;
    private boolean fecFinTramoNull = true;
    private boolean fecFinTramoModified = false;
    /**
     * Stored in the table as the integer 1 or 0 and read back with getBoolean.
     */
    private boolean disponibility;
    private boolean disponibilityNull = true;
    private boolean disponibilityModified = false;
    private double potMaxNeta;
    private boolean potMaxNetaNull = true;
    private boolean potMaxNetaModified = false;
    private double potImposta;
    private boolean potImpostaNull = true;
    private boolean potImpostaModified = false;
    private double potMinNeta;
    private boolean potMinNetaNull = true;
    private boolean potMinNetaModified = false;
    private double bandaSecundaria;
    private boolean bandaSecundariaNull = true;
    private boolean bandaSecundariaModified = false;
    private double gradienteUp;
    private boolean gradienteUpNull = true;
    private boolean gradienteUpModified = false;
    private double gradienteDown;
    private boolean gradienteDownNull = true;
    private boolean gradienteDownModified = false;
    private long tiempoArranque;
    private boolean tiempoArranqueNull = true;
    private boolean tiempoArranqueModified = false;
    private long tiempoParada;
    private boolean tiempoParadaNull = true;
    private boolean tiempoParadaModified = false;
    private double tcaUp;
    private boolean tcaUpNull = true;
    private boolean tcaUpModified = false;
    private double tcaDown;
    private boolean tcaDownNull = true;
    private boolean tcaDownModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Version number for the row. insert writes 1, and update writes the next value in the cycle 1
     * to 99 while checking the old one. insert and update never consult optimistLockModified; they
     * always write OPTIMIST_LOCK.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idIngeIncidencia;
    private boolean idIngeIncidenciaNull = true;
    private boolean idIngeIncidenciaModified = false;

    /**
    *
    * @return java.lang.String  "" if the value is null
    */
    public String getCodUp() {
        // Returns "" both for a Java null and for the four-character text "null", so the result
        // cannot tell these apart from a real empty string; isNullCodUp gives the null state.
        if (codUp==null) { return ""; }
        if (codUp.equals("null")) { return ""; }
        return codUp;
    }

    /**
    *
    * @param String _value
    */
    public void setCodUp(String _codUp) {
        // The null flag follows the argument. A null argument leaves the column null but still
        // marks it modified, so insert and update bind SQL NULL for it.
        codUp = _codUp;
        codUpModified = true;
        codUpNull = false;
        if (codUp == null) { codUpNull=true; }
    }

    /**
     * Also marks the column modified, so a later update writes NULL instead of leaving the column
     * out of the SET list.
     */
    public void setNullCodUp() {
        codUp = null;
        codUpModified = true;
        codUpNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullCodUp() {
        // Reports the flag. A value loaded as NULL returns true here even though getCodUp returns
        // "".
        return codUpNull;
    }

    /**
    *
    * @return java.lang.String  "" if the value is null
    */
    public String getCodAssetoRup() {
        // Same rule as getCodUp: a stored null or the text "null" comes back as "".
        if (codAssetoRup==null) { return ""; }
        if (codAssetoRup.equals("null")) { return ""; }
        return codAssetoRup;
    }

    /**
    *
    * @param String _value
    */
    public void setCodAssetoRup(String _codAssetoRup) {
        // The assignment keeps the argument exactly as given; the "null" text is mapped to "" only
        // when read through the getter.
        codAssetoRup = _codAssetoRup;
        codAssetoRupModified = true;
        codAssetoRupNull = false;
        if (codAssetoRup == null) { codAssetoRupNull=true; }
    }

    /**
     * Clears the value and marks it modified, so the next insert or update sends NULL for
     * COD_ASSETO_RUP.
     */
    public void setNullCodAssetoRup() {
        codAssetoRup = null;
        codAssetoRupModified = true;
        codAssetoRupNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullCodAssetoRup() {
        return codAssetoRupNull;
    }

    /**
    *
    * @return java.util.Date  null if the value is null
    */
    public Date getFecHorDiv() {
        // Returns the stored Date reference, not a copy. Changing it through setTime alters what
        // this object will write, but the Modified flag does not change.
        return fecHorDiv;
    }

    /**
    *
    * @param Date _value
    */
    public void setFecHorDiv(Date _fecHorDiv) {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null flag is set from that result, not from the argument.
        fecHorDiv = SQLLanguageHelper.simpleDateWithoutTime(_fecHorDiv);
        fecHorDivModified = true;
        fecHorDivNull = false;
        if (fecHorDiv == null) { fecHorDivNull=true; }
    }

    public void setFecHorDivExtended(Date _fecHorDiv) {
        // Stores the argument unchanged, skipping the helper used by setFecHorDiv. copy uses this
        // form so the copy holds exactly the stored value.
        fecHorDiv = _fecHorDiv;
        fecHorDivModified = true;
        fecHorDivNull = false;
        if (fecHorDiv == null) { fecHorDivNull=true; }
    }

    /**
     * Clears the date and marks it modified, so a write binds NULL with type DATE.
     */
    public void setNullFecHorDiv() {
        fecHorDiv = null;
        fecHorDivModified = true;
        fecHorDivNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullFecHorDiv() {
        return fecHorDivNull;
    }

    /**
    *
    * @return long
    */
    public long getIdTramo() {
        // Returns 0 when the key is null, so isNullIdTramo is the only way to tell an unset key
        // from a real 0.
        return idTramo;
    }

    /**
    *
    * @param long _value
    */
    public void setIdTramo(long _idTramo) {
        // Marks the key modified, so the next update puts ID_TRAMO in its SET list as well as in
        // its WHERE clause.
        idTramo = _idTramo;
        idTramoModified = true;
        idTramoNull = false;
    }

    public void setNullIdTramo() {
        // 0L only fills the slot; the null flag is what makes insert bind SQL NULL.
        idTramo = 0L;
        idTramoModified = true;
        idTramoNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumIdTramo(Connection _connection, String _where) throws SQLException {
        // Adds the ID_TRAMO values of the matching rows through sumByCriteria; when no row
        // matches, the result is 0.0.
        return sumByCriteria(_connection, _where, "ID_TRAMO");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullIdTramo() {
        return idTramoNull;
    }

    /**
    *
    * @return java.util.Date  null if the value is null
    */
    public Date getFecIniTramo() {
        return fecIniTramo;
    }

    /**
    *
    * @param Date _value
    */
    public void setFecIniTramo(Date _fecIniTramo) {
        // Same normalization as setFecHorDiv, through SQLLanguageHelper.simpleDateWithoutTime; a
        // null result marks the column null.
        fecIniTramo = SQLLanguageHelper.simpleDateWithoutTime(_fecIniTramo);
        fecIniTramoModified = true;
        fecIniTramoNull = false;
        if (fecIniTramo == null) { fecIniTramoNull=true; }
    }

    /**
     * Stores the start date as given, without the helper. copy relies on this form.
     */
    public void setFecIniTramoExtended(Date _fecIniTramo) {
        fecIniTramo = _fecIniTramo;
        fecIniTramoModified = true;
        fecIniTramoNull = false;
        if (fecIniTramo == null) { fecIniTramoNull=true; }
    }

    public void setNullFecIniTramo() {
        fecIniTramo = null;
        fecIniTramoModified = true;
        fecIniTramoNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullFecIniTramo() {
        return fecIniTramoNull;
    }

    /**
    *
    * @return java.util.Date  null if the value is null
    */
    public Date getFecFinTramo() {
        return fecFinTramo;
    }

    /**
    *
    * @param Date _value
    */
    public void setFecFinTramo(Date _fecFinTramo) {
        // Same normalization as the other non-Extended date setters; a null result marks
        // FEC_FIN_TRAMO null.
        fecFinTramo = SQLLanguageHelper.simpleDateWithoutTime(_fecFinTramo);
        fecFinTramoModified = true;
        fecFinTramoNull = false;
        if (fecFinTramo == null) { fecFinTramoNull=true; }
    }

    /**
     * Stores the end date as given, without the helper; used by copy.
     */
    public void setFecFinTramoExtended(Date _fecFinTramo) {
        fecFinTramo = _fecFinTramo;
        fecFinTramoModified = true;
        fecFinTramoNull = false;
        if (fecFinTramo == null) { fecFinTramoNull=true; }
    }

    /**
     * Marks the end date null and modified, so update writes NULL into FEC_FIN_TRAMO.
     */
    public void setNullFecFinTramo() {
        fecFinTramo = null;
        fecFinTramoModified = true;
        fecFinTramoNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullFecFinTramo() {
        return fecFinTramoNull;
    }

    /**
    *
    * @return boolean
    */
    public boolean getDisponibility() {
        // Returns false both for a stored false and for a null column; isNullDisponibility tells
        // them apart.
        return disponibility;
    }

    /**
    *
    * @param boolean _value
    */
    public void setDisponibility(boolean _disponibility) {
        // Marks the column modified; insert and update then bind 1 for true and 0 for false.
        disponibility = _disponibility;
        disponibilityModified = true;
        disponibilityNull = false;
    }

    public void setNullDisponibility() {
        // false only fills the slot; the null flag makes the write bind NULL with type NUMERIC.
        disponibility = false;
        disponibilityModified = true;
        disponibilityNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumDisponibility(Connection _connection, String _where) throws SQLException {
        // For rows this class wrote, DISPONIBILITY holds 1 or 0, so the sum counts the rows stored
        // as 1. For example, rows 1, 0 and 1 give 2.0.
        return sumByCriteria(_connection, _where, "DISPONIBILITY");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullDisponibility() {
        return disponibilityNull;
    }

    /**
    *
    * @return double
    */
    public double getPotMaxNeta() {
        // Returns 0.0 when the column is null; check isNullPotMaxNeta before treating 0.0 as a
        // real value.
        return potMaxNeta;
    }

    /**
    *
    * @param double _value
    */
    public void setPotMaxNeta(double _potMaxNeta) {
        // Marks the column modified, so update includes POT_MAX_NETA=? in its SET list.
        potMaxNeta = _potMaxNeta;
        potMaxNetaModified = true;
        potMaxNetaNull = false;
    }

    public void setNullPotMaxNeta() {
        // 0.0 only fills the slot while the null flag is set; writes bind NULL with type DOUBLE.
        potMaxNeta = 0.0;
        potMaxNetaModified = true;
        potMaxNetaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumPotMaxNeta(Connection _connection, String _where) throws SQLException {
        // SQL SUM skips NULL values. If no row matches, the sum is SQL NULL, which getDouble in
        // sumByCriteria turns into 0.0.
        return sumByCriteria(_connection, _where, "POT_MAX_NETA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullPotMaxNeta() {
        return potMaxNetaNull;
    }

    /**
    *
    * @return double
    */
    public double getPotImposta() {
        // Returns 0.0 for a null column, like the other numeric getters.
        return potImposta;
    }

    /**
    *
    * @param double _value
    */
    public void setPotImposta(double _potImposta) {
        // Marks POT_IMPOSTA modified, so only a later update or insert carries it to the row.
        potImposta = _potImposta;
        potImpostaModified = true;
        potImpostaNull = false;
    }

    public void setNullPotImposta() {
        potImposta = 0.0;
        potImpostaModified = true;
        potImpostaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumPotImposta(Connection _connection, String _where) throws SQLException {
        // Sums POT_IMPOSTA over the rows matched by _where; no matching rows gives 0.0.
        return sumByCriteria(_connection, _where, "POT_IMPOSTA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullPotImposta() {
        return potImpostaNull;
    }

    /**
    *
    * @return double
    */
    public double getPotMinNeta() {
        // Returns 0.0 when null; isNullPotMinNeta gives the null state.
        return potMinNeta;
    }

    /**
    *
    * @param double _value
    */
    public void setPotMinNeta(double _potMinNeta) {
        // Marks POT_MIN_NETA modified for the next insert or update.
        potMinNeta = _potMinNeta;
        potMinNetaModified = true;
        potMinNetaNull = false;
    }

    public void setNullPotMinNeta() {
        potMinNeta = 0.0;
        potMinNetaModified = true;
        potMinNetaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumPotMinNeta(Connection _connection, String _where) throws SQLException {
        // Sums POT_MIN_NETA through the shared sumByCriteria query.
        return sumByCriteria(_connection, _where, "POT_MIN_NETA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullPotMinNeta() {
        return potMinNetaNull;
    }

    /**
    *
    * @return double
    */
    public double getBandaSecundaria() {
        // Returns 0.0 when the column is null.
        return bandaSecundaria;
    }

    /**
    *
    * @param double _value
    */
    public void setBandaSecundaria(double _bandaSecundaria) {
        // Marks BANDA_SECUNDARIA modified for the next write.
        bandaSecundaria = _bandaSecundaria;
        bandaSecundariaModified = true;
        bandaSecundariaNull = false;
    }

    public void setNullBandaSecundaria() {
        bandaSecundaria = 0.0;
        bandaSecundariaModified = true;
        bandaSecundariaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumBandaSecundaria(Connection _connection, String _where) throws SQLException {
        // Sums BANDA_SECUNDARIA over the matching rows; NULL values are skipped by SQL SUM.
        return sumByCriteria(_connection, _where, "BANDA_SECUNDARIA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullBandaSecundaria() {
        return bandaSecundariaNull;
    }

    /**
    *
    * @return double
    */
    public double getGradienteUp() {
        // Returns 0.0 when null.
        return gradienteUp;
    }

    /**
    *
    * @param double _value
    */
    public void setGradienteUp(double _gradienteUp) {
        // Marks GRADIENTE_UP modified for the next write.
        gradienteUp = _gradienteUp;
        gradienteUpModified = true;
        gradienteUpNull = false;
    }

    public void setNullGradienteUp() {
        gradienteUp = 0.0;
        gradienteUpModified = true;
        gradienteUpNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumGradienteUp(Connection _connection, String _where) throws SQLException {
        // Sums GRADIENTE_UP through sumByCriteria.
        return sumByCriteria(_connection, _where, "GRADIENTE_UP");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullGradienteUp() {
        return gradienteUpNull;
    }

    /**
    *
    * @return double
    */
    public double getGradienteDown() {
        // Returns 0.0 when null.
        return gradienteDown;
    }

    /**
    *
    * @param double _value
    */
    public void setGradienteDown(double _gradienteDown) {
        // Marks GRADIENTE_DOWN modified for the next write.
        gradienteDown = _gradienteDown;
        gradienteDownModified = true;
        gradienteDownNull = false;
    }

    public void setNullGradienteDown() {
        gradienteDown = 0.0;
        gradienteDownModified = true;
        gradienteDownNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumGradienteDown(Connection _connection, String _where) throws SQLException {
        // Sums GRADIENTE_DOWN through sumByCriteria.
        return sumByCriteria(_connection, _where, "GRADIENTE_DOWN");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullGradienteDown() {
        return gradienteDownNull;
    }

    /**
    *
    * @return long
    */
    public long getTiempoArranque() {
        // A long column. It returns 0 when null and is bound with setLong, with NUMERIC used for
        // NULL.
        return tiempoArranque;
    }

    /**
    *
    * @param long _value
    */
    public void setTiempoArranque(long _tiempoArranque) {
        // Marks TIEMPO_ARRANQUE modified for the next write.
        tiempoArranque = _tiempoArranque;
        tiempoArranqueModified = true;
        tiempoArranqueNull = false;
    }

    public void setNullTiempoArranque() {
        tiempoArranque = 0L;
        tiempoArranqueModified = true;
        tiempoArranqueNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumTiempoArranque(Connection _connection, String _where) throws SQLException {
        // The sum comes back as a double even though the column is read as a long.
        return sumByCriteria(_connection, _where, "TIEMPO_ARRANQUE");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullTiempoArranque() {
        return tiempoArranqueNull;
    }

    /**
    *
    * @return long
    */
    public long getTiempoParada() {
        // Returns 0 when null.
        return tiempoParada;
    }

    /**
    *
    * @param long _value
    */
    public void setTiempoParada(long _tiempoParada) {
        // Marks TIEMPO_PARADA modified for the next write.
        tiempoParada = _tiempoParada;
        tiempoParadaModified = true;
        tiempoParadaNull = false;
    }

    public void setNullTiempoParada() {
        tiempoParada = 0L;
        tiempoParadaModified = true;
        tiempoParadaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumTiempoParada(Connection _connection, String _where) throws SQLException {
        // Sums TIEMPO_PARADA and returns it as a double through sumByCriteria.
        return sumByCriteria(_connection, _where, "TIEMPO_PARADA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullTiempoParada() {
        return tiempoParadaNull;
    }

    /**
    *
    * @return double
    */
    public double getTcaUp() {
        // Returns 0.0 when null.
        return tcaUp;
    }

    /**
    *
    * @param double _value
    */
    public void setTcaUp(double _tcaUp) {
        // Marks TCA_UP modified for the next write.
        tcaUp = _tcaUp;
        tcaUpModified = true;
        tcaUpNull = false;
    }

    public void setNullTcaUp() {
        tcaUp = 0.0;
        tcaUpModified = true;
        tcaUpNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumTcaUp(Connection _connection, String _where) throws SQLException {
        // Sums TCA_UP through sumByCriteria.
        return sumByCriteria(_connection, _where, "TCA_UP");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullTcaUp() {
        return tcaUpNull;
    }

    /**
    *
    * @return double
    */
    public double getTcaDown() {
        // Returns 0.0 when null.
        return tcaDown;
    }

    /**
    *
    * @param double _value
    */
    public void setTcaDown(double _tcaDown) {
        // Marks TCA_DOWN modified for the next write.
        tcaDown = _tcaDown;
        tcaDownModified = true;
        tcaDownNull = false;
    }

    public void setNullTcaDown() {
        tcaDown = 0.0;
        tcaDownModified = true;
        tcaDownNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumTcaDown(Connection _connection, String _where) throws SQLException {
        // Sums TCA_DOWN through sumByCriteria.
        return sumByCriteria(_connection, _where, "TCA_DOWN");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullTcaDown() {
        return tcaDownNull;
    }

    /**
    *
    * @return java.util.Date  null if the value is null
    */
    public Date getFecHorAct() {
        // Returns the stored reference, which is null when the column is null.
        return fecHorAct;
    }

    /**
    *
    * @param Date _value
    */
    public void setFecHorAct(Date _fecHorAct) {
        // Unlike the other plain date setters, this one stores the argument without the helper.
        // insert and update call it with the current time when the field has not been set since
        // the last flag reset.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = false;
        if (fecHorAct == null) { fecHorActNull=true; }
    }

    /**
     * Has the same body as setFecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = false;
        if (fecHorAct == null) { fecHorActNull=true; }
    }

    /**
     * Marking it null still sets Modified, so insert and update keep the caller's NULL instead of
     * filling in the current time.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
    *
    * @return java.lang.String  "" if the value is null
    */
    public String getCodUsuarioAct() {
        // Same mapping as getCodUp: null and the text "null" both return "".
        if (codUsuarioAct==null) { return ""; }
        if (codUsuarioAct.equals("null")) { return ""; }
        return codUsuarioAct;
    }

    /**
    *
    * @param String _value
    */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        // A null argument leaves the column null but marks it modified.
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = false;
        if (codUsuarioAct == null) { codUsuarioActNull=true; }
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
    *
    * @return long
    */
    public long getOptimistLock() {
        // Holds the version last loaded or written. update and delete put it in their WHERE
        // clause, so it must match the stored row for those calls to succeed.
        return optimistLock;
    }

    /**
    *
    * @param long _value
    */
    public void setOptimistLock(long _optimistLock) {
        // Changing this by hand changes which stored version update and delete will match.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Sums the version numbers of the matching rows through sumByCriteria.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
    *
    * @return long
    */
    public long getIdIngeIncidencia() {
        // Returns 0 when null.
        return idIngeIncidencia;
    }

    /**
    *
    * @param long _value
    */
    public void setIdIngeIncidencia(long _idIngeIncidencia) {
        // Marks ID_INGE_INCIDENCIA modified. In both insert forms it is bound just before
        // OPTIMIST_LOCK.
        idIngeIncidencia = _idIngeIncidencia;
        idIngeIncidenciaModified = true;
        idIngeIncidenciaNull = false;
    }

    public void setNullIdIngeIncidencia() {
        idIngeIncidencia = 0L;
        idIngeIncidenciaModified = true;
        idIngeIncidenciaNull = true;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException {
        // Sums ID_INGE_INCIDENCIA over the matching rows.
        return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
    }

    /**
    *
    * @return boolean
    */
    public boolean isNullIdIngeIncidencia() {
        return idIngeIncidenciaNull;
    }

    /**
    * Creates a copy of this instance
    */
    public CenopeUpAssetoTramos copy() {
        // Every field goes through a setter or a setNull method, so every Modified flag in the
        // copy is true. An insert of the copy therefore writes every column.
        CenopeUpAssetoTramos newObj = new CenopeUpAssetoTramos();
        // Strings are copied through their getters, so a stored text "null" becomes "" in the copy
        // with its null flag false.
        if (codUpNull) { newObj.setNullCodUp(); }
        else { newObj.setCodUp( getCodUp() ); }
        if (codAssetoRupNull) { newObj.setNullCodAssetoRup(); }
        else { newObj.setCodAssetoRup( getCodAssetoRup() ); }
        // Dates use the Extended setters so the value is not normalized a second time. The copy
        // refers to the same Date instance as this object.
        if (fecHorDivNull) { newObj.setNullFecHorDiv(); }
        else { newObj.setFecHorDivExtended(getFecHorDiv()); }
        if (idTramoNull) { newObj.setNullIdTramo(); }
        else { newObj.setIdTramo( getIdTramo() ); }
        if (fecIniTramoNull) { newObj.setNullFecIniTramo(); }
        else { newObj.setFecIniTramoExtended(getFecIniTramo()); }
        if (fecFinTramoNull) { newObj.setNullFecFinTramo(); }
        else { newObj.setFecFinTramoExtended(getFecFinTramo()); }
        if (disponibilityNull) { newObj.setNullDisponibility(); }
        else { newObj.setDisponibility( getDisponibility() ); }
        if (potMaxNetaNull) { newObj.setNullPotMaxNeta(); }
        else { newObj.setPotMaxNeta( getPotMaxNeta() ); }
        if (potImpostaNull) { newObj.setNullPotImposta(); }
        else { newObj.setPotImposta( getPotImposta() ); }
        if (potMinNetaNull) { newObj.setNullPotMinNeta(); }
        else { newObj.setPotMinNeta( getPotMinNeta() ); }
        if (bandaSecundariaNull) { newObj.setNullBandaSecundaria(); }
        else { newObj.setBandaSecundaria( getBandaSecundaria() ); }
        if (gradienteUpNull) { newObj.setNullGradienteUp(); }
        else { newObj.setGradienteUp( getGradienteUp() ); }
        if (gradienteDownNull) { newObj.setNullGradienteDown(); }
        else { newObj.setGradienteDown( getGradienteDown() ); }
        if (tiempoArranqueNull) { newObj.setNullTiempoArranque(); }
        else { newObj.setTiempoArranque( getTiempoArranque() ); }
        if (tiempoParadaNull) { newObj.setNullTiempoParada(); }
        else { newObj.setTiempoParada( getTiempoParada() ); }
        if (tcaUpNull) { newObj.setNullTcaUp(); }
        else { newObj.setTcaUp( getTcaUp() ); }
        if (tcaDownNull) { newObj.setNullTcaDown(); }
        else { newObj.setTcaDown( getTcaDown() ); }
        // The plain setter is used here, which stores the value unchanged just like the Extended
        // form.
        if (fecHorActNull) { newObj.setNullFecHorAct(); }
        else { newObj.setFecHorAct(getFecHorAct()); }
        if (codUsuarioActNull) { newObj.setNullCodUsuarioAct(); }
        else { newObj.setCodUsuarioAct( getCodUsuarioAct() ); }
        // The version is copied, so the copy's update or delete targets the same stored version as
        // the original.
        if (optimistLockNull) { newObj.setNullOptimistLock(); }
        else { newObj.setOptimistLock( getOptimistLock() ); }
        if (idIngeIncidenciaNull) { newObj.setNullIdIngeIncidencia(); }
        else { newObj.setIdIngeIncidencia( getIdIngeIncidencia() ); }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. The
     * next update then sends only columns set after that point.
     */
    protected void resetModifiedFlags() {
        codUpModified = false;
        codAssetoRupModified = false;
        fecHorDivModified = false;
        idTramoModified = false;
        fecIniTramoModified = false;
        fecFinTramoModified = false;
        disponibilityModified = false;
        potMaxNetaModified = false;
        potImpostaModified = false;
        potMinNetaModified = false;
        bandaSecundariaModified = false;
        gradienteUpModified = false;
        gradienteDownModified = false;
        tiempoArranqueModified = false;
        tiempoParadaModified = false;
        tcaUpModified = false;
        tcaDownModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        idIngeIncidenciaModified = false;
    }

    /**
     * Used by delete so the object, which still holds its values, writes every column if it is
     * inserted again.
     */
    protected void setModifiedFlags() {
        codUpModified = true;
        codAssetoRupModified = true;
        fecHorDivModified = true;
        idTramoModified = true;
        fecIniTramoModified = true;
        fecFinTramoModified = true;
        disponibilityModified = true;
        potMaxNetaModified = true;
        potImpostaModified = true;
        potMinNetaModified = true;
        bandaSecundariaModified = true;
        gradienteUpModified = true;
        gradienteDownModified = true;
        tiempoArranqueModified = true;
        tiempoParadaModified = true;
        tcaUpModified = true;
        tcaDownModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        idIngeIncidenciaModified = true;
    }

    /**
    *
    * @param connection valid connection
    */
    public boolean insert(Connection _connection)
    throws SQLException {
        // The sizes passed in are only initial capacities; StringBuffer grows as needed.
        StringBuffer strColumns = new StringBuffer(317);
        StringBuffer strValues = new StringBuffer(63);
        // Separator before each entry: a blank before the first and a comma after that. For
        // example, with only COD_UP modified the columns read '
        // "COD_UP","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        // After this line fecHorActModified is always true, so FEC_HOR_ACT is always in the column
        // list.
        if (! fecHorActModified) { setFecHorAct( new Date(System.currentTimeMillis())); };
        // Columns and values
        if (codUpModified) {
            // Column names are written in double quotes, so they must match the stored names
            // exactly, including case.
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codAssetoRupModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ASSETO_RUP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorDivModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_DIV");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idTramoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TRAMO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecIniTramoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_INI_TRAMO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinTramoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_FIN_TRAMO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (disponibilityModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DISPONIBILITY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potMaxNetaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_MAX_NETA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potImpostaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_IMPOSTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potMinNetaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_MIN_NETA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (bandaSecundariaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BANDA_SECUNDARIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (gradienteUpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("GRADIENTE_UP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (gradienteDownModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("GRADIENTE_DOWN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tiempoArranqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIEMPO_ARRANQUE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tiempoParadaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIEMPO_PARADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tcaUpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TCA_UP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tcaDownModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TCA_DOWN");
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
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idIngeIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, whatever the flags say. FEC_HOR_ACT is always
        // present before it, so the separator here is a comma.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // SQL Sentence
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        // For the example above, this yields INSERT INTO CENOPE_UP_ASSETO_TRAMOS(
        // "COD_UP","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
        strSentence.append("INSERT INTO CENOPE_UP_ASSETO_TRAMOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        // Statement
        PreparedStatement ps = null;
        // JDBC parameter positions start at 1 and advance once per bound column.
        int iIndex = 1;
        try {
            // The binds below must follow the same order of flag checks as the column list above.
            // A column added to one sequence but not the other shifts every later parameter.
            ps = _connection.prepareStatement(strSentence.toString());
            // Assigning values
            if (codUpModified) {
                if (codUpNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
                else { ps.setString(iIndex, codUp); }
                iIndex++;
            }
            if (codAssetoRupModified) {
                if (codAssetoRupNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
                else { ps.setString(iIndex, codAssetoRup); }
                iIndex++;
            }
            if (fecHorDivModified) {
                if (fecHorDivNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorDiv.getTime()) ); }
                iIndex++;
            }
            if (idTramoModified) {
                if (idTramoNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
                else { ps.setLong(iIndex, idTramo); }
                iIndex++;
            }
            if (fecIniTramoModified) {
                if (fecIniTramoNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniTramo.getTime()) ); }
                iIndex++;
            }
            if (fecFinTramoModified) {
                if (fecFinTramoNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinTramo.getTime()) ); }
                iIndex++;
            }
            if (disponibilityModified) {
                if (disponibilityNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
                else {
                // A boolean is written as 1 or 0.
                if (disponibility) { ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }
            if (potMaxNetaModified) {
                if (potMaxNetaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, potMaxNeta); }
                iIndex++;
            }
            if (potImpostaModified) {
                if (potImpostaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, potImposta); }
                iIndex++;
            }
            if (potMinNetaModified) {
                if (potMinNetaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, potMinNeta); }
                iIndex++;
            }
            if (bandaSecundariaModified) {
                if (bandaSecundariaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, bandaSecundaria); }
                iIndex++;
            }
            if (gradienteUpModified) {
                if (gradienteUpNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, gradienteUp); }
                iIndex++;
            }
            if (gradienteDownModified) {
                if (gradienteDownNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, gradienteDown); }
                iIndex++;
            }
            if (tiempoArranqueModified) {
                if (tiempoArranqueNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
                else { ps.setLong(iIndex, tiempoArranque); }
                iIndex++;
            }
            if (tiempoParadaModified) {
                if (tiempoParadaNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
                else { ps.setLong(iIndex, tiempoParada); }
                iIndex++;
            }
            if (tcaUpModified) {
                if (tcaUpNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, tcaUp); }
                iIndex++;
            }
            if (tcaDownModified) {
                if (tcaDownNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
                else { ps.setDouble(iIndex, tcaDown); }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()) ); }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
                else { ps.setString(iIndex, codUsuarioAct); }
                iIndex++;
            }
            if (idIngeIncidenciaModified) {
                if (idIngeIncidenciaNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
                else { ps.setLong(iIndex, idIngeIncidencia); }
                iIndex++;
            }
            // The last placeholder is OPTIMIST_LOCK, and a new row always starts at version 1.
            ps.setLong(iIndex, 1L);
            // The object takes version 1 before the statement runs, so a later update expects
            // version 1.
            setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
            // The statement is closed in finally, whether executeUpdate succeeds or throws.
            if (ps!=null) { ps.close(); }
        }
        // Reached only when executeUpdate returned. If it threw, the flags stay set and a retry
        // writes the same columns.
        resetModifiedFlags();
        // Always returns true; failures arrive as SQLException.
        return true;
    }

    public boolean insertAll(Connection _connection)
    throws SQLException {
        // Statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Writes every column whatever the Modified flags say. Unlike insert, it does not fill
            // FEC_HOR_ACT, so a null fecHorAct is written as NULL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Assigning values
            if (codUpNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else { ps.setString(iIndex, codUp); }
            iIndex++;
            if (codAssetoRupNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else { ps.setString(iIndex, codAssetoRup); }
            iIndex++;
            if (fecHorDivNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorDiv.getTime())); }
            iIndex++;
            if (idTramoNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else { ps.setLong(iIndex, idTramo); }
            iIndex++;
            if (fecIniTramoNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecIniTramo.getTime())); }
            iIndex++;
            if (fecFinTramoNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinTramo.getTime())); }
            iIndex++;
            if (disponibilityNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else {
                // Same 1 or 0 encoding as in insert.
                ps.setInt(iIndex, disponibility ? 1 : 0);
            }
            iIndex++;
            if (potMaxNetaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, potMaxNeta); }
            iIndex++;
            if (potImpostaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, potImposta); }
            iIndex++;
            if (potMinNetaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, potMinNeta); }
            iIndex++;
            if (bandaSecundariaNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, bandaSecundaria); }
            iIndex++;
            if (gradienteUpNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, gradienteUp); }
            iIndex++;
            if (gradienteDownNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, gradienteDown); }
            iIndex++;
            if (tiempoArranqueNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else { ps.setLong(iIndex, tiempoArranque); }
            iIndex++;
            if (tiempoParadaNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else { ps.setLong(iIndex, tiempoParada); }
            iIndex++;
            if (tcaUpNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, tcaUp); }
            iIndex++;
            if (tcaDownNull) { ps.setNull(iIndex, java.sql.Types.DOUBLE); }
            else { ps.setDouble(iIndex, tcaDown); }
            iIndex++;
            // Bound as NULL when unset, since insertAll has no automatic timestamp.
            if (fecHorActNull) { ps.setNull(iIndex, java.sql.Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime())); }
            iIndex++;
            if (codUsuarioActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else { ps.setString(iIndex, codUsuarioAct); }
            iIndex++;
            if (idIngeIncidenciaNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else { ps.setLong(iIndex, idIngeIncidencia); }
            iIndex++;
            // The twenty-first placeholder, OPTIMIST_LOCK, always starts at 1.
            ps.setLong(iIndex, 1L);
            setOptimistLock( 1 );
            ps.executeUpdate();
        } finally {
            if (ps!=null) { ps.close(); }
        }
        resetModifiedFlags();
        return true;
    }

    /**
    *
    * @param connection valid connection
    */
    public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException {
        // Collects "COLUMN=?" pairs for the SET clause, separated the same way as in insert.
        StringBuffer strSet = new StringBuffer(359);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Stays 1 when the current version is 99 or higher, which wraps the version around.
        long lNextOptimistLock = 1L; // by default 1
        // With this line FEC_HOR_ACT is always modified, so hasColumnToUpdate always ends up true.
        if (! fecHorActModified) { setFecHorAct( new Date(System.currentTimeMillis())); };
        // Columns and values to Set
        if (codUpModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_UP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codAssetoRupModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ASSETO_RUP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorDivModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_DIV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTramoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TRAMO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecIniTramoModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_INI_TRAMO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFinTramoModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_FIN_TRAMO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (disponibilityModified) {
            strSet.append(cFirstTime);
            strSet.append("DISPONIBILITY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potMaxNetaModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_MAX_NETA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potImpostaModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_IMPOSTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potMinNetaModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_MIN_NETA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (bandaSecundariaModified) {
            strSet.append(cFirstTime);
            strSet.append("BANDA_SECUNDARIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (gradienteUpModified) {
            strSet.append(cFirstTime);
            strSet.append("GRADIENTE_UP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (gradienteDownModified) {
            strSet.append(cFirstTime);
            strSet.append("GRADIENTE_DOWN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tiempoArranqueModified) {
            strSet.append(cFirstTime);
            strSet.append("TIEMPO_ARRANQUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tiempoParadaModified) {
            strSet.append(cFirstTime);
            strSet.append("TIEMPO_PARADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tcaUpModified) {
            strSet.append(cFirstTime);
            strSet.append("TCA_UP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tcaDownModified) {
            strSet.append(cFirstTime);
            strSet.append("TCA_DOWN");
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
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIngeIncidenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always set, and it comes last in the SET list.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        //Sentence
        if (hasColumnToUpdate) {
        // For example, with only TCA_UP modified: UPDATE CENOPE_UP_ASSETO_TRAMOS SET
        // TCA_UP=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_TRAMO=? AND OPTIMIST_LOCK=?.
        StringBuffer strSentence = new StringBuffer(72 + strSet.length());
        strSentence.append("UPDATE CENOPE_UP_ASSETO_TRAMOS SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_TRAMO=? AND OPTIMIST_LOCK=?");
        // Statement
        PreparedStatement psUpdate = null;
        int iIndex = 1;
            try {
                // The SET binds below must follow the column order built above, followed by the
                // new version, the key and the old version.
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Assigning values to Set
                if (codUpModified) {
                    if (codUpNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, codUp); }
                    iIndex++;
                }
                if (codAssetoRupModified) {
                    if (codAssetoRupNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, codAssetoRup); }
                    iIndex++;
                }
                if (fecHorDivModified) {
                    if (fecHorDivNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorDiv.getTime()) ); }
                    iIndex++;
                }
                if (idTramoModified) {
                    if (idTramoNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, idTramo); }
                    iIndex++;
                }
                if (fecIniTramoModified) {
                    if (fecIniTramoNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecIniTramo.getTime()) ); }
                    iIndex++;
                }
                if (fecFinTramoModified) {
                    if (fecFinTramoNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecFinTramo.getTime()) ); }
                    iIndex++;
                }
                if (disponibilityModified) {
                    if (disponibilityNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); }
                    else {
                    if (disponibility) { psUpdate.setInt(iIndex, 1); } else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }
                if (potMaxNetaModified) {
                    if (potMaxNetaNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, potMaxNeta); }
                    iIndex++;
                }
                if (potImpostaModified) {
                    if (potImpostaNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, potImposta); }
                    iIndex++;
                }
                if (potMinNetaModified) {
                    if (potMinNetaNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, potMinNeta); }
                    iIndex++;
                }
                if (bandaSecundariaModified) {
                    if (bandaSecundariaNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, bandaSecundaria); }
                    iIndex++;
                }
                if (gradienteUpModified) {
                    if (gradienteUpNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, gradienteUp); }
                    iIndex++;
                }
                if (gradienteDownModified) {
                    if (gradienteDownNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, gradienteDown); }
                    iIndex++;
                }
                if (tiempoArranqueModified) {
                    if (tiempoArranqueNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, tiempoArranque); }
                    iIndex++;
                }
                if (tiempoParadaModified) {
                    if (tiempoParadaNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, tiempoParada); }
                    iIndex++;
                }
                if (tcaUpModified) {
                    if (tcaUpNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, tcaUp); }
                    iIndex++;
                }
                if (tcaDownModified) {
                    if (tcaDownNull) { psUpdate.setNull(iIndex, java.sql.Types.DOUBLE); }
                    else { psUpdate.setDouble(iIndex, tcaDown); }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()) ); }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, codUsuarioAct); }
                    iIndex++;
                }
                if (idIngeIncidenciaModified) {
                    if (idIngeIncidenciaNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, idIngeIncidencia); }
                    iIndex++;
                }
                // Assigning version control
                if (optimistLock < 99L) { lNextOptimistLock = optimistLock + 1L; }
                // Next version: a value under 99 is incremented, anything else becomes 1. For
                // example, 5 gives 6, 98 gives 99, and 99 gives 1.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // Assigning values to WHERE criteria
                psUpdate.setLong(iIndex, idTramo);
                // The WHERE uses the current idTramo field. If setIdTramo changed it, the
                // statement targets the row whose key equals the new value.
                iIndex++;
                // The old version goes into the WHERE clause. A row whose version was advanced
                // elsewhere does not match, and zero rows are updated.
                psUpdate.setLong(iIndex, optimistLock);
                // Executing
                if (psUpdate.executeUpdate() == 0) { throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_UP_ASSETO_TRAMOS"); }
            } finally {
                // The statement is closed whether the update succeeded, threw, or matched no row.
                if (psUpdate!=null) { psUpdate.close(); }
            }
                // The new version is stored only after a row was updated, so after an exception
                // the object still holds the old version.
                setOptimistLock(lNextOptimistLock);
            // Cleared only on success, so a failed update leaves the pending changes marked.
            resetModifiedFlags();
        }
        // Returns true on every path that does not throw.
        return true;
    }


    /**
    *
    * @param connection valid connection
    */
    public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException {
        // Statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Binds the key first, then the version, matching SQL_DELETE.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idTramo);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero rows means the key is absent or the version no longer matches, and both cases
            // raise the same exception.
            if (ps.executeUpdate() == 0) { throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_UP_ASSETO_TRAMOS"); }
        } finally {
            if (ps!=null) { ps.close(); }
        }
        // The object keeps its values after the row is gone. Marking all columns modified lets a
        // later insert write every column, again at version 1.
        setModifiedFlags();
        return true;
    }

    // ********************* READ Method
    /**
    *
    * @param connection valid connection
    * @param idTramo  Key value
    */
    public static CenopeUpAssetoTramos read(Connection _connection, long _idTramo)
    throws SQLException {
        // The object is created before the query and replaced with null if no row matches.
        CenopeUpAssetoTramos refCenopeUpAssetoTramos = new CenopeUpAssetoTramos();
        // Statement
        PreparedStatement ps = null;
        int iIndex = 1;
        // Only the first matching row is loaded; ID_TRAMO is used as the key.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idTramo);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeUpAssetoTramos.loadResultSet(rs);
        } else {
            // A missing key returns null rather than throwing, so callers must check the result.
            refCenopeUpAssetoTramos = null;
        }
        // Returns the object filled from the first row, or null.
        ps.close();
        return refCenopeUpAssetoTramos;
    }

    /**
    * Load values from a result set without test if it was close
    * @param ResultSet rs
    */
    public void loadResultSet(ResultSet _rs)
    throws SQLException {
        // Assigning values from the result set
        codUp = _rs.getString("COD_UP");
        // wasNull reports on the getter called just before it, so each flag is read right after
        // its own column.
        codUpNull = _rs.wasNull();
        codAssetoRup = _rs.getString("COD_ASSETO_RUP");
        codAssetoRupNull = _rs.wasNull();
        // getDate tests for NULL and getTimestamp supplies the value. The wasNull that follows
        // reflects getTimestamp when the column has a value and getDate when it is NULL.
        if (_rs.getDate("FEC_HOR_DIV") != null) {
            fecHorDiv = new Date( _rs.getTimestamp("FEC_HOR_DIV").getTime() );
        } else {
            fecHorDiv = null;
        }
        fecHorDivNull = _rs.wasNull();
        idTramo = _rs.getLong("ID_TRAMO");
        idTramoNull = _rs.wasNull();
        if (_rs.getDate("FEC_INI_TRAMO") != null) {
            fecIniTramo = new Date( _rs.getTimestamp("FEC_INI_TRAMO").getTime() );
        } else {
            fecIniTramo = null;
        }
        fecIniTramoNull = _rs.wasNull();
        if (_rs.getDate("FEC_FIN_TRAMO") != null) {
            fecFinTramo = new Date( _rs.getTimestamp("FEC_FIN_TRAMO").getTime() );
        } else {
            fecFinTramo = null;
        }
        fecFinTramoNull = _rs.wasNull();
        // A non-zero number reads as true under JDBC getBoolean, so the 1 or 0 that insert writes
        // maps back to true or false.
        disponibility = _rs.getBoolean("DISPONIBILITY");
        disponibilityNull = _rs.wasNull();
        potMaxNeta = _rs.getDouble("POT_MAX_NETA");
        potMaxNetaNull = _rs.wasNull();
        potImposta = _rs.getDouble("POT_IMPOSTA");
        potImpostaNull = _rs.wasNull();
        potMinNeta = _rs.getDouble("POT_MIN_NETA");
        potMinNetaNull = _rs.wasNull();
        bandaSecundaria = _rs.getDouble("BANDA_SECUNDARIA");
        bandaSecundariaNull = _rs.wasNull();
        gradienteUp = _rs.getDouble("GRADIENTE_UP");
        gradienteUpNull = _rs.wasNull();
        gradienteDown = _rs.getDouble("GRADIENTE_DOWN");
        gradienteDownNull = _rs.wasNull();
        tiempoArranque = _rs.getLong("TIEMPO_ARRANQUE");
        tiempoArranqueNull = _rs.wasNull();
        tiempoParada = _rs.getLong("TIEMPO_PARADA");
        tiempoParadaNull = _rs.wasNull();
        tcaUp = _rs.getDouble("TCA_UP");
        tcaUpNull = _rs.wasNull();
        tcaDown = _rs.getDouble("TCA_DOWN");
        tcaDownNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date( _rs.getTimestamp("FEC_HOR_ACT").getTime() );
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // Loading the stored version lets a later update or delete match this exact row state.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
        idIngeIncidenciaNull = _rs.wasNull();
        // A freshly loaded object has no pending changes; only setters called afterwards are
        // written by update.
        resetModifiedFlags();
    }

    // ************************************
    // *** Static Find with String
    //
    // @param Connection _connection
    // @param String _where
    // Do not include "WHERE" keyword. For example, ("STATUS=0 AND TYPE='HH'")
    // @param String _sort
    // Do not include "ORDER BY" keyword. For example, ("TYPE, STATUS DESC")
    // ************************************
   /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    * @param sortCriteria SQL sort criteria
    */
    public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException {
        // The trailing blank keeps the optional WHERE and ORDER BY parts separated from the table
        // name.
        String query = "SELECT * FROM CENOPE_UP_ASSETO_TRAMOS ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0 ) {
                // _where is pasted in as SQL text without the WHERE keyword, for example "STATUS=0
                // AND TYPE='HH'". A null or blank string selects the whole table.
                query = query + "WHERE " + _where + " ";
            }
        }
        if ( _sort != null ) {
            if ( _sort.trim().length() > 0 ) {
                // For example, _where "STATUS=0" and _sort "TYPE" give SELECT * FROM
                // CENOPE_UP_ASSETO_TRAMOS WHERE STATUS=0  ORDER BY TYPE.
                query = query + " ORDER BY " + _sort + " ";
            }
        }
        // DB access
        Statement myStatement = _connection.createStatement();
        // A plain Statement is used because the criteria are SQL text, not bound parameters.
        ResultSet ls_rs = myStatement.executeQuery( query );
        // Creating result vector
        Vector myCenopeUpAssetoTramoses = new Vector();
        // Every row is loaded into its own object before returning, so the whole result sits in
        // memory at once.
        while (ls_rs.next()) {
            CenopeUpAssetoTramos myCenopeUpAssetoTramos = new CenopeUpAssetoTramos();
            myCenopeUpAssetoTramos.loadResultSet(ls_rs);
            myCenopeUpAssetoTramoses.addElement( myCenopeUpAssetoTramos );
        }
        // Closing
        ls_rs.close();
        // The result set and the statement are both closed before returning, so the Vector does
        // not depend on the connection.
        myStatement.close();
        // Returning the result
        return myCenopeUpAssetoTramoses;
    }

    /**
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    * @param sortCriteria SQL sort criteria
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException {
        // Builds the same query text as search.
        String query = "SELECT * FROM CENOPE_UP_ASSETO_TRAMOS ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0 ) {
                query = query + "WHERE " + _where + " ";
            }
        }
        if ( _sort != null ) {
            if ( _sort.trim().length() > 0 ) {
                query = query + " ORDER BY " + _sort + " ";
            }
        }
        // DB access
        Statement myStatement = _connection.createStatement();
        // The result set and its statement stay open and pass to SQLIterator. The caller must call
        // close on the iterator to release them.
        ResultSet ls_rs = myStatement.executeQuery( query );
        // Creating iterator
        ISQLIterator itCenopeUpAssetoTramoses = new SQLIterator(ls_rs);
        // Returning the iterator
        return itCenopeUpAssetoTramoses;
    }

    /**
    * Count by criteria
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static long countByCriteria(Connection _connection, String _where)
    throws SQLException {
        // The count is read through the alias RECORD_COUNT.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_UP_ASSETO_TRAMOS ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0 ) {
                query = query + "WHERE " + _where + " ";
            }
        }

        // DB access
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // COUNT(*) always returns one row, so next() is expected to succeed; no matching rows
        // gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        // Closing
        ls_rs.close();
        myStatement.close();

        // Returning the record count
        return ll_recordCount;
    }

    /**
    * Sum by criteria
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
        // _columnName goes into the SQL text as written, and the result is read through the alias
        // SUMATORY.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_UP_ASSETO_TRAMOS ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0 ) {
                query = query + "WHERE " + _where + " ";
            }
        }

        // DB access
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        // An aggregate query returns one row. A SUM over no rows is SQL NULL, which getDouble
        // returns as 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        // Closing
        ls_rs.close();
        myStatement.close();

        // Returning the sum
        return ld_sumatory;
    }

    /**
    * Function by criteria
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException {
        // _function and _columnName are written into the SQL, for example MAX(POT_MAX_NETA).
        // maxByCriteria and minByCriteria supply the name of the function.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_UP_ASSETO_TRAMOS ";
        if ( _where != null ) {
            if ( _where.trim().length() > 0 ) {
                query = query + "WHERE " + _where + " ";
            }
        }

        // DB access
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        // The result is null if no row comes back or the aggregate itself is NULL.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                // Numeric results that arrive as BigDecimal are turned into Double, so callers see
                // one numeric type.
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Timestamp results become java.sql.Date carrying the same milliseconds, which
                // matches the type of the date fields. Other types are returned as the driver
                // gives them.
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        // Closing
        ls_rs.close();
        myStatement.close();

        // Returning the result
        return obj_result;
    }

    /**
    * Maximum by criteria
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
        // Returns the largest value of the named column over the matching rows, converted as
        // described in functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
    * Minimum by criteria
    *
    * @param connection valid connection
    * @param whereCriteria SQL criteria
    */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
        // Returns the smallest value of the named column, with the same conversions.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Turns one row at a time into an object, reading one row ahead so that hasNext needs no
     * database call.
     */
    protected static class SQLIterator
    implements ISQLIterator {

        ResultSet rs;
        /**
         * True while the result set sits on a row that next has not yet returned.
         */
        boolean ne;
        public SQLIterator(ResultSet _rs)
        throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so an empty result makes hasNext false from the
            // start.
            ne = rs.next();
        }

        public boolean hasNext()
        throws SQLException {
            // Reports the flag only and does not move the cursor, so repeated calls are harmless.
            return ne;
        }

        public Object next()
        throws SQLException {
            if (hasNext()) {
                CenopeUpAssetoTramos myCenopeUpAssetoTramos = new CenopeUpAssetoTramos();
                // Loads the current row, then advances, so the next call to hasNext reflects
                // whether another row exists.
                myCenopeUpAssetoTramos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeUpAssetoTramos;
            }
            // Thrown when next is called after the last row.
            throw new NoSuchElementException();
        }

        public void close()
        throws SQLException {
            // The statement is taken from the result set before it is closed, then closed as well.
            // This releases what searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Draws the next value of the sequence CENOPE_SEQ_UP_ASSETO_TRAMOS from the default generator
     * of SequenceGeneratorManager, passing this class's name and the given connection, and stores
     * it through setIdTramo. The key is therefore marked modified and written by the next insert.
     */
    public void newId(Connection _connection)
			throws SQLException 
	{
        setIdTramo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_UP_ASSETO_TRAMOS",
                getClass().getName(),_connection));
	}

    /**
    * Assigns a new id using a connection taken from the pool
    */
	public void newId()
			throws SQLException
	{
        // Get connection to table sequence generator
		Pool refPool = Pool.getInstance();
		// Takes a connection from the shared Pool only for the sequence lookup.
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			// Delegates to newId(Connection), so both forms assign the key the same way.
			newId(conn);
		} finally {
			if (conn != null) {
				// The connection goes back to the pool in finally, even if the sequence lookup
				// throws.
				refPool.freeConnection(conn);
			}
		}
	}

}
