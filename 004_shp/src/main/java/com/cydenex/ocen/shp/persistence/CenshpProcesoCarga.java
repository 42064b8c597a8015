/*
 * Maps rows of table CENSHP_PROCESO_CARGA to objects and back over JDBC. Each column has a value
 * field, a Modified flag set by every setter, and a Null flag that records SQL NULL, because
 * primitive fields cannot hold null. loadResultSet fills an object from a row and clears the
 * Modified flags. insert and update then send only the flagged columns, insertAll sends them all,
 * and each clears the flags on success. update and delete match on ID_PROC_CARGA plus
 * OPTIMIST_LOCK, a version counter that inserts start at 1 and updates advance, so writing against
 * a row that changed since it was read affects nothing and raises GcgcCorruptedRegisterException.
 * Static helpers run searches, counts and aggregates with caller-supplied WHERE and ORDER BY text.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row. A fresh instance reports every column as null and none as
 * modified, so inserting an untouched object writes only OPTIMIST_LOCK.
 */
public class CenshpProcesoCarga {
    /**
     * Leaves every value field at its Java default. The per-column Null flags, which start true,
     * mark these defaults as SQL NULL rather than real zeros.
     */
    public CenshpProcesoCarga(){
    }

    // Table name
    // "CENSHP_PROCESO_CARGA"
    
    // Fields
    // "ID_PROC_CARGA"
    private long idProcCarga;
    /**
     * Each column keeps this trio. The value holds the data, the Modified flag tells insert and
     * update whether to include the column, and the Null flag tells them to bind SQL NULL instead
     * of the value. The same pattern repeats for every column below.
     */
    private boolean idProcCargaModified;
    /**
     * Starts true, so a column that was never set or loaded reads as NULL. The getter still
     * returns 0 for it, so callers must ask the isNull method to tell a stored 0 from no value.
     */
    private boolean idProcCargaNull = true;
    // "ID_CARGA"
    private long idCarga;
    private boolean idCargaModified;
    private boolean idCargaNull = true;
    // "F_AD"
    private String fAd;
    /**
     * For String columns the Null flag follows the reference. setFAd(null) leaves it true, whereas
     * the numeric setters always clear it.
     */
    private boolean fAdModified;
    private boolean fAdNull = true;
    // "FECHA_MEDICIONES"
    private java.sql.Date fechaMediciones;
    /**
     * Date columns set through the plain setter pass through
     * SQLLanguageHelper.simpleDateWithoutTime first. The Extended setter stores the Date exactly
     * as given.
     */
    private boolean fechaMedicionesModified;
    private boolean fechaMedicionesNull = true;
    // "FEC_HOR_ACT"
    private java.sql.Date fecHorAct;
    private boolean fecHorActModified;
    private boolean fecHorActNull = true;
    // "COD_USUARIO_ACT"
    private String codUsuarioAct;
    private boolean codUsuarioActModified;
    private boolean codUsuarioActNull = true;
    // "OPTIMIST_LOCK"
    private long optimistLock;
    /**
     * insert and update never read this flag. insert always binds 1 for OPTIMIST_LOCK and update
     * always binds the next counter value. Setting this column by hand only changes which row
     * version update and delete expect to find.
     */
    private boolean optimistLockModified;
    private boolean optimistLockNull = true;
    // "TEMPERATURA"
    private double temperatura;
    private boolean temperaturaModified;
    private boolean temperaturaNull = true;
    // "PRESION"
    private double presion;
    private boolean presionModified;
    private boolean presionNull = true;
    // "ESCORA"
    private double escora;
    private boolean escoraModified;
    private boolean escoraNull = true;
    // "ASIENTO"
    private double asiento;
    private boolean asientoModified;
    private boolean asientoNull = true;
    // "CONSUMO"
    private double consumo;
    private boolean consumoModified;
    private boolean consumoNull = true;
    // "DENSIDAD"
    private double densidad;
    private boolean densidadModified;
    private boolean densidadNull = true;
    // "COOLDOWN"
    private double cooldown;
    private boolean cooldownModified;
    private boolean cooldownNull = true;
    // "BOIL_OFF_HHV"
    private double boilOffHhv;
    private boolean boilOffHhvModified;
    private boolean boilOffHhvNull = true;
    // "BOIL_OFF_DENSIDAD"
    private double boilOffDensidad;
    private boolean boilOffDensidadModified;
    private boolean boilOffDensidadNull = true;
    // "MEDIA_TEMP_VAPOR"
    private double mediaTempVapor;
    private boolean mediaTempVaporModified;
    private boolean mediaTempVaporNull = true;
    // "MEDIA_TEMP_LIQUIDO"
    private double mediaTempLiquido;
    private boolean mediaTempLiquidoModified;
    private boolean mediaTempLiquidoNull = true;
    // "BOILOFF_TIPO"
    private long boiloffTipo;
    private boolean boiloffTipoModified;
    private boolean boiloffTipoNull = true;
    // "MEDIA_PRESION"
    private double mediaPresion;
    private boolean mediaPresionModified;
    private boolean mediaPresionNull = true;
    // "COOLDOWN_MASA"
    private double cooldownMasa;
    private boolean cooldownMasaModified;
    private boolean cooldownMasaNull = true;
    // "COOLDOWN_VOLUMEN"
    private double cooldownVolumen;
    private boolean cooldownVolumenModified;
    private boolean cooldownVolumenNull = true;
    // "FECHA_PLANCHA"
    private java.sql.Date fechaPlancha;
    private boolean fechaPlanchaModified;
    private boolean fechaPlanchaNull = true;
    // "FEC_HOR_CREACION"
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionModified;
    private boolean fecHorCreacionNull = true;
    // "PROGRAMA_ACT"
    private String programaAct;
    private boolean programaActModified;
    private boolean programaActNull = true;
    // "COOLDOWN_VOL_PROG"
    private double cooldownVolProg;
    private boolean cooldownVolProgModified;
    private boolean cooldownVolProgNull = true;
    // "BEGIN_PURGE"
    private java.sql.Date beginPurge;
    private boolean beginPurgeModified;
    private boolean beginPurgeNull = true;
    // "END_PURGE"
    private java.sql.Date endPurge;
    private boolean endPurgeModified;
    private boolean endPurgeNull = true;
    // "NG_PURGE"
    private double ngPurge;
    private boolean ngPurgeModified;
    private boolean ngPurgeNull = true;
    // "FINAL_PRESSURE_PURGE"
    private long finalPressurePurge;
    private boolean finalPressurePurgeModified;
    private boolean finalPressurePurgeNull = true;
    // "FINAL_TEMP_PURGE"
    private double finalTempPurge;
    private boolean finalTempPurgeModified;
    private boolean finalTempPurgeNull = true;
    // "MANUAL_VOL_COOLDOWN"
    private boolean manualVolCooldown;
    /**
     * Boolean columns are written as the integers 1 and 0 and read back with ResultSet.getBoolean.
     * Their Null flag is the only way to tell a NULL column from false.
     */
    private boolean manualVolCooldownModified;
    private boolean manualVolCooldownNull = true;
    // "MANUAL_ENE_COOLDOWN"
    private boolean manualEneCooldown;
    private boolean manualEneCooldownModified;
    private boolean manualEneCooldownNull = true;
    
    // Methods to get column values
    
    public long getIdProcCarga(){
        // Returns 0 when the column is NULL. setNullIdProcCarga zeroes the field, and a NULL read
        // leaves the JDBC default of 0, so only isNullIdProcCarga distinguishes the two.
        return this.idProcCarga;
    }
    
    // Methods to set column values
    
    public void setIdProcCarga(long _idProcCarga){
        // Any value, including 0, counts as present. The Null flag is cleared and the column is
        // queued for the next insert or update.
        this.idProcCarga = _idProcCarga;
        this.idProcCargaModified = true;
        this.idProcCargaNull = false;
    }
    
    public void setNullIdProcCarga(){
        // Queues an explicit SQL NULL for this column. The value is zeroed, so getIdProcCarga
        // returns 0 afterwards.
        this.idProcCarga = 0L;
        this.idProcCargaModified = true;
        this.idProcCargaNull = true;
    }
    
    /**
     * Adds up ID_PROC_CARGA over the rows matching the raw WHERE text through sumByCriteria. With
     * no matching rows the result is 0.0, as traced there.
     */
    public static double sumIdProcCarga(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PROC_CARGA");
    }
    
    public boolean isNullIdProcCarga(){
        return idProcCargaNull;
    }
    
    /**
     * Same convention as the key column: returns 0 for NULL, and isNullIdCarga tells them apart.
     */
    public long getIdCarga(){
        return this.idCarga;
    }
    
    // Methods to set column values
    
    public void setIdCarga(long _idCarga){
        // The setter marks the column pending and present. The next insert or update therefore
        // includes ID_CARGA even if the value equals what is already stored.
        this.idCarga = _idCarga;
        this.idCargaModified = true;
        this.idCargaNull = false;
    }
    
    public void setNullIdCarga(){
        this.idCarga = 0L;
        this.idCargaModified = true;
        this.idCargaNull = true;
    }
    
    public static double sumIdCarga(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CARGA");
    }
    
    public boolean isNullIdCarga(){
        return idCargaNull;
    }
    
    public String getFAd(){
        // Both a Java null and the literal text "null" come back as an empty string, so callers
        // never receive null from this getter. isNullFAd reports the stored state instead.
        if(this.fAd == null){
            return "";
        }
        if(this.fAd.equals("null")){
            return "";
        }
        return this.fAd;
    }
    
    // Methods to set column values
    
    public void setFAd(String _fAd){
        this.fAd = _fAd;
        this.fAdModified = true;
        // The Null flag is derived from the argument, so passing null here behaves like
        // setNullFAd.
        this.fAdNull = (this.fAd == null);
    }
    
    public void setNullFAd(){
        this.fAd = null;
        this.fAdModified = true;
        this.fAdNull = true;
    }
    
    public boolean isNullFAd(){
        return fAdNull;
    }
    
    /**
     * Date getters substitute no default and return null when the column is NULL.
     */
    public java.sql.Date getFechaMediciones(){
        return this.fechaMediciones;
    }
    
    // Methods to set column values
    
    public void setFechaMediciones(java.sql.Date _fechaMediciones){
        // The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
        // The Null flag is computed from that result, not from the raw argument.
        this.fechaMediciones = SQLLanguageHelper.simpleDateWithoutTime(_fechaMediciones);
        this.fechaMedicionesModified = true;
        this.fechaMedicionesNull = (this.fechaMediciones == null);
    }
    
    public void setFechaMedicionesExtended(java.sql.Date _fechaMediciones){
        // Stores the Date unchanged, bypassing simpleDateWithoutTime. copy uses this form so the
        // duplicate receives exactly the value the source holds.
        this.fechaMediciones = _fechaMediciones;
        this.fechaMedicionesModified = true;
        this.fechaMedicionesNull = (this.fechaMediciones == null);
    }
    
    public void setNullFechaMediciones(){
        // Queues an explicit NULL for FECHA_MEDICIONES on the next insert or update.
        this.fechaMediciones = null;
        this.fechaMedicionesModified = true;
        this.fechaMedicionesNull = true;
    }
    
    public boolean isNullFechaMediciones(){
        return fechaMedicionesNull;
    }
    
    public java.sql.Date getFecHorAct(){
        return this.fecHorAct;
    }
    
    // Methods to set column values
    
    public void setFecHorAct(java.sql.Date _fecHorAct){
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }
    
    /**
     * Used by copy to transfer FEC_HOR_ACT without passing it through simpleDateWithoutTime.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct){
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }
    
    public void setNullFecHorAct(){
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }
    
    public boolean isNullFecHorAct(){
        return fecHorActNull;
    }
    
    public String getCodUsuarioAct(){
        // Same empty-string substitution as getFAd: a null reference or the text "null" both yield
        // "".
        if(this.codUsuarioAct == null){
            return "";
        }
        if(this.codUsuarioAct.equals("null")){
            return "";
        }
        return this.codUsuarioAct;
    }
    
    // Methods to set column values
    
    public void setCodUsuarioAct(String _codUsuarioAct){
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }
    
    public void setNullCodUsuarioAct(){
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }
    
    public boolean isNullCodUsuarioAct(){
        return codUsuarioActNull;
    }
    
    /**
     * Holds the row version last read or written. update and delete put it in their WHERE clause,
     * so it must match the database for them to succeed.
     */
    public long getOptimistLock(){
        return this.optimistLock;
    }
    
    // Methods to set column values
    
    public void setOptimistLock(long _optimistLock){
        // Changing this by hand changes which version update and delete require. It does not set
        // the value that insert writes.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    
    public void setNullOptimistLock(){
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    
    /**
     * Sums OPTIMIST_LOCK over matching rows. When only this class writes the rows, each counter
     * lies between 1 and 99, because insert starts at 1 and update wraps at 99.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }
    
    /**
     * Returns 0.0 for a NULL column. isNullTemperatura distinguishes a measured zero from a
     * missing value.
     */
    public double getTemperatura(){
        return this.temperatura;
    }
    
    // Methods to set column values
    
    public void setTemperatura(double _temperatura){
        this.temperatura = _temperatura;
        this.temperaturaModified = true;
        this.temperaturaNull = false;
    }
    
    public void setNullTemperatura(){
        // The double columns reset to 0.0 on setNull, so their getters then return 0.0 while the
        // Null flag stays true.
        this.temperatura = 0.0D;
        this.temperaturaModified = true;
        this.temperaturaNull = true;
    }
    
    public static double sumTemperatura(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TEMPERATURA");
    }
    
    public boolean isNullTemperatura(){
        return temperaturaNull;
    }
    
    public double getPresion(){
        return this.presion;
    }
    
    // Methods to set column values
    
    public void setPresion(double _presion){
        this.presion = _presion;
        this.presionModified = true;
        this.presionNull = false;
    }
    
    public void setNullPresion(){
        this.presion = 0.0D;
        this.presionModified = true;
        this.presionNull = true;
    }
    
    public static double sumPresion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "PRESION");
    }
    
    public boolean isNullPresion(){
        return presionNull;
    }
    
    public double getEscora(){
        return this.escora;
    }
    
    // Methods to set column values
    
    public void setEscora(double _escora){
        this.escora = _escora;
        this.escoraModified = true;
        this.escoraNull = false;
    }
    
    public void setNullEscora(){
        this.escora = 0.0D;
        this.escoraModified = true;
        this.escoraNull = true;
    }
    
    public static double sumEscora(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ESCORA");
    }
    
    public boolean isNullEscora(){
        return escoraNull;
    }
    
    public double getAsiento(){
        return this.asiento;
    }
    
    // Methods to set column values
    
    public void setAsiento(double _asiento){
        this.asiento = _asiento;
        this.asientoModified = true;
        this.asientoNull = false;
    }
    
    public void setNullAsiento(){
        this.asiento = 0.0D;
        this.asientoModified = true;
        this.asientoNull = true;
    }
    
    public static double sumAsiento(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ASIENTO");
    }
    
    public boolean isNullAsiento(){
        return asientoNull;
    }
    
    public double getConsumo(){
        return this.consumo;
    }
    
    // Methods to set column values
    
    public void setConsumo(double _consumo){
        this.consumo = _consumo;
        this.consumoModified = true;
        this.consumoNull = false;
    }
    
    public void setNullConsumo(){
        this.consumo = 0.0D;
        this.consumoModified = true;
        this.consumoNull = true;
    }
    
    public static double sumConsumo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CONSUMO");
    }
    
    public boolean isNullConsumo(){
        return consumoNull;
    }
    
    public double getDensidad(){
        return this.densidad;
    }
    
    // Methods to set column values
    
    public void setDensidad(double _densidad){
        this.densidad = _densidad;
        this.densidadModified = true;
        this.densidadNull = false;
    }
    
    public void setNullDensidad(){
        this.densidad = 0.0D;
        this.densidadModified = true;
        this.densidadNull = true;
    }
    
    public static double sumDensidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DENSIDAD");
    }
    
    public boolean isNullDensidad(){
        return densidadNull;
    }
    
    public double getCooldown(){
        return this.cooldown;
    }
    
    // Methods to set column values
    
    public void setCooldown(double _cooldown){
        this.cooldown = _cooldown;
        this.cooldownModified = true;
        this.cooldownNull = false;
    }
    
    public void setNullCooldown(){
        this.cooldown = 0.0D;
        this.cooldownModified = true;
        this.cooldownNull = true;
    }
    
    public static double sumCooldown(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COOLDOWN");
    }
    
    public boolean isNullCooldown(){
        return cooldownNull;
    }
    
    public double getBoilOffHhv(){
        return this.boilOffHhv;
    }
    
    // Methods to set column values
    
    public void setBoilOffHhv(double _boilOffHhv){
        this.boilOffHhv = _boilOffHhv;
        this.boilOffHhvModified = true;
        this.boilOffHhvNull = false;
    }
    
    public void setNullBoilOffHhv(){
        this.boilOffHhv = 0.0D;
        this.boilOffHhvModified = true;
        this.boilOffHhvNull = true;
    }
    
    public static double sumBoilOffHhv(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BOIL_OFF_HHV");
    }
    
    public boolean isNullBoilOffHhv(){
        return boilOffHhvNull;
    }
    
    public double getBoilOffDensidad(){
        return this.boilOffDensidad;
    }
    
    // Methods to set column values
    
    public void setBoilOffDensidad(double _boilOffDensidad){
        this.boilOffDensidad = _boilOffDensidad;
        this.boilOffDensidadModified = true;
        this.boilOffDensidadNull = false;
    }
    
    public void setNullBoilOffDensidad(){
        this.boilOffDensidad = 0.0D;
        this.boilOffDensidadModified = true;
        this.boilOffDensidadNull = true;
    }
    
    public static double sumBoilOffDensidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BOIL_OFF_DENSIDAD");
    }
    
    public boolean isNullBoilOffDensidad(){
        return boilOffDensidadNull;
    }
    
    public double getMediaTempVapor(){
        return this.mediaTempVapor;
    }
    
    // Methods to set column values
    
    public void setMediaTempVapor(double _mediaTempVapor){
        this.mediaTempVapor = _mediaTempVapor;
        this.mediaTempVaporModified = true;
        this.mediaTempVaporNull = false;
    }
    
    public void setNullMediaTempVapor(){
        this.mediaTempVapor = 0.0D;
        this.mediaTempVaporModified = true;
        this.mediaTempVaporNull = true;
    }
    
    public static double sumMediaTempVapor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MEDIA_TEMP_VAPOR");
    }
    
    public boolean isNullMediaTempVapor(){
        return mediaTempVaporNull;
    }
    
    public double getMediaTempLiquido(){
        return this.mediaTempLiquido;
    }
    
    // Methods to set column values
    
    public void setMediaTempLiquido(double _mediaTempLiquido){
        this.mediaTempLiquido = _mediaTempLiquido;
        this.mediaTempLiquidoModified = true;
        this.mediaTempLiquidoNull = false;
    }
    
    public void setNullMediaTempLiquido(){
        this.mediaTempLiquido = 0.0D;
        this.mediaTempLiquidoModified = true;
        this.mediaTempLiquidoNull = true;
    }
    
    public static double sumMediaTempLiquido(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MEDIA_TEMP_LIQUIDO");
    }
    
    public boolean isNullMediaTempLiquido(){
        return mediaTempLiquidoNull;
    }
    
    /**
     * An integer-valued column, bound with setLong and, when null, as Types.NUMERIC.
     */
    public long getBoiloffTipo(){
        return this.boiloffTipo;
    }
    
    // Methods to set column values
    
    public void setBoiloffTipo(long _boiloffTipo){
        this.boiloffTipo = _boiloffTipo;
        this.boiloffTipoModified = true;
        this.boiloffTipoNull = false;
    }
    
    public void setNullBoiloffTipo(){
        this.boiloffTipo = 0L;
        this.boiloffTipoModified = true;
        this.boiloffTipoNull = true;
    }
    
    public static double sumBoiloffTipo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BOILOFF_TIPO");
    }
    
    public boolean isNullBoiloffTipo(){
        return boiloffTipoNull;
    }
    
    public double getMediaPresion(){
        return this.mediaPresion;
    }
    
    // Methods to set column values
    
    public void setMediaPresion(double _mediaPresion){
        this.mediaPresion = _mediaPresion;
        this.mediaPresionModified = true;
        this.mediaPresionNull = false;
    }
    
    public void setNullMediaPresion(){
        this.mediaPresion = 0.0D;
        this.mediaPresionModified = true;
        this.mediaPresionNull = true;
    }
    
    public static double sumMediaPresion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MEDIA_PRESION");
    }
    
    public boolean isNullMediaPresion(){
        return mediaPresionNull;
    }
    
    public double getCooldownMasa(){
        return this.cooldownMasa;
    }
    
    // Methods to set column values
    
    public void setCooldownMasa(double _cooldownMasa){
        this.cooldownMasa = _cooldownMasa;
        this.cooldownMasaModified = true;
        this.cooldownMasaNull = false;
    }
    
    public void setNullCooldownMasa(){
        this.cooldownMasa = 0.0D;
        this.cooldownMasaModified = true;
        this.cooldownMasaNull = true;
    }
    
    public static double sumCooldownMasa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COOLDOWN_MASA");
    }
    
    public boolean isNullCooldownMasa(){
        return cooldownMasaNull;
    }
    
    public double getCooldownVolumen(){
        return this.cooldownVolumen;
    }
    
    // Methods to set column values
    
    public void setCooldownVolumen(double _cooldownVolumen){
        this.cooldownVolumen = _cooldownVolumen;
        this.cooldownVolumenModified = true;
        this.cooldownVolumenNull = false;
    }
    
    public void setNullCooldownVolumen(){
        this.cooldownVolumen = 0.0D;
        this.cooldownVolumenModified = true;
        this.cooldownVolumenNull = true;
    }
    
    public static double sumCooldownVolumen(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COOLDOWN_VOLUMEN");
    }
    
    public boolean isNullCooldownVolumen(){
        return cooldownVolumenNull;
    }
    
    /**
     * Returns null when FECHA_PLANCHA is NULL, like the other date getters.
     */
    public java.sql.Date getFechaPlancha(){
        return this.fechaPlancha;
    }
    
    // Methods to set column values
    
    public void setFechaPlancha(java.sql.Date _fechaPlancha){
        this.fechaPlancha = SQLLanguageHelper.simpleDateWithoutTime(_fechaPlancha);
        this.fechaPlanchaModified = true;
        this.fechaPlanchaNull = (this.fechaPlancha == null);
    }
    
    public void setFechaPlanchaExtended(java.sql.Date _fechaPlancha){
        this.fechaPlancha = _fechaPlancha;
        this.fechaPlanchaModified = true;
        this.fechaPlanchaNull = (this.fechaPlancha == null);
    }
    
    public void setNullFechaPlancha(){
        this.fechaPlancha = null;
        this.fechaPlanchaModified = true;
        this.fechaPlanchaNull = true;
    }
    
    public boolean isNullFechaPlancha(){
        return fechaPlanchaNull;
    }
    
    public java.sql.Date getFecHorCreacion(){
        return this.fecHorCreacion;
    }
    
    // Methods to set column values
    
    public void setFecHorCreacion(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }
    
    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion){
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }
    
    public void setNullFecHorCreacion(){
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }
    
    public boolean isNullFecHorCreacion(){
        return fecHorCreacionNull;
    }
    
    /**
     * Same empty-string substitution as the other String getters, so a missing program name reads
     * as "".
     */
    public String getProgramaAct(){
        if(this.programaAct == null){
            return "";
        }
        if(this.programaAct.equals("null")){
            return "";
        }
        return this.programaAct;
    }
    
    // Methods to set column values
    
    public void setProgramaAct(String _programaAct){
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    }
    
    public void setNullProgramaAct(){
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }
    
    public boolean isNullProgramaAct(){
        return programaActNull;
    }
    
    /**
     * Returns 0.0 when COOLDOWN_VOL_PROG is NULL; check isNullCooldownVolProg.
     */
    public double getCooldownVolProg(){
        return this.cooldownVolProg;
    }
    
    // Methods to set column values
    
    public void setCooldownVolProg(double _cooldownVolProg){
        this.cooldownVolProg = _cooldownVolProg;
        this.cooldownVolProgModified = true;
        this.cooldownVolProgNull = false;
    }
    
    public void setNullCooldownVolProg(){
        this.cooldownVolProg = 0.0D;
        this.cooldownVolProgModified = true;
        this.cooldownVolProgNull = true;
    }
    
    public static double sumCooldownVolProg(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COOLDOWN_VOL_PROG");
    }
    
    public boolean isNullCooldownVolProg(){
        return cooldownVolProgNull;
    }
    
    public java.sql.Date getBeginPurge(){
        return this.beginPurge;
    }
    
    // Methods to set column values
    
    public void setBeginPurge(java.sql.Date _beginPurge){
        this.beginPurge = SQLLanguageHelper.simpleDateWithoutTime(_beginPurge);
        this.beginPurgeModified = true;
        this.beginPurgeNull = (this.beginPurge == null);
    }
    
    public void setBeginPurgeExtended(java.sql.Date _beginPurge){
        this.beginPurge = _beginPurge;
        this.beginPurgeModified = true;
        this.beginPurgeNull = (this.beginPurge == null);
    }
    
    public void setNullBeginPurge(){
        this.beginPurge = null;
        this.beginPurgeModified = true;
        this.beginPurgeNull = true;
    }
    
    public boolean isNullBeginPurge(){
        return beginPurgeNull;
    }
    
    public java.sql.Date getEndPurge(){
        return this.endPurge;
    }
    
    // Methods to set column values
    
    public void setEndPurge(java.sql.Date _endPurge){
        this.endPurge = SQLLanguageHelper.simpleDateWithoutTime(_endPurge);
        this.endPurgeModified = true;
        this.endPurgeNull = (this.endPurge == null);
    }
    
    public void setEndPurgeExtended(java.sql.Date _endPurge){
        this.endPurge = _endPurge;
        this.endPurgeModified = true;
        this.endPurgeNull = (this.endPurge == null);
    }
    
    public void setNullEndPurge(){
        this.endPurge = null;
        this.endPurgeModified = true;
        this.endPurgeNull = true;
    }
    
    public boolean isNullEndPurge(){
        return endPurgeNull;
    }
    
    public double getNgPurge(){
        return this.ngPurge;
    }
    
    // Methods to set column values
    
    public void setNgPurge(double _ngPurge){
        this.ngPurge = _ngPurge;
        this.ngPurgeModified = true;
        this.ngPurgeNull = false;
    }
    
    public void setNullNgPurge(){
        this.ngPurge = 0.0D;
        this.ngPurgeModified = true;
        this.ngPurgeNull = true;
    }
    
    public static double sumNgPurge(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NG_PURGE");
    }
    
    public boolean isNullNgPurge(){
        return ngPurgeNull;
    }
    
    /**
     * A long column like the key. It is bound with setLong and its NULL is sent as Types.NUMERIC,
     * not DOUBLE.
     */
    public long getFinalPressurePurge(){
        return this.finalPressurePurge;
    }
    
    // Methods to set column values
    
    public void setFinalPressurePurge(long _finalPressurePurge){
        this.finalPressurePurge = _finalPressurePurge;
        this.finalPressurePurgeModified = true;
        this.finalPressurePurgeNull = false;
    }
    
    public void setNullFinalPressurePurge(){
        this.finalPressurePurge = 0L;
        this.finalPressurePurgeModified = true;
        this.finalPressurePurgeNull = true;
    }
    
    public static double sumFinalPressurePurge(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FINAL_PRESSURE_PURGE");
    }
    
    public boolean isNullFinalPressurePurge(){
        return finalPressurePurgeNull;
    }
    
    public double getFinalTempPurge(){
        return this.finalTempPurge;
    }
    
    // Methods to set column values
    
    public void setFinalTempPurge(double _finalTempPurge){
        this.finalTempPurge = _finalTempPurge;
        this.finalTempPurgeModified = true;
        this.finalTempPurgeNull = false;
    }
    
    public void setNullFinalTempPurge(){
        this.finalTempPurge = 0.0D;
        this.finalTempPurgeModified = true;
        this.finalTempPurgeNull = true;
    }
    
    public static double sumFinalTempPurge(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "FINAL_TEMP_PURGE");
    }
    
    public boolean isNullFinalTempPurge(){
        return finalTempPurgeNull;
    }
    
    /**
     * Returns false both for a stored 0 and for NULL; isNullManualVolCooldown tells them apart.
     */
    public boolean getManualVolCooldown(){
        return this.manualVolCooldown;
    }
    
    // Methods to set column values
    
    public void setManualVolCooldown(boolean _manualVolCooldown){
        this.manualVolCooldown = _manualVolCooldown;
        this.manualVolCooldownModified = true;
        this.manualVolCooldownNull = false;
    }
    
    public void setNullManualVolCooldown(){
        // A null boolean column resets the field to false, which is what getManualVolCooldown then
        // returns.
        this.manualVolCooldown = false;
        this.manualVolCooldownModified = true;
        this.manualVolCooldownNull = true;
    }
    
    /**
     * Because the flag is written as 1 or 0, the sum counts the rows holding true. For example,
     * three matching rows holding 1, 0 and 1 give 2.0.
     */
    public static double sumManualVolCooldown(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MANUAL_VOL_COOLDOWN");
    }
    
    public boolean isNullManualVolCooldown(){
        return manualVolCooldownNull;
    }
    
    /**
     * Returns false for NULL as well as for 0, like the other boolean getter.
     */
    public boolean getManualEneCooldown(){
        return this.manualEneCooldown;
    }
    
    // Methods to set column values
    
    public void setManualEneCooldown(boolean _manualEneCooldown){
        this.manualEneCooldown = _manualEneCooldown;
        this.manualEneCooldownModified = true;
        this.manualEneCooldownNull = false;
    }
    
    public void setNullManualEneCooldown(){
        this.manualEneCooldown = false;
        this.manualEneCooldownModified = true;
        this.manualEneCooldownNull = true;
    }
    
    /**
     * Sums MANUAL_ENE_COOLDOWN. With 1/0 storage this equals the number of matching rows set to
     * true.
     */
    public static double sumManualEneCooldown(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MANUAL_ENE_COOLDOWN");
    }
    
    public boolean isNullManualEneCooldown(){
        return manualEneCooldownNull;
    }
    
    // Misc methods
    
    public CenshpProcesoCarga copy(){
        // Builds the duplicate only through the public setters, so every column of the new object
        // ends up marked modified, whatever the source's flags were. Inserting the copy therefore
        // writes every column, with explicit NULLs where the source is null. The copy carries the
        // same key unless newId assigns another.
        CenshpProcesoCarga newObj = new CenshpProcesoCarga();
        // The source's Null flag picks between setNull and the plain setter, because the getters
        // alone cannot signal NULL: getIdProcCarga would return 0.
        if(this.idProcCargaNull){
            newObj.setNullIdProcCarga();
        }else{
            newObj.setIdProcCarga(this.getIdProcCarga());
        }
        if(this.idCargaNull){
            newObj.setNullIdCarga();
        }else{
            newObj.setIdCarga(this.getIdCarga());
        }
        if(this.fAdNull){
            newObj.setNullFAd();
        }else{
            newObj.setFAd(this.getFAd());
        }
        if(this.fechaMedicionesNull){
            newObj.setNullFechaMediciones();
        }else{
            // Uses the Extended setter so the copied Date is stored exactly as the source holds
            // it.
            newObj.setFechaMedicionesExtended(this.getFechaMediciones());
        }
        if(this.fecHorActNull){
            newObj.setNullFecHorAct();
        }else{
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if(this.codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        }else{
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        // OPTIMIST_LOCK is copied as well, so the copy expects the same row version as its source
        // when used for update or delete.
        if(this.optimistLockNull){
            newObj.setNullOptimistLock();
        }else{
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if(this.temperaturaNull){
            newObj.setNullTemperatura();
        }else{
            newObj.setTemperatura(this.getTemperatura());
        }
        if(this.presionNull){
            newObj.setNullPresion();
        }else{
            newObj.setPresion(this.getPresion());
        }
        if(this.escoraNull){
            newObj.setNullEscora();
        }else{
            newObj.setEscora(this.getEscora());
        }
        if(this.asientoNull){
            newObj.setNullAsiento();
        }else{
            newObj.setAsiento(this.getAsiento());
        }
        if(this.consumoNull){
            newObj.setNullConsumo();
        }else{
            newObj.setConsumo(this.getConsumo());
        }
        if(this.densidadNull){
            newObj.setNullDensidad();
        }else{
            newObj.setDensidad(this.getDensidad());
        }
        if(this.cooldownNull){
            newObj.setNullCooldown();
        }else{
            newObj.setCooldown(this.getCooldown());
        }
        if(this.boilOffHhvNull){
            newObj.setNullBoilOffHhv();
        }else{
            newObj.setBoilOffHhv(this.getBoilOffHhv());
        }
        if(this.boilOffDensidadNull){
            newObj.setNullBoilOffDensidad();
        }else{
            newObj.setBoilOffDensidad(this.getBoilOffDensidad());
        }
        if(this.mediaTempVaporNull){
            newObj.setNullMediaTempVapor();
        }else{
            newObj.setMediaTempVapor(this.getMediaTempVapor());
        }
        if(this.mediaTempLiquidoNull){
            newObj.setNullMediaTempLiquido();
        }else{
            newObj.setMediaTempLiquido(this.getMediaTempLiquido());
        }
        if(this.boiloffTipoNull){
            newObj.setNullBoiloffTipo();
        }else{
            newObj.setBoiloffTipo(this.getBoiloffTipo());
        }
        if(this.mediaPresionNull){
            newObj.setNullMediaPresion();
        }else{
            newObj.setMediaPresion(this.getMediaPresion());
        }
        if(this.cooldownMasaNull){
            newObj.setNullCooldownMasa();
        }else{
            newObj.setCooldownMasa(this.getCooldownMasa());
        }
        if(this.cooldownVolumenNull){
            newObj.setNullCooldownVolumen();
        }else{
            newObj.setCooldownVolumen(this.getCooldownVolumen());
        }
        if(this.fechaPlanchaNull){
            newObj.setNullFechaPlancha();
        }else{
            newObj.setFechaPlanchaExtended(this.getFechaPlancha());
        }
        if(this.fecHorCreacionNull){
            newObj.setNullFecHorCreacion();
        }else{
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if(this.programaActNull){
            newObj.setNullProgramaAct();
        }else{
            newObj.setProgramaAct(this.getProgramaAct());
        }
        if(this.cooldownVolProgNull){
            newObj.setNullCooldownVolProg();
        }else{
            newObj.setCooldownVolProg(this.getCooldownVolProg());
        }
        if(this.beginPurgeNull){
            newObj.setNullBeginPurge();
        }else{
            newObj.setBeginPurgeExtended(this.getBeginPurge());
        }
        if(this.endPurgeNull){
            newObj.setNullEndPurge();
        }else{
            newObj.setEndPurgeExtended(this.getEndPurge());
        }
        if(this.ngPurgeNull){
            newObj.setNullNgPurge();
        }else{
            newObj.setNgPurge(this.getNgPurge());
        }
        if(this.finalPressurePurgeNull){
            newObj.setNullFinalPressurePurge();
        }else{
            newObj.setFinalPressurePurge(this.getFinalPressurePurge());
        }
        if(this.finalTempPurgeNull){
            newObj.setNullFinalTempPurge();
        }else{
            newObj.setFinalTempPurge(this.getFinalTempPurge());
        }
        if(this.manualVolCooldownNull){
            newObj.setNullManualVolCooldown();
        }else{
            newObj.setManualVolCooldown(this.getManualVolCooldown());
        }
        if(this.manualEneCooldownNull){
            newObj.setNullManualEneCooldown();
        }else{
            newObj.setManualEneCooldown(this.getManualEneCooldown());
        }
        return newObj;
    }
    
    /**
     * Clears every pending-write flag. It runs after a successful insert, insertAll or update and
     * at the end of loadResultSet, so the object then matches the row and a following update sends
     * nothing until a setter runs.
     */
    protected void resetModifiedFlags(){
        idProcCargaModified = false;
        idCargaModified = false;
        fAdModified = false;
        fechaMedicionesModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        temperaturaModified = false;
        presionModified = false;
        escoraModified = false;
        asientoModified = false;
        consumoModified = false;
        densidadModified = false;
        cooldownModified = false;
        boilOffHhvModified = false;
        boilOffDensidadModified = false;
        mediaTempVaporModified = false;
        mediaTempLiquidoModified = false;
        boiloffTipoModified = false;
        mediaPresionModified = false;
        cooldownMasaModified = false;
        cooldownVolumenModified = false;
        fechaPlanchaModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        cooldownVolProgModified = false;
        beginPurgeModified = false;
        endPurgeModified = false;
        ngPurgeModified = false;
        finalPressurePurgeModified = false;
        finalTempPurgeModified = false;
        manualVolCooldownModified = false;
        manualEneCooldownModified = false;
    }
    
    /**
     * Marks every column as pending. delete calls it so that inserting the same object again
     * writes all its columns back.
     */
    protected void setModifiedFlags(){
        idProcCargaModified = true;
        idCargaModified = true;
        fAdModified = true;
        fechaMedicionesModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        temperaturaModified = true;
        presionModified = true;
        escoraModified = true;
        asientoModified = true;
        consumoModified = true;
        densidadModified = true;
        cooldownModified = true;
        boilOffHhvModified = true;
        boilOffDensidadModified = true;
        mediaTempVaporModified = true;
        mediaTempLiquidoModified = true;
        boiloffTipoModified = true;
        mediaPresionModified = true;
        cooldownMasaModified = true;
        cooldownVolumenModified = true;
        fechaPlanchaModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        cooldownVolProgModified = true;
        beginPurgeModified = true;
        endPurgeModified = true;
        ngPurgeModified = true;
        finalPressurePurgeModified = true;
        finalTempPurgeModified = true;
        manualVolCooldownModified = true;
        manualEneCooldownModified = true;
    }
    
    /**
     * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, then binds values
     * in the same column order. For example, with only ID_PROC_CARGA and TEMPERATURA modified, the
     * text is INSERT INTO CENSHP_PROCESO_CARGA( "ID_PROC_CARGA","TEMPERATURA","OPTIMIST_LOCK")
     * VALUES ( ?,?,?). Parameter 1 gets the key, 2 the temperature and 3 the constant 1. The
     * method returns true or throws; it never returns false.
     */
    public boolean insert(Connection _connection) throws SQLException{
        // These capacities are only initial buffer sizes; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(5 * 102);
        StringBuffer strValues = new StringBuffer(3 * 33);
        // Separator written before each item: a space for the first column and a comma afterwards,
        // so neither list starts or ends with a stray comma.
        char cFirstTime = ' ';
        // Column names are fixed, double-quoted literals. Only values travel as parameters.
        if(idProcCargaModified){
            strColumns.append(cFirstTime).append('\"').append("ID_PROC_CARGA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(idCargaModified){
            strColumns.append(cFirstTime).append('\"').append("ID_CARGA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fAdModified){
            strColumns.append(cFirstTime).append('\"').append("F_AD").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fechaMedicionesModified){
            strColumns.append(cFirstTime).append('\"').append("FECHA_MEDICIONES").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified){
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(codUsuarioActModified){
            strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(temperaturaModified){
            strColumns.append(cFirstTime).append('\"').append("TEMPERATURA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(presionModified){
            strColumns.append(cFirstTime).append('\"').append("PRESION").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(escoraModified){
            strColumns.append(cFirstTime).append('\"').append("ESCORA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(asientoModified){
            strColumns.append(cFirstTime).append('\"').append("ASIENTO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(consumoModified){
            strColumns.append(cFirstTime).append('\"').append("CONSUMO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(densidadModified){
            strColumns.append(cFirstTime).append('\"').append("DENSIDAD").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(cooldownModified){
            strColumns.append(cFirstTime).append('\"').append("COOLDOWN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(boilOffHhvModified){
            strColumns.append(cFirstTime).append('\"').append("BOIL_OFF_HHV").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(boilOffDensidadModified){
            strColumns.append(cFirstTime).append('\"').append("BOIL_OFF_DENSIDAD").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(mediaTempVaporModified){
            strColumns.append(cFirstTime).append('\"').append("MEDIA_TEMP_VAPOR").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(mediaTempLiquidoModified){
            strColumns.append(cFirstTime).append('\"').append("MEDIA_TEMP_LIQUIDO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(boiloffTipoModified){
            strColumns.append(cFirstTime).append('\"').append("BOILOFF_TIPO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(mediaPresionModified){
            strColumns.append(cFirstTime).append('\"').append("MEDIA_PRESION").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(cooldownMasaModified){
            strColumns.append(cFirstTime).append('\"').append("COOLDOWN_MASA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(cooldownVolumenModified){
            strColumns.append(cFirstTime).append('\"').append("COOLDOWN_VOLUMEN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fechaPlanchaModified){
            strColumns.append(cFirstTime).append('\"').append("FECHA_PLANCHA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(fecHorCreacionModified){
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_CREACION").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(programaActModified){
            strColumns.append(cFirstTime).append('\"').append("PROGRAMA_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(cooldownVolProgModified){
            strColumns.append(cFirstTime).append('\"').append("COOLDOWN_VOL_PROG").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(beginPurgeModified){
            strColumns.append(cFirstTime).append('\"').append("BEGIN_PURGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(endPurgeModified){
            strColumns.append(cFirstTime).append('\"').append("END_PURGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(ngPurgeModified){
            strColumns.append(cFirstTime).append('\"').append("NG_PURGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(finalPressurePurgeModified){
            strColumns.append(cFirstTime).append('\"').append("FINAL_PRESSURE_PURGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(finalTempPurgeModified){
            strColumns.append(cFirstTime).append('\"').append("FINAL_TEMP_PURGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(manualVolCooldownModified){
            strColumns.append(cFirstTime).append('\"').append("MANUAL_VOL_COOLDOWN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if(manualEneCooldownModified){
            strColumns.append(cFirstTime).append('\"').append("MANUAL_ENE_COOLDOWN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and last. Even an object with no modified
        // column inserts a row, and the version parameter is always the final one.
        strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        // Capacity hint sized from the two lists plus room for the fixed keywords.
        StringBuffer strSentence = new StringBuffer(4 * 11 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").append("CENSHP_PROCESO_CARGA").append('(').append(strColumns).append(") VALUES (").append(strValues).append(')');
        PreparedStatement ps = null;
        // The parameter index starts at 1 and advances only inside each Modified branch, mirroring
        // the column loop above. The two sequences of tests must stay in the same order, or values
        // land in the wrong columns.
        int iIndex=1;
        try{
            ps = _connection.prepareStatement(strSentence.toString());
            if(idProcCargaModified){
                // A modified column whose Null flag is set is written as SQL NULL. The JDBC type
                // follows the column's Java type: NUMERIC for long and boolean columns, DOUBLE,
                // VARCHAR or DATE otherwise.
                if(idProcCargaNull){
                    ps.setNull(iIndex,Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idProcCarga);
                }
                iIndex++;
            }
            if(idCargaModified){
                if(idCargaNull){
                    ps.setNull(iIndex,Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,idCarga);
                }
                iIndex++;
            }
            if(fAdModified){
                if(fAdNull){
                    ps.setNull(iIndex,Types.VARCHAR);
                }else{
                    ps.setString(iIndex,fAd);
                }
                iIndex++;
            }
            if(fechaMedicionesModified){
                if(fechaMedicionesNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    // Dates are bound as a Timestamp built from the Date's millisecond value, so
                    // any time of day the Date carries is sent along.
                    ps.setTimestamp(iIndex,new Timestamp(fechaMediciones.getTime()));
                }
                iIndex++;
            }
            if(fecHorActModified){
                if(fecHorActNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if(codUsuarioActModified){
                if(codUsuarioActNull){
                    ps.setNull(iIndex,Types.VARCHAR);
                }else{
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
            if(temperaturaModified){
                if(temperaturaNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,temperatura);
                }
                iIndex++;
            }
            if(presionModified){
                if(presionNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,presion);
                }
                iIndex++;
            }
            if(escoraModified){
                if(escoraNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,escora);
                }
                iIndex++;
            }
            if(asientoModified){
                if(asientoNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,asiento);
                }
                iIndex++;
            }
            if(consumoModified){
                if(consumoNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,consumo);
                }
                iIndex++;
            }
            if(densidadModified){
                if(densidadNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,densidad);
                }
                iIndex++;
            }
            if(cooldownModified){
                if(cooldownNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,cooldown);
                }
                iIndex++;
            }
            if(boilOffHhvModified){
                if(boilOffHhvNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,boilOffHhv);
                }
                iIndex++;
            }
            if(boilOffDensidadModified){
                if(boilOffDensidadNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,boilOffDensidad);
                }
                iIndex++;
            }
            if(mediaTempVaporModified){
                if(mediaTempVaporNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,mediaTempVapor);
                }
                iIndex++;
            }
            if(mediaTempLiquidoModified){
                if(mediaTempLiquidoNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,mediaTempLiquido);
                }
                iIndex++;
            }
            if(boiloffTipoModified){
                if(boiloffTipoNull){
                    ps.setNull(iIndex,Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,boiloffTipo);
                }
                iIndex++;
            }
            if(mediaPresionModified){
                if(mediaPresionNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,mediaPresion);
                }
                iIndex++;
            }
            if(cooldownMasaModified){
                if(cooldownMasaNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,cooldownMasa);
                }
                iIndex++;
            }
            if(cooldownVolumenModified){
                if(cooldownVolumenNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,cooldownVolumen);
                }
                iIndex++;
            }
            if(fechaPlanchaModified){
                if(fechaPlanchaNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(fechaPlancha.getTime()));
                }
                iIndex++;
            }
            if(fecHorCreacionModified){
                if(fecHorCreacionNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if(programaActModified){
                if(programaActNull){
                    ps.setNull(iIndex,Types.VARCHAR);
                }else{
                    ps.setString(iIndex,programaAct);
                }
                iIndex++;
            }
            if(cooldownVolProgModified){
                if(cooldownVolProgNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,cooldownVolProg);
                }
                iIndex++;
            }
            if(beginPurgeModified){
                if(beginPurgeNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(beginPurge.getTime()));
                }
                iIndex++;
            }
            if(endPurgeModified){
                if(endPurgeNull){
                    ps.setNull(iIndex,Types.DATE);
                }else{
                    ps.setTimestamp(iIndex,new Timestamp(endPurge.getTime()));
                }
                iIndex++;
            }
            if(ngPurgeModified){
                if(ngPurgeNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,ngPurge);
                }
                iIndex++;
            }
            if(finalPressurePurgeModified){
                if(finalPressurePurgeNull){
                    ps.setNull(iIndex,Types.NUMERIC);
                }else{
                    ps.setLong(iIndex,finalPressurePurge);
                }
                iIndex++;
            }
            if(finalTempPurgeModified){
                if(finalTempPurgeNull){
                    ps.setNull(iIndex,Types.DOUBLE);
                }else{
                    ps.setDouble(iIndex,finalTempPurge);
                }
                iIndex++;
            }
            if(manualVolCooldownModified){
                if(manualVolCooldownNull){
                    // Booleans go to the database as 1 or 0. A set Null flag takes precedence over
                    // the false held in the field.
                    ps.setNull(iIndex,Types.NUMERIC);
                }else if(manualVolCooldown){
                    ps.setInt(iIndex, 1);
                }else{
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            if(manualEneCooldownModified){
                if(manualEneCooldownNull){
                    ps.setNull(iIndex,Types.NUMERIC);
                }else if(manualEneCooldown){
                    ps.setInt(iIndex, 1);
                }else{
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            // The last parameter, OPTIMIST_LOCK, is always 1 for a new row regardless of the
            // optimistLock field. The field is set to match, so a following update or delete
            // expects version 1.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }finally{
            // The finally block closes the statement whether executeUpdate succeeds or throws.
            if(ps!=null){
                ps.close();
            }
        }
        // Reached only when the insert succeeded. After an exception the flags stay set, so a
        // retry sends the same pending columns.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Writes every column whatever its Modified flag, using a fixed statement. Columns never set
     * go in as NULL because their Null flags start true. Like insert, it forces OPTIMIST_LOCK to 1
     * and clears the flags only on success.
     */
    public boolean insertAll(Connection _connection) throws SQLException{
        PreparedStatement ps = null;
        int iIndex=1;
        try{
            // The column list places OPTIMIST_LOCK last, and the bind sequence below follows this
            // exact order. Adding a column means changing both the text and the binds.
            ps = _connection.prepareStatement("INSERT INTO CENSHP_PROCESO_CARGA(ID_PROC_CARGA,ID_CARGA,F_AD,FECHA_MEDICIONES,FEC_HOR_ACT,COD_USUARIO_ACT,TEMPERATURA,PRESION,ESCORA,ASIENTO,CONSUMO,DENSIDAD,COOLDOWN,BOIL_OFF_HHV,BOIL_OFF_DENSIDAD,MEDIA_TEMP_VAPOR,MEDIA_TEMP_LIQUIDO,BOILOFF_TIPO,MEDIA_PRESION,COOLDOWN_MASA,COOLDOWN_VOLUMEN,FECHA_PLANCHA,FEC_HOR_CREACION,PROGRAMA_ACT,COOLDOWN_VOL_PROG,BEGIN_PURGE,END_PURGE,NG_PURGE,FINAL_PRESSURE_PURGE,FINAL_TEMP_PURGE,MANUAL_VOL_COOLDOWN,MANUAL_ENE_COOLDOWN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // This method has no Modified test. Each column's Null flag alone picks NULL or the
            // value, and the index advances after every column.
            if(idProcCargaNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idProcCarga);
            }
            iIndex++;
            if(idCargaNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setLong(iIndex,idCarga);
            }
            iIndex++;
            if(fAdNull){
                ps.setNull(iIndex,Types.VARCHAR);
            }else{
                ps.setString(iIndex,fAd);
            }
            iIndex++;
            if(fechaMedicionesNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fechaMediciones.getTime()));
            }
            iIndex++;
            if(fecHorActNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if(codUsuarioActNull){
                ps.setNull(iIndex,Types.VARCHAR);
            }else{
                ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
            if(temperaturaNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,temperatura);
            }
            iIndex++;
            if(presionNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,presion);
            }
            iIndex++;
            if(escoraNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,escora);
            }
            iIndex++;
            if(asientoNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,asiento);
            }
            iIndex++;
            if(consumoNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,consumo);
            }
            iIndex++;
            if(densidadNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,densidad);
            }
            iIndex++;
            if(cooldownNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,cooldown);
            }
            iIndex++;
            if(boilOffHhvNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,boilOffHhv);
            }
            iIndex++;
            if(boilOffDensidadNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,boilOffDensidad);
            }
            iIndex++;
            if(mediaTempVaporNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,mediaTempVapor);
            }
            iIndex++;
            if(mediaTempLiquidoNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,mediaTempLiquido);
            }
            iIndex++;
            if(boiloffTipoNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setLong(iIndex,boiloffTipo);
            }
            iIndex++;
            if(mediaPresionNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,mediaPresion);
            }
            iIndex++;
            if(cooldownMasaNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,cooldownMasa);
            }
            iIndex++;
            if(cooldownVolumenNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,cooldownVolumen);
            }
            iIndex++;
            if(fechaPlanchaNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fechaPlancha.getTime()));
            }
            iIndex++;
            if(fecHorCreacionNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if(programaActNull){
                ps.setNull(iIndex,Types.VARCHAR);
            }else{
                ps.setString(iIndex,programaAct);
            }
            iIndex++;
            if(cooldownVolProgNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,cooldownVolProg);
            }
            iIndex++;
            if(beginPurgeNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(beginPurge.getTime()));
            }
            iIndex++;
            if(endPurgeNull){
                ps.setNull(iIndex,Types.DATE);
            }else{
                ps.setTimestamp(iIndex,new Timestamp(endPurge.getTime()));
            }
            iIndex++;
            if(ngPurgeNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,ngPurge);
            }
            iIndex++;
            if(finalPressurePurgeNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setLong(iIndex,finalPressurePurge);
            }
            iIndex++;
            if(finalTempPurgeNull){
                ps.setNull(iIndex,Types.DOUBLE);
            }else{
                ps.setDouble(iIndex,finalTempPurge);
            }
            iIndex++;
            // Same NULL and 1/0 encoding as insert, written as a conditional expression.
            if(manualVolCooldownNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setInt(iIndex, manualVolCooldown?1:0);
            }
            iIndex++;
            if(manualEneCooldownNull){
                ps.setNull(iIndex,Types.NUMERIC);
            }else{
                ps.setInt(iIndex, manualEneCooldown?1:0);
            }
            iIndex++;
            // The final placeholder is the version. It is 1 for every row created here, matching
            // the field set on the next line.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }finally{
            if(ps!=null){
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Builds an UPDATE whose SET lists only the modified columns plus OPTIMIST_LOCK, matched by
     * ID_PROC_CARGA and the expected version. If no column is modified it runs nothing, keeps the
     * version and returns true. It throws GcgcCorruptedRegisterException when no row matches,
     * which happens when the key is absent or another write has already moved OPTIMIST_LOCK on.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        StringBuffer strSet = new StringBuffer(6 * 96);
        char cFirstTime = ' ';
        // Stays false when nothing is pending; OPTIMIST_LOCK alone never triggers a statement.
        boolean hasColumnToUpdate = false;
        // Default for the new version, replaced below once the current version is known.
        long lNextOptimistLock = 1L;
        // The ID_PROC_CARGA key itself can appear in the SET list when it was changed through its
        // setter.
        if(idProcCargaModified){
            strSet.append(cFirstTime).append("ID_PROC_CARGA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idCargaModified){
            strSet.append(cFirstTime).append("ID_CARGA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fAdModified){
            strSet.append(cFirstTime).append("F_AD=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fechaMedicionesModified){
            strSet.append(cFirstTime).append("FECHA_MEDICIONES=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorActModified){
            strSet.append(cFirstTime).append("FEC_HOR_ACT=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codUsuarioActModified){
            strSet.append(cFirstTime).append("COD_USUARIO_ACT=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(temperaturaModified){
            strSet.append(cFirstTime).append("TEMPERATURA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(presionModified){
            strSet.append(cFirstTime).append("PRESION=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(escoraModified){
            strSet.append(cFirstTime).append("ESCORA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(asientoModified){
            strSet.append(cFirstTime).append("ASIENTO=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(consumoModified){
            strSet.append(cFirstTime).append("CONSUMO=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(densidadModified){
            strSet.append(cFirstTime).append("DENSIDAD=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(cooldownModified){
            strSet.append(cFirstTime).append("COOLDOWN=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(boilOffHhvModified){
            strSet.append(cFirstTime).append("BOIL_OFF_HHV=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(boilOffDensidadModified){
            strSet.append(cFirstTime).append("BOIL_OFF_DENSIDAD=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(mediaTempVaporModified){
            strSet.append(cFirstTime).append("MEDIA_TEMP_VAPOR=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(mediaTempLiquidoModified){
            strSet.append(cFirstTime).append("MEDIA_TEMP_LIQUIDO=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(boiloffTipoModified){
            strSet.append(cFirstTime).append("BOILOFF_TIPO=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(mediaPresionModified){
            strSet.append(cFirstTime).append("MEDIA_PRESION=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(cooldownMasaModified){
            strSet.append(cFirstTime).append("COOLDOWN_MASA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(cooldownVolumenModified){
            strSet.append(cFirstTime).append("COOLDOWN_VOLUMEN=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fechaPlanchaModified){
            strSet.append(cFirstTime).append("FECHA_PLANCHA=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorCreacionModified){
            strSet.append(cFirstTime).append("FEC_HOR_CREACION=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(programaActModified){
            strSet.append(cFirstTime).append("PROGRAMA_ACT=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(cooldownVolProgModified){
            strSet.append(cFirstTime).append("COOLDOWN_VOL_PROG=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(beginPurgeModified){
            strSet.append(cFirstTime).append("BEGIN_PURGE=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(endPurgeModified){
            strSet.append(cFirstTime).append("END_PURGE=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(ngPurgeModified){
            strSet.append(cFirstTime).append("NG_PURGE=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(finalPressurePurgeModified){
            strSet.append(cFirstTime).append("FINAL_PRESSURE_PURGE=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(finalTempPurgeModified){
            strSet.append(cFirstTime).append("FINAL_TEMP_PURGE=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(manualVolCooldownModified){
            strSet.append(cFirstTime).append("MANUAL_VOL_COOLDOWN=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(manualEneCooldownModified){
            strSet.append(cFirstTime).append("MANUAL_ENE_COOLDOWN=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Always appended last, after the modified columns. Its parameter therefore follows theirs
        // and precedes the two WHERE parameters.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK=?");
        if(hasColumnToUpdate){
            StringBuffer strSentence = new StringBuffer(12 + "CENSHP_PROCESO_CARGA".length() + strSet.length() + 42);
            // For example, with only PRESION modified, the text is UPDATE CENSHP_PROCESO_CARGA SET
            // PRESION=?,OPTIMIST_LOCK=? WHERE ID_PROC_CARGA=? AND OPTIMIST_LOCK=?. It binds the
            // pressure, the next version, the key and the current version, in that order.
            strSentence.append("UPDATE ").append("CENSHP_PROCESO_CARGA").append(" SET ").append(strSet).append(" WHERE ID_PROC_CARGA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex=1;
            try{
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // These bind tests repeat the SET-building tests in the same order, so each
                // placeholder receives its own column's value.
                if(idProcCargaModified){
                    if(idProcCargaNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idProcCarga);
                    }
                    iIndex++;
                }
                if(idCargaModified){
                    if(idCargaNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,idCarga);
                    }
                    iIndex++;
                }
                if(fAdModified){
                    if(fAdNull){
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                        psUpdate.setString(iIndex,fAd);
                    }
                    iIndex++;
                }
                if(fechaMedicionesModified){
                    if(fechaMedicionesNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fechaMediciones.getTime()));
                    }
                    iIndex++;
                }
                if(fecHorActModified){
                    if(fecHorActNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if(codUsuarioActModified){
                    if(codUsuarioActNull){
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                        psUpdate.setString(iIndex,codUsuarioAct);
                    }
                    iIndex++;
                }
                if(temperaturaModified){
                    if(temperaturaNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,temperatura);
                    }
                    iIndex++;
                }
                if(presionModified){
                    if(presionNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,presion);
                    }
                    iIndex++;
                }
                if(escoraModified){
                    if(escoraNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,escora);
                    }
                    iIndex++;
                }
                if(asientoModified){
                    if(asientoNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,asiento);
                    }
                    iIndex++;
                }
                if(consumoModified){
                    if(consumoNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,consumo);
                    }
                    iIndex++;
                }
                if(densidadModified){
                    if(densidadNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,densidad);
                    }
                    iIndex++;
                }
                if(cooldownModified){
                    if(cooldownNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,cooldown);
                    }
                    iIndex++;
                }
                if(boilOffHhvModified){
                    if(boilOffHhvNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,boilOffHhv);
                    }
                    iIndex++;
                }
                if(boilOffDensidadModified){
                    if(boilOffDensidadNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,boilOffDensidad);
                    }
                    iIndex++;
                }
                if(mediaTempVaporModified){
                    if(mediaTempVaporNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,mediaTempVapor);
                    }
                    iIndex++;
                }
                if(mediaTempLiquidoModified){
                    if(mediaTempLiquidoNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,mediaTempLiquido);
                    }
                    iIndex++;
                }
                if(boiloffTipoModified){
                    if(boiloffTipoNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,boiloffTipo);
                    }
                    iIndex++;
                }
                if(mediaPresionModified){
                    if(mediaPresionNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,mediaPresion);
                    }
                    iIndex++;
                }
                if(cooldownMasaModified){
                    if(cooldownMasaNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,cooldownMasa);
                    }
                    iIndex++;
                }
                if(cooldownVolumenModified){
                    if(cooldownVolumenNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,cooldownVolumen);
                    }
                    iIndex++;
                }
                if(fechaPlanchaModified){
                    if(fechaPlanchaNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fechaPlancha.getTime()));
                    }
                    iIndex++;
                }
                if(fecHorCreacionModified){
                    if(fecHorCreacionNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if(programaActModified){
                    if(programaActNull){
                        psUpdate.setNull(iIndex,Types.VARCHAR);
                    }else{
                        psUpdate.setString(iIndex,programaAct);
                    }
                    iIndex++;
                }
                if(cooldownVolProgModified){
                    if(cooldownVolProgNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,cooldownVolProg);
                    }
                    iIndex++;
                }
                if(beginPurgeModified){
                    if(beginPurgeNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(beginPurge.getTime()));
                    }
                    iIndex++;
                }
                if(endPurgeModified){
                    if(endPurgeNull){
                        psUpdate.setNull(iIndex,Types.DATE);
                    }else{
                        psUpdate.setTimestamp(iIndex,new Timestamp(endPurge.getTime()));
                    }
                    iIndex++;
                }
                if(ngPurgeModified){
                    if(ngPurgeNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,ngPurge);
                    }
                    iIndex++;
                }
                if(finalPressurePurgeModified){
                    if(finalPressurePurgeNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else{
                        psUpdate.setLong(iIndex,finalPressurePurge);
                    }
                    iIndex++;
                }
                if(finalTempPurgeModified){
                    if(finalTempPurgeNull){
                        psUpdate.setNull(iIndex,Types.DOUBLE);
                    }else{
                        psUpdate.setDouble(iIndex,finalTempPurge);
                    }
                    iIndex++;
                }
                if(manualVolCooldownModified){
                    if(manualVolCooldownNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else if(manualVolCooldown){
                        psUpdate.setInt(iIndex, 1);
                    }else{
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                if(manualEneCooldownModified){
                    if(manualEneCooldownNull){
                        psUpdate.setNull(iIndex,Types.NUMERIC);
                    }else if(manualEneCooldown){
                        psUpdate.setInt(iIndex, 1);
                    }else{
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                // The version counter climbs by one per update and wraps from 99 back to 1. A row
                // at version 5 is written as 6, and a row at 99 as 1.
                if(optimistLock < 99L){
                    lNextOptimistLock = optimistLock + 1L;
                }else{
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The WHERE key is the current idProcCarga field. If setIdProcCarga was called
                // since loading, that new value is both written and used to find the row.
                psUpdate.setLong(iIndex,this.idProcCarga);
                iIndex++;
                // This is the version the object last saw. If another update has already advanced
                // it, the WHERE clause matches nothing.
                psUpdate.setLong(iIndex,this.optimistLock);
                // Zero affected rows means the key is missing or the version has moved on. The
                // exception leaves this object's version and Modified flags as they were.
                if(psUpdate.executeUpdate() == 0){
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROCESO_CARGA");
                }
            }finally{
                if(psUpdate!=null){
                    psUpdate.close();
                }
            }
            // Only after success does the object adopt the new version, so a second update from
            // the same object matches the row just written.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    
    /**
     * Removes the row matched by key and expected version, and throws
     * GcgcCorruptedRegisterException if none matches. The object's field values remain readable
     * afterwards.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
        PreparedStatement ps = null;
        int iIndex=1;
        try{
            ps = _connection.prepareStatement("DELETE FROM CENSHP_PROCESO_CARGA WHERE ID_PROC_CARGA=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex,this.idProcCarga);
            iIndex++;
            ps.setLong(iIndex,this.optimistLock);
            // A zero count here has the same two causes as in update: no row with this key, or a
            // version other than the one this object holds.
            if(ps.executeUpdate() == 0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROCESO_CARGA");
            }
        }finally{
            if(ps!=null){
                ps.close();
            }
        }
        // Leaves the values untouched and marks every column pending. Calling insert next would
        // recreate the row from this object with version 1.
        setModifiedFlags();
        return true;
    }
    
    /**
     * Fetches the row with the given key, or returns null when none exists. The returned object
     * has no pending changes because loadResultSet clears the flags.
     */
    public static CenshpProcesoCarga read(Connection _connection, long l_idProcCarga) throws SQLException{
        CenshpProcesoCarga refCenshpProcesoCarga = new CenshpProcesoCarga();
        PreparedStatement ps = null;
        int iIndex=1;
        ps = _connection.prepareStatement("SELECT * FROM CENSHP_PROCESO_CARGA WHERE ID_PROC_CARGA=?");
        ps.setLong(iIndex,l_idProcCarga);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row returned is loaded.
        if(rs.next()){
            refCenshpProcesoCarga.loadResultSet(rs);
        }else{
            refCenshpProcesoCarga = null;
        }
        // Under JDBC rules, closing the statement also closes its result set.
        ps.close();
        return refCenshpProcesoCarga;
    }
    
    /**
     * Copies the current row of the result set into this object by column name. Each Null flag is
     * set from wasNull right after the matching getter, because wasNull reports only the most
     * recent read. The cursor is not moved, so callers position it first.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException{
        this.idProcCarga = _rs.getLong("ID_PROC_CARGA");
        // Must directly follow the getLong of the same column. Another read placed between them
        // would make the flag describe the wrong column.
        this.idProcCargaNull = _rs.wasNull();
        this.idCarga = _rs.getLong("ID_CARGA");
        this.idCargaNull = _rs.wasNull();
        // A NULL text column leaves fAd as null, and getFAd will present it as "".
        this.fAd = _rs.getString("F_AD");
        this.fAdNull = _rs.wasNull();
        // Date columns call getDate twice. The wasNull after the if/else then reflects the last
        // call on this same column, whichever branch ran.
        if(_rs.getDate("FECHA_MEDICIONES") != null){
            // Builds a new java.sql.Date from the milliseconds, so the object holds its own
            // instance rather than the one the driver returned.
            this.fechaMediciones = new java.sql.Date(_rs.getDate("FECHA_MEDICIONES").getTime());
        }else{
            this.fechaMediciones = null;
        }
        this.fechaMedicionesNull = _rs.wasNull();
        if(_rs.getDate("FEC_HOR_ACT") != null){
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }else{
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // The version read here is the one update and delete will expect.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.temperatura = _rs.getDouble("TEMPERATURA");
        this.temperaturaNull = _rs.wasNull();
        this.presion = _rs.getDouble("PRESION");
        this.presionNull = _rs.wasNull();
        this.escora = _rs.getDouble("ESCORA");
        this.escoraNull = _rs.wasNull();
        this.asiento = _rs.getDouble("ASIENTO");
        this.asientoNull = _rs.wasNull();
        this.consumo = _rs.getDouble("CONSUMO");
        this.consumoNull = _rs.wasNull();
        this.densidad = _rs.getDouble("DENSIDAD");
        this.densidadNull = _rs.wasNull();
        this.cooldown = _rs.getDouble("COOLDOWN");
        this.cooldownNull = _rs.wasNull();
        this.boilOffHhv = _rs.getDouble("BOIL_OFF_HHV");
        this.boilOffHhvNull = _rs.wasNull();
        this.boilOffDensidad = _rs.getDouble("BOIL_OFF_DENSIDAD");
        this.boilOffDensidadNull = _rs.wasNull();
        this.mediaTempVapor = _rs.getDouble("MEDIA_TEMP_VAPOR");
        this.mediaTempVaporNull = _rs.wasNull();
        this.mediaTempLiquido = _rs.getDouble("MEDIA_TEMP_LIQUIDO");
        this.mediaTempLiquidoNull = _rs.wasNull();
        this.boiloffTipo = _rs.getLong("BOILOFF_TIPO");
        this.boiloffTipoNull = _rs.wasNull();
        this.mediaPresion = _rs.getDouble("MEDIA_PRESION");
        this.mediaPresionNull = _rs.wasNull();
        this.cooldownMasa = _rs.getDouble("COOLDOWN_MASA");
        this.cooldownMasaNull = _rs.wasNull();
        this.cooldownVolumen = _rs.getDouble("COOLDOWN_VOLUMEN");
        this.cooldownVolumenNull = _rs.wasNull();
        if(_rs.getDate("FECHA_PLANCHA") != null){
            this.fechaPlancha = new java.sql.Date(_rs.getDate("FECHA_PLANCHA").getTime());
        }else{
            this.fechaPlancha = null;
        }
        this.fechaPlanchaNull = _rs.wasNull();
        if(_rs.getDate("FEC_HOR_CREACION") != null){
            this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }else{
            this.fecHorCreacion = null;
        }
        this.fecHorCreacionNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        this.cooldownVolProg = _rs.getDouble("COOLDOWN_VOL_PROG");
        this.cooldownVolProgNull = _rs.wasNull();
        if(_rs.getDate("BEGIN_PURGE") != null){
            this.beginPurge = new java.sql.Date(_rs.getDate("BEGIN_PURGE").getTime());
        }else{
            this.beginPurge = null;
        }
        this.beginPurgeNull = _rs.wasNull();
        if(_rs.getDate("END_PURGE") != null){
            this.endPurge = new java.sql.Date(_rs.getDate("END_PURGE").getTime());
        }else{
            this.endPurge = null;
        }
        this.endPurgeNull = _rs.wasNull();
        this.ngPurge = _rs.getDouble("NG_PURGE");
        this.ngPurgeNull = _rs.wasNull();
        this.finalPressurePurge = _rs.getLong("FINAL_PRESSURE_PURGE");
        this.finalPressurePurgeNull = _rs.wasNull();
        this.finalTempPurge = _rs.getDouble("FINAL_TEMP_PURGE");
        this.finalTempPurgeNull = _rs.wasNull();
        // Read with getBoolean, the counterpart of the 1/0 integers written by insert and update.
        this.manualVolCooldown = _rs.getBoolean("MANUAL_VOL_COOLDOWN");
        this.manualVolCooldownNull = _rs.wasNull();
        this.manualEneCooldown = _rs.getBoolean("MANUAL_ENE_COOLDOWN");
        this.manualEneCooldownNull = _rs.wasNull();
        // Clearing the flags last makes the loaded object look unchanged, so an update straight
        // after loading runs no statement.
        resetModifiedFlags();
    }
    
    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, and returns a
     * Vector of loaded objects, empty when no row matches. Both strings are optional: a null or
     * blank part is left out of the query.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM " + "CENSHP_PROCESO_CARGA" + " ";
        // For example, _where "ID_CARGA = 7" with _sort "FECHA_MEDICIONES" gives SELECT * FROM
        // CENSHP_PROCESO_CARGA WHERE ID_CARGA = 7  ORDER BY FECHA_MEDICIONES.
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0){
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpProcesoCargaes = new Vector();
        // Each row gets its own fresh object, so the Vector holds independent instances in the
        // query's order.
        while(ls_rs.next()){
            CenshpProcesoCarga myCenshpProcesoCarga = new CenshpProcesoCarga();
            myCenshpProcesoCarga.loadResultSet(ls_rs);
            myCenshpProcesoCargaes.addElement(myCenshpProcesoCarga);
        }
        // The whole result is read before anything is closed, so the returned Vector needs no open
        // connection.
        ls_rs.close();
        myStatement.close();
        return myCenshpProcesoCargaes;
    }
    
    /**
     * Runs the same query as search, but turns rows into objects one at a time as the iterator
     * advances. The statement stays open; the caller must call close on the returned iterator to
     * release the result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM " + "CENSHP_PROCESO_CARGA" + " ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0){
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator reads the first row immediately, in its constructor.
        ISQLIterator itCenshpProcesoCargaes = new SQLIterator(ls_rs);
        return itCenshpProcesoCargaes;
    }
    
    /**
     * Counts the rows matching the optional WHERE text. COUNT(*) always yields exactly one row, so
     * the unchecked next below always finds it, and no matches gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENSHP_PROCESO_CARGA" + " ";
        if(_where != null && _where.trim().length() > 0){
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
     * Shared by all sum methods; the column name is placed into the SQL text as given. SUM over no
     * matching rows is SQL NULL, which getDouble turns into 0.0, so an empty match and a true zero
     * total look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENSHP_PROCESO_CARGA" + " ";
        if(_where != null && _where.trim().length() > 0){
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
     * Applies an aggregate named by _function, such as MAX or MIN, to _columnName and normalises
     * the result: BigDecimal becomes Double and Timestamp becomes java.sql.Date, while other types
     * pass through. Returns null when the aggregate is SQL NULL, for example MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENSHP_PROCESO_CARGA" + " ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // An aggregate without GROUP BY returns one row, but this check keeps the result null if
        // none comes back.
        if(ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            // For example, a MAX of 12.5 that the driver returns as BigDecimal 12.5 leaves here as
            // Double 12.5.
            if(obj_result instanceof java.math.BigDecimal){
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }else if(obj_result instanceof Timestamp){
                obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Largest value of _columnName among the matching rows, typed as functionByCriteria converts
     * it; null when nothing matches.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * Smallest value of _columnName among the matching rows, with the same conversions and the
     * same null result for no match.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * Asks the default sequence generator for the next value of CENSHP_SEQ_PROCESO_CARGA, passing
     * this class's name. The value is stored through setIdProcCarga, so the key is marked modified
     * and included by the next insert.
     */
    public void newId(Connection _connection) throws SQLException{
        setIdProcCarga(
            SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENSHP_SEQ_PROCESO_CARGA",this.getClass().getName(),_connection
            )
        );
    }
    
    /**
     * Borrows a connection from Pool for the sequence call and hands it back in finally, even when
     * the call throws.
     */
    public void newId() throws SQLException{
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }finally{
            if(conn != null){
                refPool.freeConnection(conn);
            }
        }
    }
    
    /**
     * Walks a result set one row ahead. The constructor moves to the first row, next loads the
     * current row into a new object and then advances, and ne records whether a current row
     * exists.
     */
    protected static class SQLIterator implements ISQLIterator{
        /**
         * The result set being read; close reaches the owning statement through it.
         */
        ResultSet rs;
        /**
         * True while rs is positioned on an unread row; it becomes false once rs.next returns
         * false.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException{
            rs = _rs;
            // Advancing here lets hasNext answer from the stored flag without touching the result
            // set.
            ne = rs.next();
        }
        
        public boolean hasNext() throws SQLException{
            return ne;
        }
        
        /**
         * Loads before advancing because loadResultSet reads the row under the cursor; swapping
         * the two would skip the first row. Once the rows are used up, it throws
         * NoSuchElementException.
         */
        public Object next() throws SQLException{
            if(hasNext()){
                CenshpProcesoCarga myCenshpProcesoCarga = new CenshpProcesoCarga();
                myCenshpProcesoCarga.loadResultSet(rs);
                ne = rs.next();
                return myCenshpProcesoCarga;
            }
            throw new NoSuchElementException();
        }
        
        /**
         * Fetches the statement before closing the result set, because JDBC methods on a closed
         * result set throw SQLException. Closing both releases what searchIterator left open.
         */
        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
