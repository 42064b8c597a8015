/*
 * Maps rows of table CENOPE_PADI_ENEL_HIDR_MED to objects that keep three things for every column:
 * its value, whether it is SQL NULL, and whether it changed since the last load or write. Setters
 * raise the per-column flags. insert and update read those flags to build statements that touch
 * only the changed columns, while insertAll writes every column. OPTIMIST_LOCK serves as a row
 * version: insert stores 1, update and delete match on the key plus the held version and throw
 * GcgcCorruptedRegisterException when no row matches, and update moves the version through the
 * cycle 1 to 99. Static read, search, searchIterator, count, sum, max and min run queries whose
 * where and sort text is pasted into the SQL, and newId takes the key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance holds one row. A fresh instance has every column flagged NULL and unmodified, so
 * calling insert on it before any setter writes only OPTIMIST_LOCK. One flow is newId or the key
 * setter, then the column setters, then insert. The other is read or search, then setters, then
 * update, which writes only the columns changed since the load. Instances hold no connection:
 * every database method takes one from the caller, except newId() with no arguments, which borrows
 * one from the pool.
 */
public class CenopePadiEnelHidrMed {

    // table columns
    private long idPadiEnelHidrMed;
    /**
     * The null flag starts true, so an untouched column counts as SQL NULL while the long itself
     * holds 0. The getter returns that 0 unchanged, so callers must ask isNullIdPadiEnelHidrMed to
     * tell a stored 0 from a NULL.
     */
    private boolean idPadiEnelHidrMedNull = true;
    /**
     * The modified flag starts false and is raised by every setter and setNull call. insert and
     * update include the column only while it is true, and resetModifiedFlags clears it after a
     * load or a successful write.
     */
    private boolean idPadiEnelHidrMedModified = false;
    
    /**
     * Unlike the long columns, this String can itself be null. setCodUsuarioAct derives the null
     * flag from the reference, so the field and the flag agree after any setter call.
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    
    /**
     * Held as java.sql.Date but written with setTimestamp, so whatever time of day the value
     * carries reaches the driver. Which part is kept depends on whether setFecHorAct or
     * setFecHorActExtended stored it.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    
    /**
     * Row version compared in the WHERE clause of update and delete. insert never checks its
     * modified flag and always writes 1, and update computes the next value itself.
     */
    private long optimistLock;
    /**
     * A newly built object reports this as NULL with value 0 until a load, an insert or a setter
     * runs. update and delete bind the long field directly, so in that state they bind 0.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    /**
     * Every remaining cod column follows the same triple: a long value, a null flag that starts
     * true, and a modified flag that starts false. When NULL, the column is bound as DECIMAL.
     */
    private long codNodoHidrAsociado;
    private boolean codNodoHidrAsociadoNull = true;
    private boolean codNodoHidrAsociadoModified = false;
    
    private long codCotaHora24;
    private boolean codCotaHora24Null = true;
    private boolean codCotaHora24Modified = false;
    
    private long codInvaHora24;
    private boolean codInvaHora24Null = true;
    private boolean codInvaHora24Modified = false;
    
    private long codCotaMedDeriva;
    private boolean codCotaMedDerivaNull = true;
    private boolean codCotaMedDerivaModified = false;
    
    private long codCotaMedDescar;
    private boolean codCotaMedDescarNull = true;
    private boolean codCotaMedDescarModified = false;
    
    private long codCotaMedPompata;
    private boolean codCotaMedPompataNull = true;
    private boolean codCotaMedPompataModified = false;
    
    private long codCotaMedHora;
    private boolean codCotaMedHoraNull = true;
    private boolean codCotaMedHoraModified = false;
    
    private long codProduccionDia;
    private boolean codProduccionDiaNull = true;
    private boolean codProduccionDiaModified = false;
    
    private long codConsumoDia;
    private boolean codConsumoDiaNull = true;
    private boolean codConsumoDiaModified = false;
    
    private long codProductivPropiaEne;
    private boolean codProductivPropiaEneNull = true;
    private boolean codProductivPropiaEneModified = false;
    
    private long codProductivTotalEne;
    private boolean codProductivTotalEneNull = true;
    private boolean codProductivTotalEneModified = false;
    
    private long codProductivMedMes;
    private boolean codProductivMedMesNull = true;
    private boolean codProductivMedMesModified = false;
    
    /**
     * Column names containing digits, such as COD_PRODUCTIV_DIA_HIST_ULT_35 for this field, are
     * spelled out literally in every SQL string. Renaming a field therefore means changing the
     * matching text in insert, insertAll, update, loadResultSet and its sum method.
     */
    private long codProductivDiaHistUlt35;
    private boolean codProductivDiaHistUlt35Null = true;
    private boolean codProductivDiaHistUlt35Modified = false;
    
    private long codProductivMesHistUlt35;
    private boolean codProductivMesHistUlt35Null = true;
    private boolean codProductivMesHistUlt35Modified = false;
    
    private long codPotMedCuartoHora;
    private boolean codPotMedCuartoHoraNull = true;
    private boolean codPotMedCuartoHoraModified = false;
    
    private long codProductivMedDia;
    private boolean codProductivMedDiaNull = true;
    private boolean codProductivMedDiaModified = false;
    
    private long codProductivMes;
    private boolean codProductivMesNull = true;
    private boolean codProductivMesModified = false;
    
    private long codCotaMedDia;
    private boolean codCotaMedDiaNull = true;
    private boolean codCotaMedDiaModified = false;
    
    private long codVariacInvaDia;
    private boolean codVariacInvaDiaNull = true;
    private boolean codVariacInvaDiaModified = false;
    
    private long codProductivPropiaH2o;
    private boolean codProductivPropiaH2oNull = true;
    private boolean codProductivPropiaH2oModified = false;
    
    private long codProductivTotalH2o;
    private boolean codProductivTotalH2oNull = true;
    private boolean codProductivTotalH2oModified = false;
    
    private long codCoeEnerMargProd;
    private boolean codCoeEnerMargProdNull = true;
    private boolean codCoeEnerMargProdModified = false;
    
    private long codCoeEnerMargPomp;
    private boolean codCoeEnerMargPompNull = true;
    private boolean codCoeEnerMargPompModified = false;
    
    private long codPih;
    private boolean codPihNull = true;
    private boolean codPihModified = false;
    
    private long codEnergiaCont;
    private boolean codEnergiaContNull = true;
    private boolean codEnergiaContModified = false;
    
    private long codEnerPomp;
    private boolean codEnerPompNull = true;
    private boolean codEnerPompModified = false;
    
    private long codProdTotalMen;
    private boolean codProdTotalMenNull = true;
    private boolean codProdTotalMenModified = false;
    
    private long codProdPropiaMen;
    private boolean codProdPropiaMenNull = true;
    private boolean codProdPropiaMenModified = false;
    

    // Setters and getters
    public long getIdPadiEnelHidrMed () {
        // Returns 0 both for a stored 0 and for NULL; isNullIdPadiEnelHidrMed tells them apart.
        return idPadiEnelHidrMed;
    }

    /**
     * Setting the key marks it modified, so the next update rewrites ID_PADI_ENEL_HIDR_MED. That
     * same update also binds this new value in its WHERE clause. newId calls this method with the
     * sequence value.
     */
    public void setIdPadiEnelHidrMed (long _idPadiEnelHidrMed) {
        idPadiEnelHidrMed = _idPadiEnelHidrMed;
        idPadiEnelHidrMedModified = true;
        idPadiEnelHidrMedNull = false;
    }

    /**
     * Zeroes the value as well as raising the null flag, so getIdPadiEnelHidrMed returns 0
     * afterwards. The raised modified flag makes insert or update bind SQL NULL for this column.
     */
    public void setNullIdPadiEnelHidrMed () {
        idPadiEnelHidrMed = 0;
        idPadiEnelHidrMedModified = true;
        idPadiEnelHidrMedNull = true;
    }
    
    /**
     * Sums ID_PADI_ENEL_HIDR_MED over the rows matching _where, through sumByCriteria. _where is
     * raw SQL text without the WHERE keyword; null or blank text sums the whole table.
     */
    public static double sumIdPadiEnelHidrMed (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"ID_PADI_ENEL_HIDR_MED");
    }

    
    /**
     * Reports the flag rather than testing the value, since a long cannot be null and 0 is a legal
     * stored value.
     */
    public boolean isNullIdPadiEnelHidrMed () {
        return idPadiEnelHidrMedNull;
    }
    
    public String getCodUsuarioAct () {
        // A null reference comes back as an empty string, so callers never receive null;
        // isNullCodUsuarioAct still reports the NULL.
        if (codUsuarioAct==null) return "";
        // The literal text "null" is also returned as empty. copy reads the value through this
        // getter, so a copy holds "" where the source held "null".
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    /**
     * Accepts null: the null flag is computed from the argument, so setCodUsuarioAct(null) has the
     * same effect as setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct (String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Marks the column modified as well, so the next insert or update binds Types.VARCHAR NULL for
     * COD_USUARIO_ACT.
     */
    public void setNullCodUsuarioAct () {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    
    /**
     * Needed because the getter returns "" both for NULL and for the text "null". This flag is
     * true only when the field holds a null reference.
     */
    public boolean isNullCodUsuarioAct () {
        return codUsuarioActNull;
    }
    
    public Date getFecHorAct () {
        // Returns the stored reference itself. Changing the returned Date in place changes this
        // object's value without raising fecHorActModified.
        return fecHorAct;
    }

    public void setFecHorAct (Date _fecHorAct) {
        // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it.
        // The null flag is then taken from that result, not from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the Date as given, skipping the simpleDateWithoutTime step. copy uses this variant,
     * so a copy holds the same value as its source and references the same Date instance.
     */
    public void setFecHorActExtended (Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    
    /**
     * After this, insert and update bind Types.DATE NULL for FEC_HOR_ACT, and getFecHorAct returns
     * null.
     */
    public void setNullFecHorAct () {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    
    /**
     * getFecHorAct returns null exactly when this is true, because every setter derives the flag
     * from the stored reference and loadResultSet reads both from the same column.
     */
    public boolean isNullFecHorAct () {
        return fecHorActNull;
    }
    
    public long getOptimistLock () {
        // Holds the version loaded from OPTIMIST_LOCK, or the one written by the last successful
        // insert or update on this object.
        return optimistLock;
    }

    /**
     * Setting the version by hand changes which stored version update and delete will match. A
     * value that differs from the row's current version makes both of them throw
     * GcgcCorruptedRegisterException.
     */
    public void setOptimistLock (long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * update and delete use the long field and never this null flag, so after this call they
     * expect version 0.
     */
    public void setNullOptimistLock () {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    /**
     * Example: sumOptimistLock(conn, "OPTIMIST_LOCK > 1") runs SELECT SUM(OPTIMIST_LOCK) AS
     * SUMATORY FROM CENOPE_PADI_ENEL_HIDR_MED WHERE OPTIMIST_LOCK > 1, and the result is a double.
     */
    public static double sumOptimistLock (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"OPTIMIST_LOCK");
    }

    
    public boolean isNullOptimistLock () {
        return optimistLockNull;
    }
    
    public long getCodNodoHidrAsociado () {
        return codNodoHidrAsociado;
    }

    /**
     * Like every long setter, this clears the null flag and raises the modified flag. Even setting
     * the value it already holds makes the next update write the column again.
     */
    public void setCodNodoHidrAsociado (long _codNodoHidrAsociado) {
        codNodoHidrAsociado = _codNodoHidrAsociado;
        codNodoHidrAsociadoModified = true;
        codNodoHidrAsociadoNull = false;
    }

    /**
     * Used to store SQL NULL: once this has run, insert and update bind Types.DECIMAL NULL for
     * COD_NODO_HIDR_ASOCIADO.
     */
    public void setNullCodNodoHidrAsociado () {
        codNodoHidrAsociado = 0;
        codNodoHidrAsociadoModified = true;
        codNodoHidrAsociadoNull = true;
    }
    
    /**
     * Static and independent of any instance: it sums the column across every matching row in the
     * table, not the value held by this object.
     */
    public static double sumCodNodoHidrAsociado (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_NODO_HIDR_ASOCIADO");
    }

    
    public boolean isNullCodNodoHidrAsociado () {
        return codNodoHidrAsociadoNull;
    }
    
    public long getCodCotaHora24 () {
        return codCotaHora24;
    }

    /**
     * Any long is accepted, negatives included; nothing in this class checks a range for the
     * column.
     */
    public void setCodCotaHora24 (long _codCotaHora24) {
        codCotaHora24 = _codCotaHora24;
        codCotaHora24Modified = true;
        codCotaHora24Null = false;
    }

    public void setNullCodCotaHora24 () {
        codCotaHora24 = 0;
        codCotaHora24Modified = true;
        codCotaHora24Null = true;
    }
    
    /**
     * Example: with three matching rows holding 3, NULL and 4 in COD_COTA_HORA_24, SQL SUM skips
     * the NULL and this returns 7.0.
     */
    public static double sumCodCotaHora24 (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_HORA_24");
    }

    
    public boolean isNullCodCotaHora24 () {
        return codCotaHora24Null;
    }
    
    public long getCodInvaHora24 () {
        return codInvaHora24;
    }

    /**
     * copy calls this setter for a non-null source value, so a copy starts with this column marked
     * modified.
     */
    public void setCodInvaHora24 (long _codInvaHora24) {
        codInvaHora24 = _codInvaHora24;
        codInvaHora24Modified = true;
        codInvaHora24Null = false;
    }

    public void setNullCodInvaHora24 () {
        codInvaHora24 = 0;
        codInvaHora24Modified = true;
        codInvaHora24Null = true;
    }
    
    /**
     * A where clause matching no rows makes SUM yield SQL NULL, which getDouble turns into 0.0. An
     * empty match and a true zero total therefore look the same.
     */
    public static double sumCodInvaHora24 (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_INVA_HORA_24");
    }

    
    public boolean isNullCodInvaHora24 () {
        return codInvaHora24Null;
    }
    
    public long getCodCotaMedDeriva () {
        return codCotaMedDeriva;
    }

    public void setCodCotaMedDeriva (long _codCotaMedDeriva) {
        codCotaMedDeriva = _codCotaMedDeriva;
        codCotaMedDerivaModified = true;
        codCotaMedDerivaNull = false;
    }

    /**
     * Resetting to NULL still counts as a change; the next update writes COD_COTA_MED_DERIVA=NULL.
     */
    public void setNullCodCotaMedDeriva () {
        codCotaMedDeriva = 0;
        codCotaMedDerivaModified = true;
        codCotaMedDerivaNull = true;
    }
    
    /**
     * Example: sumCodCotaMedDeriva(conn, null) runs SELECT SUM(COD_COTA_MED_DERIVA) AS SUMATORY
     * FROM CENOPE_PADI_ENEL_HIDR_MED over every row.
     */
    public static double sumCodCotaMedDeriva (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_MED_DERIVA");
    }

    
    public boolean isNullCodCotaMedDeriva () {
        return codCotaMedDerivaNull;
    }
    
    public long getCodCotaMedDescar () {
        return codCotaMedDescar;
    }

    /**
     * Setting 0 here differs from setNullCodCotaMedDescar: the null flag stays false and a 0 is
     * written, not NULL.
     */
    public void setCodCotaMedDescar (long _codCotaMedDescar) {
        codCotaMedDescar = _codCotaMedDescar;
        codCotaMedDescarModified = true;
        codCotaMedDescarNull = false;
    }

    public void setNullCodCotaMedDescar () {
        codCotaMedDescar = 0;
        codCotaMedDescarModified = true;
        codCotaMedDescarNull = true;
    }
    
    /**
     * The criteria text may name any column of the table, for example "COD_NODO_HIDR_ASOCIADO =
     * 7", since it is pasted after WHERE as given.
     */
    public static double sumCodCotaMedDescar (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_MED_DESCAR");
    }

    
    public boolean isNullCodCotaMedDescar () {
        return codCotaMedDescarNull;
    }
    
    public long getCodCotaMedPompata () {
        return codCotaMedPompata;
    }

    /**
     * The column's position in insert and update depends on which earlier columns are modified.
     * With only this column and COD_PIH changed, update's SET reads
     * COD_COTA_MED_POMPATA=?,COD_PIH=?,OPTIMIST_LOCK=?, and the key and old version take positions
     * 4 and 5.
     */
    public void setCodCotaMedPompata (long _codCotaMedPompata) {
        codCotaMedPompata = _codCotaMedPompata;
        codCotaMedPompataModified = true;
        codCotaMedPompataNull = false;
    }

    public void setNullCodCotaMedPompata () {
        codCotaMedPompata = 0;
        codCotaMedPompataModified = true;
        codCotaMedPompataNull = true;
    }
    
    /**
     * Blank criteria such as "   " are treated like null, because the helper trims the text before
     * testing its length.
     */
    public static double sumCodCotaMedPompata (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_MED_POMPATA");
    }

    
    public boolean isNullCodCotaMedPompata () {
        return codCotaMedPompataNull;
    }
    
    public long getCodCotaMedHora () {
        return codCotaMedHora;
    }

    /**
     * A value set after a failed update stays flagged, together with the earlier changes, because
     * only a successful write clears the flags.
     */
    public void setCodCotaMedHora (long _codCotaMedHora) {
        codCotaMedHora = _codCotaMedHora;
        codCotaMedHoraModified = true;
        codCotaMedHoraNull = false;
    }

    public void setNullCodCotaMedHora () {
        codCotaMedHora = 0;
        codCotaMedHoraModified = true;
        codCotaMedHoraNull = true;
    }
    
    /**
     * Rows whose COD_COTA_MED_HORA is NULL add nothing to the total; only non-NULL values are
     * summed.
     */
    public static double sumCodCotaMedHora (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_MED_HORA");
    }

    
    public boolean isNullCodCotaMedHora () {
        return codCotaMedHoraNull;
    }
    
    public long getCodProduccionDia () {
        return codProduccionDia;
    }

    /**
     * insertAll ignores this modified flag and writes the value or NULL whatever its state.
     */
    public void setCodProduccionDia (long _codProduccionDia) {
        codProduccionDia = _codProduccionDia;
        codProduccionDiaModified = true;
        codProduccionDiaNull = false;
    }

    public void setNullCodProduccionDia () {
        codProduccionDia = 0;
        codProduccionDiaModified = true;
        codProduccionDiaNull = true;
    }
    
    /**
     * The total comes back through getDouble, so a column holding whole numbers still returns a
     * double such as 12.0.
     */
    public static double sumCodProduccionDia (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCCION_DIA");
    }

    
    public boolean isNullCodProduccionDia () {
        return codProduccionDiaNull;
    }
    
    public long getCodConsumoDia () {
        return codConsumoDia;
    }

    /**
     * loadResultSet later overwrites this value and clears its flag, so changes made before a
     * reload are lost.
     */
    public void setCodConsumoDia (long _codConsumoDia) {
        codConsumoDia = _codConsumoDia;
        codConsumoDiaModified = true;
        codConsumoDiaNull = false;
    }

    public void setNullCodConsumoDia () {
        codConsumoDia = 0;
        codConsumoDiaModified = true;
        codConsumoDiaNull = true;
    }
    
    /**
     * Example: criteria "COD_CONSUMO_DIA IS NOT NULL" runs the same SUM, which gives the same
     * total as no criteria, since SUM skips NULLs anyway.
     */
    public static double sumCodConsumoDia (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_CONSUMO_DIA");
    }

    
    public boolean isNullCodConsumoDia () {
        return codConsumoDiaNull;
    }
    
    public long getCodProductivPropiaEne () {
        return codProductivPropiaEne;
    }

    /**
     * The value is bound with setLong in insert and update; the database column type decides how
     * it is stored.
     */
    public void setCodProductivPropiaEne (long _codProductivPropiaEne) {
        codProductivPropiaEne = _codProductivPropiaEne;
        codProductivPropiaEneModified = true;
        codProductivPropiaEneNull = false;
    }

    public void setNullCodProductivPropiaEne () {
        codProductivPropiaEne = 0;
        codProductivPropiaEneModified = true;
        codProductivPropiaEneNull = true;
    }
    
    /**
     * Runs its own Statement on the given connection and closes it before returning; the caller
     * keeps ownership of the connection.
     */
    public static double sumCodProductivPropiaEne (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_PROPIA_ENE");
    }

    
    public boolean isNullCodProductivPropiaEne () {
        return codProductivPropiaEneNull;
    }
    
    public long getCodProductivTotalEne () {
        return codProductivTotalEne;
    }

    /**
     * After a successful delete, setModifiedFlags raises this flag again, so reinserting the
     * object writes the column.
     */
    public void setCodProductivTotalEne (long _codProductivTotalEne) {
        codProductivTotalEne = _codProductivTotalEne;
        codProductivTotalEneModified = true;
        codProductivTotalEneNull = false;
    }

    public void setNullCodProductivTotalEne () {
        codProductivTotalEne = 0;
        codProductivTotalEneModified = true;
        codProductivTotalEneNull = true;
    }
    
    /**
     * Example: two matching rows with 10 and 15 in COD_PRODUCTIV_TOTAL_ENE give 25.0.
     */
    public static double sumCodProductivTotalEne (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_TOTAL_ENE");
    }

    
    public boolean isNullCodProductivTotalEne () {
        return codProductivTotalEneNull;
    }
    
    public long getCodProductivMedMes () {
        return codProductivMedMes;
    }

    /**
     * Calling the setter and then setNullCodProductivMedMes leaves the column NULL and still
     * marked modified, so NULL is written.
     */
    public void setCodProductivMedMes (long _codProductivMedMes) {
        codProductivMedMes = _codProductivMedMes;
        codProductivMedMesModified = true;
        codProductivMedMesNull = false;
    }

    public void setNullCodProductivMedMes () {
        codProductivMedMes = 0;
        codProductivMedMesModified = true;
        codProductivMedMesNull = true;
    }
    
    /**
     * Sums the COD_PRODUCTIV_MED_MES column through sumByCriteria. Null criteria cover every row
     * of the table.
     */
    public static double sumCodProductivMedMes (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_MED_MES");
    }

    
    public boolean isNullCodProductivMedMes () {
        return codProductivMedMesNull;
    }
    
    public long getCodProductivDiaHistUlt35 () {
        return codProductivDiaHistUlt35;
    }

    /**
     * Like the other long setters, this makes no check against a null key or a missing row; it
     * only changes memory until insert or update runs.
     */
    public void setCodProductivDiaHistUlt35 (long _codProductivDiaHistUlt35) {
        codProductivDiaHistUlt35 = _codProductivDiaHistUlt35;
        codProductivDiaHistUlt35Modified = true;
        codProductivDiaHistUlt35Null = false;
    }

    public void setNullCodProductivDiaHistUlt35 () {
        codProductivDiaHistUlt35 = 0;
        codProductivDiaHistUlt35Modified = true;
        codProductivDiaHistUlt35Null = true;
    }
    
    /**
     * Passes the literal COD_PRODUCTIV_DIA_HIST_ULT_35 as the column name; that text is pasted
     * directly inside SUM( ).
     */
    public static double sumCodProductivDiaHistUlt35 (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_DIA_HIST_ULT_35");
    }

    
    public boolean isNullCodProductivDiaHistUlt35 () {
        return codProductivDiaHistUlt35Null;
    }
    
    public long getCodProductivMesHistUlt35 () {
        return codProductivMesHistUlt35;
    }

    /**
     * copy and the caller-side setters reach this column only through this method, so it is where
     * the modified flag gets raised.
     */
    public void setCodProductivMesHistUlt35 (long _codProductivMesHistUlt35) {
        codProductivMesHistUlt35 = _codProductivMesHistUlt35;
        codProductivMesHistUlt35Modified = true;
        codProductivMesHistUlt35Null = false;
    }

    public void setNullCodProductivMesHistUlt35 () {
        codProductivMesHistUlt35 = 0;
        codProductivMesHistUlt35Modified = true;
        codProductivMesHistUlt35Null = true;
    }
    
    /**
     * Example: sumCodProductivMesHistUlt35(conn, "") behaves like null criteria, since empty text
     * is skipped.
     */
    public static double sumCodProductivMesHistUlt35 (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_MES_HIST_ULT_35");
    }

    
    public boolean isNullCodProductivMesHistUlt35 () {
        return codProductivMesHistUlt35Null;
    }
    
    public long getCodPotMedCuartoHora () {
        return codPotMedCuartoHora;
    }

    /**
     * Setting the value makes hasColumnToUpdate true in update, which is what lets the statement
     * run at all.
     */
    public void setCodPotMedCuartoHora (long _codPotMedCuartoHora) {
        codPotMedCuartoHora = _codPotMedCuartoHora;
        codPotMedCuartoHoraModified = true;
        codPotMedCuartoHoraNull = false;
    }

    public void setNullCodPotMedCuartoHora () {
        codPotMedCuartoHora = 0;
        codPotMedCuartoHoraModified = true;
        codPotMedCuartoHoraNull = true;
    }
    
    /**
     * The aggregate row always exists, so the method returns 0.0 rather than failing when nothing
     * matches.
     */
    public static double sumCodPotMedCuartoHora (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_POT_MED_CUARTO_HORA");
    }

    
    public boolean isNullCodPotMedCuartoHora () {
        return codPotMedCuartoHoraNull;
    }
    
    public long getCodProductivMedDia () {
        return codProductivMedDia;
    }

    /**
     * The stored long is written back exactly as set; nothing scales or rounds it.
     */
    public void setCodProductivMedDia (long _codProductivMedDia) {
        codProductivMedDia = _codProductivMedDia;
        codProductivMedDiaModified = true;
        codProductivMedDiaNull = false;
    }

    public void setNullCodProductivMedDia () {
        codProductivMedDia = 0;
        codProductivMedDiaModified = true;
        codProductivMedDiaNull = true;
    }
    
    /**
     * Shares sumByCriteria with every other sum method, so the query shape is SELECT
     * SUM(COD_PRODUCTIV_MED_DIA) AS SUMATORY FROM CENOPE_PADI_ENEL_HIDR_MED, with WHERE appended
     * only for non-blank criteria.
     */
    public static double sumCodProductivMedDia (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_MED_DIA");
    }

    
    public boolean isNullCodProductivMedDia () {
        return codProductivMedDiaNull;
    }
    
    public long getCodProductivMes () {
        return codProductivMes;
    }

    /**
     * Clears the null flag, so isNullCodProductivMes returns false from here on, even when the
     * value is 0.
     */
    public void setCodProductivMes (long _codProductivMes) {
        codProductivMes = _codProductivMes;
        codProductivMesModified = true;
        codProductivMesNull = false;
    }

    public void setNullCodProductivMes () {
        codProductivMes = 0;
        codProductivMesModified = true;
        codProductivMesNull = true;
    }
    
    /**
     * Example: rows holding -2 and 5 sum to 3.0; negative values are added like any other.
     */
    public static double sumCodProductivMes (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_MES");
    }

    
    public boolean isNullCodProductivMes () {
        return codProductivMesNull;
    }
    
    public long getCodCotaMedDia () {
        return codCotaMedDia;
    }

    /**
     * Update writes this column again only if this setter or setNullCodCotaMedDia runs after the
     * last load or write.
     */
    public void setCodCotaMedDia (long _codCotaMedDia) {
        codCotaMedDia = _codCotaMedDia;
        codCotaMedDiaModified = true;
        codCotaMedDiaNull = false;
    }

    public void setNullCodCotaMedDia () {
        codCotaMedDia = 0;
        codCotaMedDiaModified = true;
        codCotaMedDiaNull = true;
    }
    
    /**
     * Static, so it can be called without an instance, typically before reading individual rows.
     */
    public static double sumCodCotaMedDia (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COTA_MED_DIA");
    }

    
    public boolean isNullCodCotaMedDia () {
        return codCotaMedDiaNull;
    }
    
    public long getCodVariacInvaDia () {
        return codVariacInvaDia;
    }

    /**
     * Whether the stored value is negative or positive makes no difference to the flags; each
     * setter call marks the column changed.
     */
    public void setCodVariacInvaDia (long _codVariacInvaDia) {
        codVariacInvaDia = _codVariacInvaDia;
        codVariacInvaDiaModified = true;
        codVariacInvaDiaNull = false;
    }

    public void setNullCodVariacInvaDia () {
        codVariacInvaDia = 0;
        codVariacInvaDiaModified = true;
        codVariacInvaDiaNull = true;
    }
    
    /**
     * Only non-NULL COD_VARIAC_INVA_DIA values contribute; rows where the column is NULL neither
     * add to the total nor count as 0.
     */
    public static double sumCodVariacInvaDia (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_VARIAC_INVA_DIA");
    }

    
    public boolean isNullCodVariacInvaDia () {
        return codVariacInvaDiaNull;
    }
    
    public long getCodProductivPropiaH2o () {
        return codProductivPropiaH2o;
    }

    /**
     * Marks the column for the next insert, which quotes its name as "COD_PRODUCTIV_PROPIA_H2O" in
     * the column list.
     */
    public void setCodProductivPropiaH2o (long _codProductivPropiaH2o) {
        codProductivPropiaH2o = _codProductivPropiaH2o;
        codProductivPropiaH2oModified = true;
        codProductivPropiaH2oNull = false;
    }

    public void setNullCodProductivPropiaH2o () {
        codProductivPropiaH2o = 0;
        codProductivPropiaH2oModified = true;
        codProductivPropiaH2oNull = true;
    }
    
    /**
     * Passes the literal COD_PRODUCTIV_PROPIA_H2O, which must match the column spelling used in
     * loadResultSet.
     */
    public static double sumCodProductivPropiaH2o (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_PROPIA_H2O");
    }

    
    public boolean isNullCodProductivPropiaH2o () {
        return codProductivPropiaH2oNull;
    }
    
    public long getCodProductivTotalH2o () {
        return codProductivTotalH2o;
    }

    /**
     * Reset to unmodified by resetModifiedFlags, so after a successful write the value stays but
     * is no longer sent.
     */
    public void setCodProductivTotalH2o (long _codProductivTotalH2o) {
        codProductivTotalH2o = _codProductivTotalH2o;
        codProductivTotalH2oModified = true;
        codProductivTotalH2oNull = false;
    }

    public void setNullCodProductivTotalH2o () {
        codProductivTotalH2o = 0;
        codProductivTotalH2oModified = true;
        codProductivTotalH2oNull = true;
    }
    
    /**
     * Example: a single matching row with 8 gives 8.0; no matching row gives 0.0.
     */
    public static double sumCodProductivTotalH2o (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PRODUCTIV_TOTAL_H2O");
    }

    
    public boolean isNullCodProductivTotalH2o () {
        return codProductivTotalH2oNull;
    }
    
    public long getCodCoeEnerMargProd () {
        return codCoeEnerMargProd;
    }

    /**
     * Like all long setters, this takes a primitive, so it cannot express NULL;
     * setNullCodCoeEnerMargProd is the only path to NULL.
     */
    public void setCodCoeEnerMargProd (long _codCoeEnerMargProd) {
        codCoeEnerMargProd = _codCoeEnerMargProd;
        codCoeEnerMargProdModified = true;
        codCoeEnerMargProdNull = false;
    }

    public void setNullCodCoeEnerMargProd () {
        codCoeEnerMargProd = 0;
        codCoeEnerMargProdModified = true;
        codCoeEnerMargProdNull = true;
    }
    
    /**
     * Sums COD_COE_ENER_MARG_PROD over the whole table when _where is null, and over the filtered
     * rows otherwise.
     */
    public static double sumCodCoeEnerMargProd (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COE_ENER_MARG_PROD");
    }

    
    public boolean isNullCodCoeEnerMargProd () {
        return codCoeEnerMargProdNull;
    }
    
    public long getCodCoeEnerMargPomp () {
        return codCoeEnerMargPomp;
    }

    /**
     * A setter call made between read and update is the whole change set, because loadResultSet
     * cleared every flag.
     */
    public void setCodCoeEnerMargPomp (long _codCoeEnerMargPomp) {
        codCoeEnerMargPomp = _codCoeEnerMargPomp;
        codCoeEnerMargPompModified = true;
        codCoeEnerMargPompNull = false;
    }

    public void setNullCodCoeEnerMargPomp () {
        codCoeEnerMargPomp = 0;
        codCoeEnerMargPompModified = true;
        codCoeEnerMargPompNull = true;
    }
    
    /**
     * Works on the stored rows only; unsaved values held in objects are not included in the total.
     */
    public static double sumCodCoeEnerMargPomp (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_COE_ENER_MARG_POMP");
    }

    
    public boolean isNullCodCoeEnerMargPomp () {
        return codCoeEnerMargPompNull;
    }
    
    public long getCodPih () {
        return codPih;
    }

    /**
     * In insert this column sits near the end of the list, so its placeholder index shifts with
     * every earlier modified column.
     */
    public void setCodPih (long _codPih) {
        codPih = _codPih;
        codPihModified = true;
        codPihNull = false;
    }

    public void setNullCodPih () {
        codPih = 0;
        codPihModified = true;
        codPihNull = true;
    }
    
    /**
     * Example: sumCodPih(conn, "COD_NODO_HIDR_ASOCIADO = 5") runs SELECT SUM(COD_PIH) AS SUMATORY
     * FROM CENOPE_PADI_ENEL_HIDR_MED WHERE COD_NODO_HIDR_ASOCIADO = 5.
     */
    public static double sumCodPih (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PIH");
    }

    
    public boolean isNullCodPih () {
        return codPihNull;
    }
    
    public long getCodEnergiaCont () {
        return codEnergiaCont;
    }

    /**
     * Raising the modified flag here has no effect on the database until insert or update is
     * called with a connection.
     */
    public void setCodEnergiaCont (long _codEnergiaCont) {
        codEnergiaCont = _codEnergiaCont;
        codEnergiaContModified = true;
        codEnergiaContNull = false;
    }

    public void setNullCodEnergiaCont () {
        codEnergiaCont = 0;
        codEnergiaContModified = true;
        codEnergiaContNull = true;
    }
    
    /**
     * The SUMATORY alias is what the helper reads back, so the column name itself never appears in
     * the result lookup.
     */
    public static double sumCodEnergiaCont (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_ENERGIA_CONT");
    }

    
    public boolean isNullCodEnergiaCont () {
        return codEnergiaContNull;
    }
    
    public long getCodEnerPomp () {
        return codEnerPomp;
    }

    /**
     * Values set here are written with setLong; the null flag decides between that and setNull
     * with Types.DECIMAL.
     */
    public void setCodEnerPomp (long _codEnerPomp) {
        codEnerPomp = _codEnerPomp;
        codEnerPompModified = true;
        codEnerPompNull = false;
    }

    public void setNullCodEnerPomp () {
        codEnerPomp = 0;
        codEnerPompModified = true;
        codEnerPompNull = true;
    }
    
    /**
     * Example: if every matching row has COD_ENER_POMP NULL, SUM is NULL and this returns 0.0.
     */
    public static double sumCodEnerPomp (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_ENER_POMP");
    }

    
    public boolean isNullCodEnerPomp () {
        return codEnerPompNull;
    }
    
    public long getCodProdTotalMen () {
        return codProdTotalMen;
    }

    /**
     * Clears the null flag and marks the column for the next insert or update, like the other long
     * setters.
     */
    public void setCodProdTotalMen (long _codProdTotalMen) {
        codProdTotalMen = _codProdTotalMen;
        codProdTotalMenModified = true;
        codProdTotalMenNull = false;
    }

    public void setNullCodProdTotalMen () {
        codProdTotalMen = 0;
        codProdTotalMenModified = true;
        codProdTotalMenNull = true;
    }
    
    /**
     * Uses the literal column name COD_PROD_TOTAL_MEN; the result is converted to double by
     * getDouble.
     */
    public static double sumCodProdTotalMen (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PROD_TOTAL_MEN");
    }

    
    public boolean isNullCodProdTotalMen () {
        return codProdTotalMenNull;
    }
    
    public long getCodProdPropiaMen () {
        return codProdPropiaMen;
    }

    /**
     * Last of the data columns: in insert and update its placeholder comes right before the
     * OPTIMIST_LOCK one.
     */
    public void setCodProdPropiaMen (long _codProdPropiaMen) {
        codProdPropiaMen = _codProdPropiaMen;
        codProdPropiaMenModified = true;
        codProdPropiaMenNull = false;
    }

    public void setNullCodProdPropiaMen () {
        codProdPropiaMen = 0;
        codProdPropiaMenModified = true;
        codProdPropiaMenNull = true;
    }
    
    /**
     * Sums COD_PROD_PROPIA_MEN for the matching rows; null criteria cover the whole table.
     */
    public static double sumCodProdPropiaMen (Connection _connection,
                                      String _where) throws SQLException {
        return sumByCriteria (_connection,_where,"COD_PROD_PROPIA_MEN");
    }

    
    public boolean isNullCodProdPropiaMen () {
        return codProdPropiaMenNull;
    }
    

    // Copy current record
    public CenopePadiEnelHidrMed copy() {
	// Builds a detached copy column by column. Each branch calls either setNull or the setter on
	// the new object, so every column of the copy ends up marked modified, whatever the source's
	// flags were. An insert on the copy therefore writes every column.
	CenopePadiEnelHidrMed newObj = new CenopePadiEnelHidrMed();
        // The key is copied too, so the copy points at the same ID_PADI_ENEL_HIDR_MED as its
        // source until newId or setIdPadiEnelHidrMed replaces it.
        if (idPadiEnelHidrMedNull) newObj.setNullIdPadiEnelHidrMed();
        else newObj.setIdPadiEnelHidrMed(getIdPadiEnelHidrMed());
            // Goes through getCodUsuarioAct, so a source value of "null" arrives in the copy as an
            // empty string.
            if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
        else newObj.setCodUsuarioAct(getCodUsuarioAct());
            // Uses setFecHorActExtended, so the stored Date is not passed through
            // simpleDateWithoutTime a second time; both objects then reference the same Date
            // instance.
            if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(getFecHorAct());
            // The version is copied as well, so update or delete on the copy matches the same
            // stored version as on the source.
            if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
            // The cod columns below all follow the same null-or-set pattern, keeping the source's
            // null state column by column.
            if (codNodoHidrAsociadoNull) newObj.setNullCodNodoHidrAsociado();
        else newObj.setCodNodoHidrAsociado(getCodNodoHidrAsociado());
            if (codCotaHora24Null) newObj.setNullCodCotaHora24();
        else newObj.setCodCotaHora24(getCodCotaHora24());
            if (codInvaHora24Null) newObj.setNullCodInvaHora24();
        else newObj.setCodInvaHora24(getCodInvaHora24());
            if (codCotaMedDerivaNull) newObj.setNullCodCotaMedDeriva();
        else newObj.setCodCotaMedDeriva(getCodCotaMedDeriva());
            if (codCotaMedDescarNull) newObj.setNullCodCotaMedDescar();
        else newObj.setCodCotaMedDescar(getCodCotaMedDescar());
            if (codCotaMedPompataNull) newObj.setNullCodCotaMedPompata();
        else newObj.setCodCotaMedPompata(getCodCotaMedPompata());
            if (codCotaMedHoraNull) newObj.setNullCodCotaMedHora();
        else newObj.setCodCotaMedHora(getCodCotaMedHora());
            if (codProduccionDiaNull) newObj.setNullCodProduccionDia();
        else newObj.setCodProduccionDia(getCodProduccionDia());
            if (codConsumoDiaNull) newObj.setNullCodConsumoDia();
        else newObj.setCodConsumoDia(getCodConsumoDia());
            if (codProductivPropiaEneNull) newObj.setNullCodProductivPropiaEne();
        else newObj.setCodProductivPropiaEne(getCodProductivPropiaEne());
            if (codProductivTotalEneNull) newObj.setNullCodProductivTotalEne();
        else newObj.setCodProductivTotalEne(getCodProductivTotalEne());
            if (codProductivMedMesNull) newObj.setNullCodProductivMedMes();
        else newObj.setCodProductivMedMes(getCodProductivMedMes());
            if (codProductivDiaHistUlt35Null) newObj.setNullCodProductivDiaHistUlt35();
        else newObj.setCodProductivDiaHistUlt35(getCodProductivDiaHistUlt35());
            if (codProductivMesHistUlt35Null) newObj.setNullCodProductivMesHistUlt35();
        else newObj.setCodProductivMesHistUlt35(getCodProductivMesHistUlt35());
            if (codPotMedCuartoHoraNull) newObj.setNullCodPotMedCuartoHora();
        else newObj.setCodPotMedCuartoHora(getCodPotMedCuartoHora());
            if (codProductivMedDiaNull) newObj.setNullCodProductivMedDia();
        else newObj.setCodProductivMedDia(getCodProductivMedDia());
            if (codProductivMesNull) newObj.setNullCodProductivMes();
        else newObj.setCodProductivMes(getCodProductivMes());
            if (codCotaMedDiaNull) newObj.setNullCodCotaMedDia();
        else newObj.setCodCotaMedDia(getCodCotaMedDia());
            if (codVariacInvaDiaNull) newObj.setNullCodVariacInvaDia();
        else newObj.setCodVariacInvaDia(getCodVariacInvaDia());
            if (codProductivPropiaH2oNull) newObj.setNullCodProductivPropiaH2o();
        else newObj.setCodProductivPropiaH2o(getCodProductivPropiaH2o());
            if (codProductivTotalH2oNull) newObj.setNullCodProductivTotalH2o();
        else newObj.setCodProductivTotalH2o(getCodProductivTotalH2o());
            if (codCoeEnerMargProdNull) newObj.setNullCodCoeEnerMargProd();
        else newObj.setCodCoeEnerMargProd(getCodCoeEnerMargProd());
            if (codCoeEnerMargPompNull) newObj.setNullCodCoeEnerMargPomp();
        else newObj.setCodCoeEnerMargPomp(getCodCoeEnerMargPomp());
            if (codPihNull) newObj.setNullCodPih();
        else newObj.setCodPih(getCodPih());
            if (codEnergiaContNull) newObj.setNullCodEnergiaCont();
        else newObj.setCodEnergiaCont(getCodEnergiaCont());
            if (codEnerPompNull) newObj.setNullCodEnerPomp();
        else newObj.setCodEnerPomp(getCodEnerPomp());
            if (codProdTotalMenNull) newObj.setNullCodProdTotalMen();
        else newObj.setCodProdTotalMen(getCodProdTotalMen());
            if (codProdPropiaMenNull) newObj.setNullCodProdPropiaMen();
        else newObj.setCodProdPropiaMen(getCodProdPropiaMen());
	
        // The source object is left as it was; its own modified flags are not touched.
        return newObj;
    }

    // Reset the modification indicators
    protected void resetModifiedFlags () {
        // Called after loadResultSet and after a successful insert, insertAll or update.
        // Afterwards only later setter calls mark columns for the next update; values and null
        // flags stay as they are.
        idPadiEnelHidrMedModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        codNodoHidrAsociadoModified = false;
        codCotaHora24Modified = false;
        codInvaHora24Modified = false;
        codCotaMedDerivaModified = false;
        codCotaMedDescarModified = false;
        codCotaMedPompataModified = false;
        codCotaMedHoraModified = false;
        codProduccionDiaModified = false;
        codConsumoDiaModified = false;
        codProductivPropiaEneModified = false;
        codProductivTotalEneModified = false;
        codProductivMedMesModified = false;
        codProductivDiaHistUlt35Modified = false;
        codProductivMesHistUlt35Modified = false;
        codPotMedCuartoHoraModified = false;
        codProductivMedDiaModified = false;
        codProductivMesModified = false;
        codCotaMedDiaModified = false;
        codVariacInvaDiaModified = false;
        codProductivPropiaH2oModified = false;
        codProductivTotalH2oModified = false;
        codCoeEnerMargProdModified = false;
        codCoeEnerMargPompModified = false;
        codPihModified = false;
        codEnergiaContModified = false;
        codEnerPompModified = false;
        codProdTotalMenModified = false;
        codProdPropiaMenModified = false;
    }
    
    // Sets the modification indicators
    protected void setModifiedFlags () {
        // Marks every column as changed. delete calls this, so the object, which still holds the
        // removed row's values, would write every column on a later insert or update.
        idPadiEnelHidrMedModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        codNodoHidrAsociadoModified = true;
        codCotaHora24Modified = true;
        codInvaHora24Modified = true;
        codCotaMedDerivaModified = true;
        codCotaMedDescarModified = true;
        codCotaMedPompataModified = true;
        codCotaMedHoraModified = true;
        codProduccionDiaModified = true;
        codConsumoDiaModified = true;
        codProductivPropiaEneModified = true;
        codProductivTotalEneModified = true;
        codProductivMedMesModified = true;
        codProductivDiaHistUlt35Modified = true;
        codProductivMesHistUlt35Modified = true;
        codPotMedCuartoHoraModified = true;
        codProductivMedDiaModified = true;
        codProductivMesModified = true;
        codCotaMedDiaModified = true;
        codVariacInvaDiaModified = true;
        codProductivPropiaH2oModified = true;
        codProductivTotalH2oModified = true;
        codCoeEnerMargProdModified = true;
        codCoeEnerMargPompModified = true;
        codPihModified = true;
        codEnergiaContModified = true;
        codEnerPompModified = true;
        codProdTotalMenModified = true;
        codProdPropiaMenModified = true;
    }
    
    // INSERT statement
    public boolean insert (Connection _connection) throws SQLException {
	// The column list and the placeholder list are built side by side. 704 and 96 are only
	// starting capacities; StringBuffer grows as needed.
	StringBuffer strColumns = new StringBuffer(704);
        StringBuffer strValues = new StringBuffer(96);
        
        // Separator for the next entry: a space before the first one and a comma after that, which
        // avoids a leading comma without any later trimming.
        char cFirstTime = ' ';
        
        // Only columns whose modified flag is raised enter the statement. The binding block below
        // must test the same flags in the same order, since placeholders are positional.
        if (idPadiEnelHidrMedModified) {
            strColumns.append(cFirstTime);
            // insert wraps each column name in double quotes; update writes the names bare.
            strColumns.append('"');
            strColumns.append("ID_PADI_ENEL_HIDR_MED");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // Example: with only the key and COD_USUARIO_ACT modified, the lists so far read
        // "ID_PADI_ENEL_HIDR_MED","COD_USUARIO_ACT" and ?,?, each preceded by one space.
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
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
        
        if (codNodoHidrAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_HIDR_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaHora24Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_HORA_24");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codInvaHora24Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INVA_HORA_24");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaMedDerivaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_MED_DERIVA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaMedDescarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_MED_DESCAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaMedPompataModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_MED_POMPATA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaMedHoraModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_MED_HORA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProduccionDiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCCION_DIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codConsumoDiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_CONSUMO_DIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivPropiaEneModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_PROPIA_ENE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivTotalEneModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_TOTAL_ENE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivMedMesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_MED_MES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivDiaHistUlt35Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_DIA_HIST_ULT_35");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivMesHistUlt35Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_MES_HIST_ULT_35");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codPotMedCuartoHoraModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_POT_MED_CUARTO_HORA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivMedDiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_MED_DIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivMesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_MES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCotaMedDiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COTA_MED_DIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codVariacInvaDiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_VARIAC_INVA_DIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivPropiaH2oModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_PROPIA_H2O");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProductivTotalH2oModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PRODUCTIV_TOTAL_H2O");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCoeEnerMargProdModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COE_ENER_MARG_PROD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codCoeEnerMargPompModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_COE_ENER_MARG_POMP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codPihModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PIH");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codEnergiaContModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ENERGIA_CONT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codEnerPompModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ENER_POMP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProdTotalMenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PROD_TOTAL_MEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if (codProdPropiaMenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PROD_PROPIA_MEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is appended always and last, whatever its flags say, so every insert names
        // at least one column and the statement is never empty.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

	// 49 matches the fixed text: 38 characters of INSERT prefix, 10 for ") VALUES (" and 1 for the
	// closing parenthesis.
	StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
	// Example: with only COD_PIH modified, the finished text is INSERT INTO
	// CENOPE_PADI_ENEL_HIDR_MED( "COD_PIH","OPTIMIST_LOCK") VALUES ( ?,?).
	strSentence.append("INSERT INTO CENOPE_PADI_ENEL_HIDR_MED(");
	strSentence.append(strColumns);
	strSentence.append(") VALUES (");
	strSentence.append(strValues);
	strSentence.append(")");

	PreparedStatement ps = null;

	// Placeholder position, 1-based as JDBC requires. It advances once per bound column, in the
	// order the names were appended.
	int iIndex = 1;
	try {
		// The try/finally closes the statement whether execution succeeds or throws.
		ps = _connection.prepareStatement(strSentence.toString());
		
                if (idPadiEnelHidrMedModified) {
                    // NULL columns are bound with setNull and the SQL type DECIMAL, present ones
                    // with setLong.
                    if (idPadiEnelHidrMedNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,idPadiEnelHidrMed);
                    iIndex++;
                }
                
                if (codUsuarioActModified) {
                    // The user column is the only text column, so its NULL is typed as
                    // Types.VARCHAR.
                    if (codUsuarioActNull) ps.setNull (iIndex,java.sql.Types.VARCHAR);
                else ps.setString (iIndex,codUsuarioAct);
                    iIndex++;
                }
                
                if (fecHorActModified) {
                    // NULL is typed as Types.DATE, but a present value is sent through
                    // setTimestamp, built from the Date's milliseconds, so the driver receives
                    // both date and time.
                    if (fecHorActNull) ps.setNull (iIndex,java.sql.Types.DATE);
                else ps.setTimestamp (iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                
                if (codNodoHidrAsociadoModified) {
                    if (codNodoHidrAsociadoNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codNodoHidrAsociado);
                    iIndex++;
                }
                
                if (codCotaHora24Modified) {
                    if (codCotaHora24Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaHora24);
                    iIndex++;
                }
                
                if (codInvaHora24Modified) {
                    if (codInvaHora24Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codInvaHora24);
                    iIndex++;
                }
                
                if (codCotaMedDerivaModified) {
                    if (codCotaMedDerivaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaMedDeriva);
                    iIndex++;
                }
                
                if (codCotaMedDescarModified) {
                    if (codCotaMedDescarNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaMedDescar);
                    iIndex++;
                }
                
                if (codCotaMedPompataModified) {
                    if (codCotaMedPompataNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaMedPompata);
                    iIndex++;
                }
                
                if (codCotaMedHoraModified) {
                    if (codCotaMedHoraNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaMedHora);
                    iIndex++;
                }
                
                if (codProduccionDiaModified) {
                    if (codProduccionDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProduccionDia);
                    iIndex++;
                }
                
                if (codConsumoDiaModified) {
                    if (codConsumoDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codConsumoDia);
                    iIndex++;
                }
                
                if (codProductivPropiaEneModified) {
                    if (codProductivPropiaEneNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivPropiaEne);
                    iIndex++;
                }
                
                if (codProductivTotalEneModified) {
                    if (codProductivTotalEneNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivTotalEne);
                    iIndex++;
                }
                
                if (codProductivMedMesModified) {
                    if (codProductivMedMesNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivMedMes);
                    iIndex++;
                }
                
                if (codProductivDiaHistUlt35Modified) {
                    if (codProductivDiaHistUlt35Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivDiaHistUlt35);
                    iIndex++;
                }
                
                if (codProductivMesHistUlt35Modified) {
                    if (codProductivMesHistUlt35Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivMesHistUlt35);
                    iIndex++;
                }
                
                if (codPotMedCuartoHoraModified) {
                    if (codPotMedCuartoHoraNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codPotMedCuartoHora);
                    iIndex++;
                }
                
                if (codProductivMedDiaModified) {
                    if (codProductivMedDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivMedDia);
                    iIndex++;
                }
                
                if (codProductivMesModified) {
                    if (codProductivMesNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivMes);
                    iIndex++;
                }
                
                if (codCotaMedDiaModified) {
                    if (codCotaMedDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCotaMedDia);
                    iIndex++;
                }
                
                if (codVariacInvaDiaModified) {
                    if (codVariacInvaDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codVariacInvaDia);
                    iIndex++;
                }
                
                if (codProductivPropiaH2oModified) {
                    if (codProductivPropiaH2oNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivPropiaH2o);
                    iIndex++;
                }
                
                if (codProductivTotalH2oModified) {
                    if (codProductivTotalH2oNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProductivTotalH2o);
                    iIndex++;
                }
                
                if (codCoeEnerMargProdModified) {
                    if (codCoeEnerMargProdNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCoeEnerMargProd);
                    iIndex++;
                }
                
                if (codCoeEnerMargPompModified) {
                    if (codCoeEnerMargPompNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codCoeEnerMargPomp);
                    iIndex++;
                }
                
                if (codPihModified) {
                    if (codPihNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codPih);
                    iIndex++;
                }
                
                if (codEnergiaContModified) {
                    if (codEnergiaContNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codEnergiaCont);
                    iIndex++;
                }
                
                if (codEnerPompModified) {
                    if (codEnerPompNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codEnerPomp);
                    iIndex++;
                }
                
                if (codProdTotalMenModified) {
                    if (codProdTotalMenNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProdTotalMen);
                    iIndex++;
                }
                
                if (codProdPropiaMenModified) {
                    if (codProdPropiaMenNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
                else ps.setLong (iIndex,codProdPropiaMen);
                    iIndex++;
                }
                
            // The version placeholder always comes last and gets 1, matching the OPTIMIST_LOCK
            // name appended last above.
            ps.setLong (iIndex,1);
	    // The object's version becomes 1 before the statement runs. If executeUpdate throws, the
	    // object already holds 1 and its modified flags stay raised.
	    setOptimistLock(1);
	    iIndex++;
	    // The returned row count is not checked; a failure reaches the caller only as an
	    // SQLException from the driver.
	    ps.executeUpdate();
	} finally {
		if (ps != null) ps.close();
	}

	// Reached only on success. Clearing the flags means a following update writes only the columns
	// changed after this insert.
	resetModifiedFlags();
	
	// Always true when it returns; errors are reported by exception.
	return true;
    }
    
    // INSERT ALL statement
    public boolean insertAll (Connection _connection) throws SQLException {
	// Writes every column whatever the modified flags say, binding NULL wherever a null flag is
	// set. Because of that, it writes a loaded object's full row even though loadResultSet left
	// every flag cleared.
	PreparedStatement ps = null;

	int iIndex = 1;
	try {
		// Fixed statement listing all 32 columns in field order, with OPTIMIST_LOCK last. The
		// binds below follow the same order, one placeholder per column.
		ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_ENEL_HIDR_MED(ID_PADI_ENEL_HIDR_MED,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_HIDR_ASOCIADO,COD_COTA_HORA_24,COD_INVA_HORA_24,COD_COTA_MED_DERIVA,COD_COTA_MED_DESCAR,COD_COTA_MED_POMPATA,COD_COTA_MED_HORA,COD_PRODUCCION_DIA,COD_CONSUMO_DIA,COD_PRODUCTIV_PROPIA_ENE,COD_PRODUCTIV_TOTAL_ENE,COD_PRODUCTIV_MED_MES,COD_PRODUCTIV_DIA_HIST_ULT_35,COD_PRODUCTIV_MES_HIST_ULT_35,COD_POT_MED_CUARTO_HORA,COD_PRODUCTIV_MED_DIA,COD_PRODUCTIV_MES,COD_COTA_MED_DIA,COD_VARIAC_INVA_DIA,COD_PRODUCTIV_PROPIA_H2O,COD_PRODUCTIV_TOTAL_H2O,COD_COE_ENER_MARG_PROD,COD_COE_ENER_MARG_POMP,COD_PIH,COD_ENERGIA_CONT,COD_ENER_POMP,COD_PROD_TOTAL_MEN,COD_PROD_PROPIA_MEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
	
                // Each column is bound and the index advanced without any condition, so position n
                // always maps to the n-th listed column.
                if (idPadiEnelHidrMedNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,idPadiEnelHidrMed);
            iIndex ++;

                if (codUsuarioActNull) ps.setNull (iIndex,java.sql.Types.VARCHAR);
            else ps.setString (iIndex,codUsuarioAct);
            iIndex ++;

                // Same binding as in insert: Types.DATE for NULL, a Timestamp from the Date's
                // milliseconds otherwise.
                if (fecHorActNull) ps.setNull (iIndex,java.sql.Types.DATE);
            else ps.setTimestamp (iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex ++;

                if (codNodoHidrAsociadoNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codNodoHidrAsociado);
            iIndex ++;

                if (codCotaHora24Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaHora24);
            iIndex ++;

                if (codInvaHora24Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codInvaHora24);
            iIndex ++;

                if (codCotaMedDerivaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaMedDeriva);
            iIndex ++;

                if (codCotaMedDescarNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaMedDescar);
            iIndex ++;

                if (codCotaMedPompataNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaMedPompata);
            iIndex ++;

                if (codCotaMedHoraNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaMedHora);
            iIndex ++;

                if (codProduccionDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProduccionDia);
            iIndex ++;

                if (codConsumoDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codConsumoDia);
            iIndex ++;

                if (codProductivPropiaEneNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivPropiaEne);
            iIndex ++;

                if (codProductivTotalEneNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivTotalEne);
            iIndex ++;

                if (codProductivMedMesNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivMedMes);
            iIndex ++;

                if (codProductivDiaHistUlt35Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivDiaHistUlt35);
            iIndex ++;

                if (codProductivMesHistUlt35Null) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivMesHistUlt35);
            iIndex ++;

                if (codPotMedCuartoHoraNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codPotMedCuartoHora);
            iIndex ++;

                if (codProductivMedDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivMedDia);
            iIndex ++;

                if (codProductivMesNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivMes);
            iIndex ++;

                if (codCotaMedDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCotaMedDia);
            iIndex ++;

                if (codVariacInvaDiaNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codVariacInvaDia);
            iIndex ++;

                if (codProductivPropiaH2oNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivPropiaH2o);
            iIndex ++;

                if (codProductivTotalH2oNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProductivTotalH2o);
            iIndex ++;

                if (codCoeEnerMargProdNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCoeEnerMargProd);
            iIndex ++;

                if (codCoeEnerMargPompNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codCoeEnerMargPomp);
            iIndex ++;

                if (codPihNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codPih);
            iIndex ++;

                if (codEnergiaContNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codEnergiaCont);
            iIndex ++;

                if (codEnerPompNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codEnerPomp);
            iIndex ++;

                if (codProdTotalMenNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProdTotalMen);
            iIndex ++;

                if (codProdPropiaMenNull) ps.setNull (iIndex,java.sql.Types.DECIMAL);
            else ps.setLong (iIndex,codProdPropiaMen);
            iIndex ++;

            // Position 32, the OPTIMIST_LOCK slot, receives version 1, as in insert.
            ps.setLong (iIndex,1);
	    // Set before execution, so the object shows version 1 even if the statement then fails.
	    setOptimistLock (1);
	    iIndex ++;

	    ps.executeUpdate ();

	} finally {
		if (ps != null) ps.close();
	}

	// Flags are cleared only after a successful execute, because an exception skips this line.
	resetModifiedFlags();

	return true;
    }
    
    // UPDATE statement
    public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
	// Builds the SET list from the modified columns, in the same order as insert. It then binds
	// those values by position, followed by the new version, the key and the old version.
	StringBuffer strSet = new StringBuffer(768);
        
        char cFirstTime = ' ';
        // Tracks whether any data column changed. OPTIMIST_LOCK is not counted, so changing only
        // the version does not trigger a write.
        boolean hasColumnToUpdate = false;
	// Default next version; it is replaced inside the execution branch before use.
	long lNextOptimistLock = 1;

        if (idPadiEnelHidrMedModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PADI_ENEL_HIDR_MED");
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
        
        if (codNodoHidrAsociadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_HIDR_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaHora24Modified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_HORA_24");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codInvaHora24Modified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INVA_HORA_24");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaMedDerivaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_MED_DERIVA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaMedDescarModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_MED_DESCAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaMedPompataModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_MED_POMPATA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaMedHoraModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_MED_HORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProduccionDiaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCCION_DIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codConsumoDiaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_CONSUMO_DIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivPropiaEneModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_PROPIA_ENE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivTotalEneModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_TOTAL_ENE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivMedMesModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_MED_MES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivDiaHistUlt35Modified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_DIA_HIST_ULT_35");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivMesHistUlt35Modified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_MES_HIST_ULT_35");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codPotMedCuartoHoraModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_POT_MED_CUARTO_HORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivMedDiaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_MED_DIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivMesModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_MES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCotaMedDiaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COTA_MED_DIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codVariacInvaDiaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_VARIAC_INVA_DIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivPropiaH2oModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_PROPIA_H2O");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProductivTotalH2oModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PRODUCTIV_TOTAL_H2O");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCoeEnerMargProdModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COE_ENER_MARG_PROD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codCoeEnerMargPompModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_COE_ENER_MARG_POMP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codPihModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PIH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codEnergiaContModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_CONT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codEnerPompModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ENER_POMP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProdTotalMenModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PROD_TOTAL_MEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if (codProdPropiaMenModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PROD_PROPIA_MEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        // The version is always part of SET, so every executed update changes the stored version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        cFirstTime = ',';

	// With no data column modified, no SQL is sent, the flags and version stay as they are, and
	// the method still returns true.
	if (hasColumnToUpdate) {
		// 87 equals the 37 characters before the SET list plus the 50 characters of the WHERE
		// clause.
		StringBuffer strSentence = new StringBuffer(87 + strSet.length());
		strSentence.append("UPDATE CENOPE_PADI_ENEL_HIDR_MED SET ");
		strSentence.append(strSet);
		// Matching both the key and the version held in memory means the write succeeds only if
		// the stored version has not changed since this object read or last wrote it.
		strSentence.append(" WHERE ID_PADI_ENEL_HIDR_MED=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;

		// Positions count from 1: the SET columns first, then the new version, then the key, then
		// the old version.
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			
                        // Binding mirrors the SET list. Each flag test here must match the one
                        // above, or values land in the wrong columns.
                        if (idPadiEnelHidrMedModified) {
                            if (idPadiEnelHidrMedNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,idPadiEnelHidrMed);
                            iIndex ++;
                        }
                        
                        if (codUsuarioActModified) {
                            if (codUsuarioActNull) psUpdate.setNull (iIndex,java.sql.Types.VARCHAR);
                else psUpdate.setString (iIndex,codUsuarioAct);
                            iIndex ++;
                        }
                        
                        if (fecHorActModified) {
                            // Same typing as in insert: Types.DATE for NULL, a Timestamp built
                            // from the Date's milliseconds for a value.
                            if (fecHorActNull) psUpdate.setNull (iIndex,java.sql.Types.DATE);
                else psUpdate.setTimestamp (iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                            iIndex ++;
                        }
                        
                        if (codNodoHidrAsociadoModified) {
                            if (codNodoHidrAsociadoNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codNodoHidrAsociado);
                            iIndex ++;
                        }
                        
                        if (codCotaHora24Modified) {
                            if (codCotaHora24Null) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaHora24);
                            iIndex ++;
                        }
                        
                        if (codInvaHora24Modified) {
                            if (codInvaHora24Null) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codInvaHora24);
                            iIndex ++;
                        }
                        
                        if (codCotaMedDerivaModified) {
                            if (codCotaMedDerivaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaMedDeriva);
                            iIndex ++;
                        }
                        
                        if (codCotaMedDescarModified) {
                            if (codCotaMedDescarNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaMedDescar);
                            iIndex ++;
                        }
                        
                        if (codCotaMedPompataModified) {
                            if (codCotaMedPompataNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaMedPompata);
                            iIndex ++;
                        }
                        
                        if (codCotaMedHoraModified) {
                            if (codCotaMedHoraNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaMedHora);
                            iIndex ++;
                        }
                        
                        if (codProduccionDiaModified) {
                            if (codProduccionDiaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProduccionDia);
                            iIndex ++;
                        }
                        
                        if (codConsumoDiaModified) {
                            if (codConsumoDiaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codConsumoDia);
                            iIndex ++;
                        }
                        
                        if (codProductivPropiaEneModified) {
                            if (codProductivPropiaEneNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivPropiaEne);
                            iIndex ++;
                        }
                        
                        if (codProductivTotalEneModified) {
                            if (codProductivTotalEneNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivTotalEne);
                            iIndex ++;
                        }
                        
                        if (codProductivMedMesModified) {
                            if (codProductivMedMesNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivMedMes);
                            iIndex ++;
                        }
                        
                        if (codProductivDiaHistUlt35Modified) {
                            if (codProductivDiaHistUlt35Null) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivDiaHistUlt35);
                            iIndex ++;
                        }
                        
                        if (codProductivMesHistUlt35Modified) {
                            if (codProductivMesHistUlt35Null) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivMesHistUlt35);
                            iIndex ++;
                        }
                        
                        if (codPotMedCuartoHoraModified) {
                            if (codPotMedCuartoHoraNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codPotMedCuartoHora);
                            iIndex ++;
                        }
                        
                        if (codProductivMedDiaModified) {
                            if (codProductivMedDiaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivMedDia);
                            iIndex ++;
                        }
                        
                        if (codProductivMesModified) {
                            if (codProductivMesNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivMes);
                            iIndex ++;
                        }
                        
                        if (codCotaMedDiaModified) {
                            if (codCotaMedDiaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCotaMedDia);
                            iIndex ++;
                        }
                        
                        if (codVariacInvaDiaModified) {
                            if (codVariacInvaDiaNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codVariacInvaDia);
                            iIndex ++;
                        }
                        
                        if (codProductivPropiaH2oModified) {
                            if (codProductivPropiaH2oNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivPropiaH2o);
                            iIndex ++;
                        }
                        
                        if (codProductivTotalH2oModified) {
                            if (codProductivTotalH2oNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProductivTotalH2o);
                            iIndex ++;
                        }
                        
                        if (codCoeEnerMargProdModified) {
                            if (codCoeEnerMargProdNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCoeEnerMargProd);
                            iIndex ++;
                        }
                        
                        if (codCoeEnerMargPompModified) {
                            if (codCoeEnerMargPompNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codCoeEnerMargPomp);
                            iIndex ++;
                        }
                        
                        if (codPihModified) {
                            if (codPihNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codPih);
                            iIndex ++;
                        }
                        
                        if (codEnergiaContModified) {
                            if (codEnergiaContNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codEnergiaCont);
                            iIndex ++;
                        }
                        
                        if (codEnerPompModified) {
                            if (codEnerPompNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codEnerPomp);
                            iIndex ++;
                        }
                        
                        if (codProdTotalMenModified) {
                            if (codProdTotalMenNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProdTotalMen);
                            iIndex ++;
                        }
                        
                        if (codProdPropiaMenModified) {
                            if (codProdPropiaMenNull) psUpdate.setNull (iIndex,java.sql.Types.DECIMAL);
                else psUpdate.setLong (iIndex,codProdPropiaMen);
                            iIndex ++;
                        }
                        
                        // The version wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or
                        // anything higher becomes 1. A never-set version of 0 becomes 1.
                        if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                        else lNextOptimistLock = 1;
                        // The new version fills the OPTIMIST_LOCK=? slot that was appended last to
                        // the SET list.
                        psUpdate.setLong (iIndex,lNextOptimistLock);
                        iIndex ++;
                        
                        // Key for the WHERE clause, taken from the current field. After
                        // setIdPadiEnelHidrMed, the statement therefore targets the row carrying
                        // the new key.
                        psUpdate.setLong (iIndex,idPadiEnelHidrMed);
                        iIndex ++;
                        
                        // Old version for the WHERE clause. It is still the value before the
                        // increment, because the field changes only after success.
                        psUpdate.setLong (iIndex,optimistLock);
                        
                        // Zero rows means no row has this key with this version. The exception
                        // leaves the object's version and flags unchanged, so the caller can
                        // reread and retry.
                        if (psUpdate.executeUpdate() == 0)
                        throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PADI_ENEL_HIDR_MED");

		} finally {
			// Closed in finally, so the statement is released whether the update succeeds, matches
			// nothing or throws.
			if (psUpdate != null) psUpdate.close();
		}

		// Keeps the object in step with the stored version, so a second update on the same object
		// matches the row it just wrote.
		setOptimistLock(lNextOptimistLock);

		// Runs after setOptimistLock, so the flag that setter raises is cleared along with the
		// others.
		resetModifiedFlags();
	}
	
	// Returns true both when a row was written and when nothing was modified.
	return true;
    }
    
    // DELETE statement
    public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
	// Deletes by key and version, the same match rule as update, and leaves the object's values in
	// memory.
	PreparedStatement ps = null;

	int iIndex = 1;
	try {
		// Fixed, parameterised statement; only the two WHERE values vary.
		ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_ENEL_HIDR_MED WHERE ID_PADI_ENEL_HIDR_MED=? AND OPTIMIST_LOCK=?");
		
                // Only the key and the version are bound, and the null flags are not read, so a
                // NULL key binds its long value 0.
                ps.setLong(iIndex,idPadiEnelHidrMed);
                iIndex ++;

                // The held version must equal the stored one, otherwise nothing is deleted.
                ps.setLong(iIndex,optimistLock);

		// No matching row, whether from a missing key or a changed version, throws
		// GcgcCorruptedRegisterException.
		if (ps.executeUpdate() == 0)
			throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PADI_ENEL_HIDR_MED");

	} finally {
		if (ps != null) ps.close();
	}

	// Marks every column as changed, so calling insert next writes the whole row back, NULLs
	// included.
	setModifiedFlags();

	// Always true when it returns; the no-row case is reported by exception.
	return true;
    }
    
    // READ statement
    public static CenopePadiEnelHidrMed read (Connection _connection,
                                              long _idPadiEnelHidrMed) throws SQLException {

	// Starts with a fresh object, which is replaced by null when no row has the given key.
	CenopePadiEnelHidrMed refCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
	PreparedStatement ps = null;
	int iIndex = 1;

	// Parameterised query by key. SELECT * lets loadResultSet pick the columns by name, so the
	// table's column order does not matter.
	ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_ENEL_HIDR_MED WHERE ID_PADI_ENEL_HIDR_MED=?");
	ps.setLong(iIndex,_idPadiEnelHidrMed);
	iIndex++;
	// Executes on the prepared statement; the result set belongs to ps.
	ResultSet rs = ps.executeQuery();
        // Only the first returned row is loaded. loadResultSet also clears the modified flags, so
        // the returned object is ready for a minimal update.
        if (rs.next()) refCenopePadiEnelHidrMed.loadResultSet(rs);
	else refCenopePadiEnelHidrMed = null;
	// Under JDBC, closing a statement also closes its current ResultSet, so rs is not closed
	// separately.
	ps.close();
        // Null means not found; a matching row always yields a loaded object.
        return refCenopePadiEnelHidrMed;
    }
    
    // Loads the passed resulset into the internal attributes of this class
    public void loadResultSet (ResultSet _rs) throws SQLException {
        // Each column is read by name and followed by wasNull, which reports on the most recent
        // getter call. Reordering these pairs would attach a null flag to the wrong column.
        idPadiEnelHidrMed = _rs.getLong("ID_PADI_ENEL_HIDR_MED");
        // getLong returns 0 for SQL NULL, so this flag is what tells a NULL from a stored 0.
        idPadiEnelHidrMedNull = _rs.wasNull();
        
        // getString returns null for SQL NULL, so the field and its flag agree.
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        
        // getDate is called twice, once for the test and once for the value. The result is
        // rewrapped as a new java.sql.Date from its milliseconds, so this object holds its own
        // instance.
        if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else fecHorAct = null;
	// wasNull here reports on the second getDate call, which reads the same column, so the flag
	// matches the field.
	fecHorActNull = _rs.wasNull();
        
        // The version is loaded like any other column; update and delete later compare against it.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        
        // The remaining cod columns repeat the getLong and wasNull pair; the order of the pairs
        // does not matter, only that each flag follows its own getter.
        codNodoHidrAsociado = _rs.getLong("COD_NODO_HIDR_ASOCIADO");
        codNodoHidrAsociadoNull = _rs.wasNull();
        
        codCotaHora24 = _rs.getLong("COD_COTA_HORA_24");
        codCotaHora24Null = _rs.wasNull();
        
        codInvaHora24 = _rs.getLong("COD_INVA_HORA_24");
        codInvaHora24Null = _rs.wasNull();
        
        codCotaMedDeriva = _rs.getLong("COD_COTA_MED_DERIVA");
        codCotaMedDerivaNull = _rs.wasNull();
        
        codCotaMedDescar = _rs.getLong("COD_COTA_MED_DESCAR");
        codCotaMedDescarNull = _rs.wasNull();
        
        codCotaMedPompata = _rs.getLong("COD_COTA_MED_POMPATA");
        codCotaMedPompataNull = _rs.wasNull();
        
        codCotaMedHora = _rs.getLong("COD_COTA_MED_HORA");
        codCotaMedHoraNull = _rs.wasNull();
        
        codProduccionDia = _rs.getLong("COD_PRODUCCION_DIA");
        codProduccionDiaNull = _rs.wasNull();
        
        codConsumoDia = _rs.getLong("COD_CONSUMO_DIA");
        codConsumoDiaNull = _rs.wasNull();
        
        codProductivPropiaEne = _rs.getLong("COD_PRODUCTIV_PROPIA_ENE");
        codProductivPropiaEneNull = _rs.wasNull();
        
        codProductivTotalEne = _rs.getLong("COD_PRODUCTIV_TOTAL_ENE");
        codProductivTotalEneNull = _rs.wasNull();
        
        codProductivMedMes = _rs.getLong("COD_PRODUCTIV_MED_MES");
        codProductivMedMesNull = _rs.wasNull();
        
        codProductivDiaHistUlt35 = _rs.getLong("COD_PRODUCTIV_DIA_HIST_ULT_35");
        codProductivDiaHistUlt35Null = _rs.wasNull();
        
        codProductivMesHistUlt35 = _rs.getLong("COD_PRODUCTIV_MES_HIST_ULT_35");
        codProductivMesHistUlt35Null = _rs.wasNull();
        
        codPotMedCuartoHora = _rs.getLong("COD_POT_MED_CUARTO_HORA");
        codPotMedCuartoHoraNull = _rs.wasNull();
        
        codProductivMedDia = _rs.getLong("COD_PRODUCTIV_MED_DIA");
        codProductivMedDiaNull = _rs.wasNull();
        
        codProductivMes = _rs.getLong("COD_PRODUCTIV_MES");
        codProductivMesNull = _rs.wasNull();
        
        codCotaMedDia = _rs.getLong("COD_COTA_MED_DIA");
        codCotaMedDiaNull = _rs.wasNull();
        
        codVariacInvaDia = _rs.getLong("COD_VARIAC_INVA_DIA");
        codVariacInvaDiaNull = _rs.wasNull();
        
        codProductivPropiaH2o = _rs.getLong("COD_PRODUCTIV_PROPIA_H2O");
        codProductivPropiaH2oNull = _rs.wasNull();
        
        codProductivTotalH2o = _rs.getLong("COD_PRODUCTIV_TOTAL_H2O");
        codProductivTotalH2oNull = _rs.wasNull();
        
        codCoeEnerMargProd = _rs.getLong("COD_COE_ENER_MARG_PROD");
        codCoeEnerMargProdNull = _rs.wasNull();
        
        codCoeEnerMargPomp = _rs.getLong("COD_COE_ENER_MARG_POMP");
        codCoeEnerMargPompNull = _rs.wasNull();
        
        codPih = _rs.getLong("COD_PIH");
        codPihNull = _rs.wasNull();
        
        codEnergiaCont = _rs.getLong("COD_ENERGIA_CONT");
        codEnergiaContNull = _rs.wasNull();
        
        codEnerPomp = _rs.getLong("COD_ENER_POMP");
        codEnerPompNull = _rs.wasNull();
        
        codProdTotalMen = _rs.getLong("COD_PROD_TOTAL_MEN");
        codProdTotalMenNull = _rs.wasNull();
        
        codProdPropiaMen = _rs.getLong("COD_PROD_PROPIA_MEN");
        codProdPropiaMenNull = _rs.wasNull();
        

	// Clearing the flags last marks the object as in step with the database, so only setters
	// called after this decide what update writes. read, search and SQLIterator.next all reach
	// this method.
	resetModifiedFlags();      

    }
    
    // SEARCH statement
    public static Vector search (Connection _connection,
                                 String _where,
                                 String _sort) throws SQLException {
        // The trailing space lets WHERE and ORDER BY be appended directly.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_HIDR_MED ";
        
        // _where is pasted as raw SQL, without the WHERE keyword; null, empty or blank text means
        // no filter. Example: _where "COD_PIH > 0" with _sort "COD_PIH DESC" gives SELECT * FROM
        // CENOPE_PADI_ENEL_HIDR_MED WHERE COD_PIH > 0  ORDER BY COD_PIH DESC.
        if (_where != null && _where.trim().length() > 0)
	query += "WHERE " + _where + " ";
        
        // _sort is raw column text without ORDER BY; blank text leaves the order to the database.
        if (_sort != null && _sort.trim().length() > 0)
	query += " ORDER BY " + _sort + " ";

        // A plain Statement is used because the whole SQL text is already assembled.
        Statement myStatement = _connection.createStatement();
        
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        // Raw Vector of CenopePadiEnelHidrMed objects; when nothing matches it is empty, not null.
        Vector myCenopePadiEnelHidrMedes = new Vector();
        
        // Reads every row into memory before returning; searchIterator instead reads rows one at a
        // time.
        while (ls_rs.next()) {
	CenopePadiEnelHidrMed myCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
            // Each object is loaded from the cursor's current row and starts with every modified
            // flag cleared.
            myCenopePadiEnelHidrMed.loadResultSet(ls_rs);
	myCenopePadiEnelHidrMedes.addElement(myCenopePadiEnelHidrMed);
        }
        
        // The result set is closed before its statement, the reverse of the order they were
        // opened.
        ls_rs.close();
        
        myStatement.close();
        
        // Returns the rows in the order the query delivered them, which is only defined when _sort
        // is given.
        return myCenopePadiEnelHidrMedes;
    }
    
    // SEARCH ITERATOR statement
    public static ISQLIterator searchIterator (Connection _connection,
                                               String _where,
                                               String _sort) throws SQLException {
        // The query is built exactly as in search: raw where and sort text, each skipped when
        // blank.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_HIDR_MED ";
        
        if (_where != null && _where.trim().length() > 0)
	query += "WHERE " + _where + " ";
        
        if (_sort != null && _sort.trim().length() > 0)
	query += " ORDER BY " + _sort + " ";

        // The statement is left open on return. The iterator's close reaches it through the
        // ResultSet and closes it.
        Statement myStatement = _connection.createStatement();
        
        // The result set stays open after this method returns, so rows can be read lazily.
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        // The iterator fetches the first row when it is built, so an empty result already reports
        // hasNext false.
        ISQLIterator itCenopePadiEnelHidrMedes = new CenopePadiEnelHidrMed.SQLIterator(ls_rs);
        
        // The caller owns the iterator and must call close to release the ResultSet and its
        // Statement.
        return itCenopePadiEnelHidrMedes;
    }
    
    // COUNT statement
    public static long countByCriteria (Connection _connection,
                                        String _where) throws SQLException {
        // COUNT(*) returns exactly one row even when nothing matches, so next is called without
        // checking its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_HIDR_MED ";
        
        // Same raw criteria handling as search; null or blank counts the whole table.
        if (_where != null && _where.trim().length() > 0)
        query += "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ls_rs.next();
        
        // Example: three matching rows give 3, and no matching rows give 0.
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        
        ls_rs.close();
        
        myStatement.close();
        
        // Returned as a long, read from the RECORD_COUNT alias.
        return ll_recordCount;
    }
    
    // SUM statement
    private static double sumByCriteria (Connection _connection,
                                        String _where, String _columnName) throws SQLException {
        // _columnName comes only from the per-column sum methods, each of which passes a fixed
        // name. The SUMATORY alias is what gets read back below.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_HIDR_MED ";
        
        // Criteria are handled as in search: raw text after WHERE, skipped when blank.
        if (_where != null && _where.trim().length() > 0)
        query += "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // An aggregate without GROUP BY always yields one row, so the result of next is not
        // checked.
        ls_rs.next();
        
        // SQL SUM is NULL over zero rows or over only NULL values, and getDouble maps NULL to 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        
        ls_rs.close();
        
        myStatement.close();
        
        // Always returns a number, never null.
        return ld_sumatory;
    }
    
    // Internal function for any column
    private static Object functionByCriteria (Connection _connection,
                                              String _where,
                                              String _columnName,
                                              String _function) throws SQLException {
        // _function and _columnName are pasted into the SQL text. Example: maxByCriteria(conn,
        // null, "FEC_HOR_ACT") runs SELECT MAX(FEC_HOR_ACT) AS CALCULATION FROM
        // CENOPE_PADI_ENEL_HIDR_MED.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_HIDR_MED ";
        
        if (_where != null && _where.trim().length() > 0)
        query += "WHERE " + _where + " ";
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        // Stays null when no row comes back, or when the aggregate is SQL NULL, such as MAX over
        // an empty match.
        Object obj_result = null;
        
        if (ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
            // A numeric result that arrives as a BigDecimal is returned as a Double, so 42 becomes
            // 42.0; other number types pass through unchanged.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                // Timestamps become a java.sql.Date with the same milliseconds, the type that
                // fecHorAct uses.
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        
        // Both the result set and the statement are closed before the value is returned.
        ls_rs.close();
        
        myStatement.close();
        
        // Callers receive a Double, a java.sql.Date, another driver type, or null, and must cast
        // accordingly.
        return obj_result;
    }
    
    // Gets the maximum value for a criteria
    public static Object maxByCriteria (Connection _connection,
                                        String _where,
                                        String _columnName) throws SQLException {
        // _columnName may be any column of the table and is written into the SQL as given; the
        // result type follows functionByCriteria's conversions.
        return functionByCriteria (_connection,_where,_columnName,"MAX");
    }
    
    // Gets the minimum value for a criteria
    public static Object minByCriteria (Connection _connection,
                                        String _where,
                                        String _columnName) throws SQLException {
        // Same as maxByCriteria but with MIN. Over no matching rows the result is null, not a
        // default value.
        return functionByCriteria (_connection,_where,_columnName,"MIN");
    }
    
    // Simple iterator
    protected static class SQLIterator implements ISQLIterator {
	/**
	 * The open result set. The iterator reads rows from it and closes it together with its
	 * statement.
	 */
	ResultSet rs;
	/**
	 * True while rs is positioned on a row not yet returned. hasNext only reports this value and
	 * never moves the cursor.
	 */
	boolean ne;

	public SQLIterator (ResultSet _rs) throws SQLException {
		rs = _rs;
		// Moves to the first row up front, so hasNext can answer without side effects.
		ne = rs.next();
	}
	
	/**
	 * Can be called any number of times between next calls without skipping rows.
	 */
	@Override
	public boolean hasNext () throws SQLException { return ne; }

	/**
	 * Loads the current row into a new object and then advances, so ne always describes the row
	 * the following call will return.
	 */
	public Object next() throws SQLException {
		// Once the rows are exhausted, next throws NoSuchElementException rather than returning
		// null.
		if (hasNext()) {
			CenopePadiEnelHidrMed myCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
			myCenopePadiEnelHidrMed.loadResultSet(rs);
			// The advance must come after loadResultSet, because loading reads the row under the
			// cursor.
			ne = rs.next();
			return myCenopePadiEnelHidrMed;
		} else throw new NoSuchElementException ();
	}
	
        /**
         * Reads the owning Statement first, then closes the ResultSet and the Statement;
         * searchIterator keeps no other reference to that statement.
         */
        @Override
        public void close() throws SQLException {
            // Fetched before rs.close, while the result set is still open.
            Statement st = rs.getStatement();
            rs.close();
        st.close();
        }

    }

    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_PADI_ENEL_HIDR_MED,
     * passing this class name and the caller's connection. The value is stored through
     * setIdPadiEnelHidrMed, so the key is marked modified and non-null.
     */
    public void newId (Connection _connection) throws SQLException {
        setIdPadiEnelHidrMed(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_ENEL_HIDR_MED",getClass().getName(),_connection));
    }
    
    /**
     * Same as newId(Connection), but on a connection borrowed from the shared Pool.
     */
    public void newId () throws SQLException {
	// The Pool is obtained as a shared instance, and the same instance takes the connection back
	// below.
	Pool refPool = Pool.getInstance();
        Connection conn = null;
        
	try {
		// If getConnection throws, conn stays null and the finally block frees nothing.
		conn = refPool.getConnection();
		newId (conn);
	} finally {
		// Returned to the pool in finally, even when the sequence call throws.
		if (conn != null) refPool.freeConnection(conn);
	}

    }

}
