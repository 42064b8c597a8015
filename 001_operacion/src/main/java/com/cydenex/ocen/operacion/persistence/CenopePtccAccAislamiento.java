/*
 * Maps one row of CENOPE_PTCC_ACC_AISLAMIENTO to an object and moves it to and from the database
 * over JDBC. Each column has a value field plus a null flag and a modified flag. Setters and
 * loadResultSet maintain these flags; insert and update write the flagged columns plus the version
 * column, and insertAll writes all of them. OPTIMIST_LOCK acts as a version number: inserts store
 * 1, update stores the next value while requiring the held one in its WHERE clause, and delete
 * requires it too, raising GcgcCorruptedRegisterException when no row matches. Static helpers load
 * rows by key or by caller-supplied WHERE and ORDER BY text into single objects, a Vector or a
 * lazy iterator, and run COUNT, SUM, MAX or MIN over the table.
 */
package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import isf.persistence.SQLLanguageHelper;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.sql.Types;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/*
 * Persistence object for the table CENOPE_PTCC_ACC_AISLAMIENTO: one field per column, each with
 * a null flag and a modified flag, plus getters, setters, null handlers and sum helpers.
 */
public class CenopePtccAccAislamiento {
    /**
     * Column list for a full-row insert: all 57 columns in the same order insertAll binds its
     * parameters, ending with OPTIMIST_LOCK. When a column is added, this text, the binding order
     * and the table definition have to change together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(ID_ACC_AISLAMIENTO,ID_PERM_TRABAJO,ID_VERSION_LAA,IND_ACCION_TARJETA,ORDEN_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,SEC_LEV_INT_PT,SEC_LEV_INT_BL,OBSERVACIONES,COD_USU_ACT,FEC_HOR_ACT,ORDEN_LEV,IND_AUTORIZADO,OTROS_EJEC,OTROS_LEV,ITEM_F,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,REL_TAR,USUARIO_MODIF,CANDADO,CREATE_DATE,FRONTERA,MAN_REALIZ_CONSIG,FEC_HOR_CONSIG,MAN_REALIZ_DESCONS,FEC_HOR_DESCONS,IND_SEC_CONSIG,IND_POS_ARRIBA,ID_ACC_SUBNIVEL,SEC_EJEC_AGENTE_DESC,SEC_EJEC_HECHO,SEC_EJEC_FECHA_HECHO,SEC_LEV_AGENTE_DESC,SEC_LEV_HECHO,SEC_LEV_FECHA_HECHO,LOCATION,SEC_EJEC_INT_TAG,SEC_EJEC_VALV_TAG,SEC_LEV_VALV_TAG,SEC_LEV_INT_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Removal is conditioned on both the key and the version, so a row whose OPTIMIST_LOCK has
     * changed since this object read it is not touched.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?";
    /**
     * Fetches every column of one row by primary key; loadResultSet looks columns up by name, so
     * the select list must include all of them.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=?";
    /**
     * Primary key of the row. update and delete put the current value of this field in their WHERE
     * clause, and newId fills it from a database sequence.
     */
    private long idAccAislamiento;

    /**
     * Null flags start true, so a new object describes a row where every column is SQL NULL. The
     * companion value stays at its Java default (0, false or null) until a setter or loadResultSet
     * runs.
     */
    private boolean idAccAislamientoNull = true;

    /**
     * Modified flags start false and decide which columns insert and update put into their
     * statements; resetModifiedFlags clears them after a successful write or a load.
     */
    private boolean idAccAislamientoModified = false;

    private long idPermTrabajo;

    private boolean idPermTrabajoNull = true;

    private boolean idPermTrabajoModified = false;

    private long idVersionLaa;

    private boolean idVersionLaaNull = true;

    private boolean idVersionLaaModified = false;

    /**
     * Text columns keep the raw value here, which may be null or the literal text "null". The
     * getter maps both to an empty string, so callers that need to tell SQL NULL from empty text
     * use the isNull method.
     */
    private String indAccionTarjeta;

    private boolean indAccionTarjetaNull = true;

    private boolean indAccionTarjetaModified = false;

    private long ordenEjec;

    private boolean ordenEjecNull = true;

    private boolean ordenEjecModified = false;

    private long numTarjeta;

    private boolean numTarjetaNull = true;

    private boolean numTarjetaModified = false;

    private String kks;

    private boolean kksNull = true;

    private boolean kksModified = false;

    /**
     * Boolean columns are written as the integers 1 and 0 and read back with getBoolean. SQL NULL
     * is tracked separately by the Null flag because the primitive cannot hold it.
     */
    private boolean secEjecValvAb;

    private boolean secEjecValvAbNull = true;

    private boolean secEjecValvAbModified = false;

    private boolean secEjecValvCe;

    private boolean secEjecValvCeNull = true;

    private boolean secEjecValvCeModified = false;

    private boolean secEjecValvBl;

    private boolean secEjecValvBlNull = true;

    private boolean secEjecValvBlModified = false;

    private boolean secEjecIntAb;

    private boolean secEjecIntAbNull = true;

    private boolean secEjecIntAbModified = false;

    private boolean secEjecIntCe;

    private boolean secEjecIntCeNull = true;

    private boolean secEjecIntCeModified = false;

    private boolean secEjecIntEx;

    private boolean secEjecIntExNull = true;

    private boolean secEjecIntExModified = false;

    private boolean secEjecIntPt;

    private boolean secEjecIntPtNull = true;

    private boolean secEjecIntPtModified = false;

    private boolean secEjecIntBl;

    private boolean secEjecIntBlNull = true;

    private boolean secEjecIntBlModified = false;

    private boolean secLevValvAb;

    private boolean secLevValvAbNull = true;

    private boolean secLevValvAbModified = false;

    private boolean secLevValvCe;

    private boolean secLevValvCeNull = true;

    private boolean secLevValvCeModified = false;

    private boolean secLevValvBl;

    private boolean secLevValvBlNull = true;

    private boolean secLevValvBlModified = false;

    private boolean secLevIntAb;

    private boolean secLevIntAbNull = true;

    private boolean secLevIntAbModified = false;

    private boolean secLevIntCe;

    private boolean secLevIntCeNull = true;

    private boolean secLevIntCeModified = false;

    private boolean secLevIntEx;

    private boolean secLevIntExNull = true;

    private boolean secLevIntExModified = false;

    private boolean secLevIntPt;

    private boolean secLevIntPtNull = true;

    private boolean secLevIntPtModified = false;

    private boolean secLevIntBl;

    private boolean secLevIntBlNull = true;

    private boolean secLevIntBlModified = false;

    private String observaciones;

    private boolean observacionesNull = true;

    private boolean observacionesModified = false;

    private String codUsuAct;

    private boolean codUsuActNull = true;

    private boolean codUsuActModified = false;

    /**
     * Date columns are java.sql.Date values here. insert and update bind them as Timestamps built
     * from getTime(), so whatever time of day the object carries is sent to the database.
     */
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /**
     * Version number for optimistic locking. insert and insertAll store 1, update stores the next
     * value and matches the current one, and delete matches the current one.
     */
    private long optimistLock;

    /**
     * A row read with a NULL version loads as 0 with this flag true. A later update then binds
     * OPTIMIST_LOCK=0 in its WHERE clause, which a NULL column does not satisfy in SQL, so no row
     * is matched.
     */
    private boolean optimistLockNull = true;

    /**
     * Set by setOptimistLock, but statement building does not consult it: insert writes 1
     * unconditionally, and update writes the computed next value whether or not this flag is set.
     */
    private boolean optimistLockModified = false;

    private long ordenLev;

    private boolean ordenLevNull = true;

    private boolean ordenLevModified = false;

    private boolean indAutorizado;

    private boolean indAutorizadoNull = true;

    private boolean indAutorizadoModified = false;

    private String otrosEjec;

    private boolean otrosEjecNull = true;

    private boolean otrosEjecModified = false;

    private String otrosLev;

    private boolean otrosLevNull = true;

    private boolean otrosLevModified = false;

    private String itemF;

    private boolean itemFNull = true;

    private boolean itemFModified = false;

    private long idSecuencialElementos;

    private boolean idSecuencialElementosNull = true;

    private boolean idSecuencialElementosModified = false;

    private String nomFuncional;

    private boolean nomFuncionalNull = true;

    private boolean nomFuncionalModified = false;

    private long relTar;

    private boolean relTarNull = true;

    private boolean relTarModified = false;

    private String usuarioModif;

    private boolean usuarioModifNull = true;

    private boolean usuarioModifModified = false;

    private String candado;

    private boolean candadoNull = true;

    private boolean candadoModified = false;

    private Date createDate;

    private boolean createDateNull = true;

    private boolean createDateModified = false;

    private boolean frontera;

    private boolean fronteraNull = true;

    private boolean fronteraModified = false;

    private boolean manRealizConsig;

    private boolean manRealizConsigNull = true;

    private boolean manRealizConsigModified = false;

    private Date fecHorConsig;

    private boolean fecHorConsigNull = true;

    private boolean fecHorConsigModified = false;

    private boolean manRealizDescons;

    private boolean manRealizDesconsNull = true;

    private boolean manRealizDesconsModified = false;

    private Date fecHorDescons;

    private boolean fecHorDesconsNull = true;

    private boolean fecHorDesconsModified = false;

    private boolean indSecConsig;

    private boolean indSecConsigNull = true;

    private boolean indSecConsigModified = false;

    private boolean indPosArriba;

    private boolean indPosArribaNull = true;

    private boolean indPosArribaModified = false;

    private long idAccSubnivel;

    private boolean idAccSubnivelNull = true;

    private boolean idAccSubnivelModified = false;

    private String secEjecAgenteDesc;

    private boolean secEjecAgenteDescNull = true;

    private boolean secEjecAgenteDescModified = false;

    private boolean secEjecHecho;

    private boolean secEjecHechoNull = true;

    private boolean secEjecHechoModified = false;

    private Date secEjecFechaHecho;

    private boolean secEjecFechaHechoNull = true;

    private boolean secEjecFechaHechoModified = false;

    private String secLevAgenteDesc;

    private boolean secLevAgenteDescNull = true;

    private boolean secLevAgenteDescModified = false;

    private boolean secLevHecho;

    private boolean secLevHechoNull = true;

    private boolean secLevHechoModified = false;

    private Date secLevFechaHecho;

    private boolean secLevFechaHechoNull = true;

    private boolean secLevFechaHechoModified = false;

    private String location;

    private boolean locationNull = true;

    private boolean locationModified = false;

    private boolean secEjecIntTag;

    private boolean secEjecIntTagNull = true;

    private boolean secEjecIntTagModified = false;

    private boolean secEjecValvTag;

    private boolean secEjecValvTagNull = true;

    private boolean secEjecValvTagModified = false;

    private boolean secLevValvTag;

    private boolean secLevValvTagNull = true;

    private boolean secLevValvTagModified = false;

    private boolean secLevIntTag;

    private boolean secLevIntTagNull = true;

    private boolean secLevIntTagModified = false;

    /**
     * Returns 0 when the column is NULL, the same as a stored zero; isNullIdAccAislamiento tells
     * the two apart.
     */
    public long getIdAccAislamiento() {
        return idAccAislamiento;
    }

    /**
     * Marks the key as present and changed. Because update and delete put this field in their
     * WHERE clause, changing it on a loaded object retargets those statements at the row holding
     * the new key.
     */
    public void setIdAccAislamiento(long _idAccAislamiento) {
        idAccAislamiento = _idAccAislamiento;
        idAccAislamientoModified = true;
        idAccAislamientoNull = false;
    }

    /**
     * Clears the key to 0 and flags it NULL and modified. A following insert would bind NULL for
     * ID_ACC_AISLAMIENTO, while update and delete would still match on the value 0.
     */
    public void setNullIdAccAislamiento() {
        idAccAislamiento = 0;
        idAccAislamientoModified = true;
        idAccAislamientoNull = true;
    }

    /**
     * Sums the column over the rows matching the raw WHERE text via sumByCriteria. For example,
     * _where "ID_PERM_TRABAJO=7" sums the keys of rows with ID_PERM_TRABAJO equal to 7, and a null
     * or blank _where sums the whole table.
     */
    public static double sumIdAccAislamiento(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ACC_AISLAMIENTO");
    }

    public boolean isNullIdAccAislamiento() {
        return idAccAislamientoNull;
    }

    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo(long _idPermTrabajo) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    /**
     * The next insert or update binds NULL of type NUMERIC for this column, not 0, even though the
     * getter now returns 0.
     */
    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    /**
     * Same delegation as the other sum helpers: the column name is fixed here, so only the WHERE
     * text comes from the caller. A WHERE that matches nothing yields SQL NULL, which getDouble
     * turns into 0.0.
     */
    public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    public long getIdVersionLaa() {
        return idVersionLaa;
    }

    public void setIdVersionLaa(long _idVersionLaa) {
        idVersionLaa = _idVersionLaa;
        idVersionLaaModified = true;
        idVersionLaaNull = false;
    }

    public void setNullIdVersionLaa() {
        idVersionLaa = 0;
        idVersionLaaModified = true;
        idVersionLaaNull = true;
    }

    public static double sumIdVersionLaa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_VERSION_LAA");
    }

    public boolean isNullIdVersionLaa() {
        return idVersionLaaNull;
    }

    /**
     * Normalises absent text: a null field and the four-letter text "null" both come back as an
     * empty string. The stored value itself is not changed, and insert and update still send the
     * raw field.
     */
    public String getIndAccionTarjeta() {
        if (indAccionTarjeta == null) {
            return "";
        }
        if (indAccionTarjeta.equals("null")) {
            return "";
        }
        return indAccionTarjeta;
    }

    /**
     * Passing null is equivalent to setNullIndAccionTarjeta, because the null flag is computed
     * from the argument. The column is marked modified either way.
     */
    public void setIndAccionTarjeta(String _indAccionTarjeta) {
        indAccionTarjeta = _indAccionTarjeta;
        indAccionTarjetaModified = true;
        indAccionTarjetaNull = (indAccionTarjeta == null);
    }

    public void setNullIndAccionTarjeta() {
        indAccionTarjeta = null;
        indAccionTarjetaModified = true;
        indAccionTarjetaNull = true;
    }

    /**
     * True only for a Java null value. An empty string or the text "null" counts as present, even
     * though the getter returns "" for the latter.
     */
    public boolean isNullIndAccionTarjeta() {
        return indAccionTarjetaNull;
    }

    public long getOrdenEjec() {
        return ordenEjec;
    }

    public void setOrdenEjec(long _ordenEjec) {
        ordenEjec = _ordenEjec;
        ordenEjecModified = true;
        ordenEjecNull = false;
    }

    public void setNullOrdenEjec() {
        ordenEjec = 0;
        ordenEjecModified = true;
        ordenEjecNull = true;
    }

    /**
     * Example: matching rows with ORDEN_EJEC 1, 2 and NULL give 3.0, since SQL SUM skips NULLs.
     */
    public static double sumOrdenEjec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ORDEN_EJEC");
    }

    public boolean isNullOrdenEjec() {
        return ordenEjecNull;
    }

    public long getNumTarjeta() {
        return numTarjeta;
    }

    public void setNumTarjeta(long _numTarjeta) {
        numTarjeta = _numTarjeta;
        numTarjetaModified = true;
        numTarjetaNull = false;
    }

    public void setNullNumTarjeta() {
        numTarjeta = 0;
        numTarjetaModified = true;
        numTarjetaNull = true;
    }

    /**
     * Example: _where "ID_PERM_TRABAJO=7 AND IND_AUTORIZADO=1" sums NUM_TARJETA over rows
     * satisfying both conditions. The text is passed to the database as written.
     */
    public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_TARJETA");
    }

    public boolean isNullNumTarjeta() {
        return numTarjetaNull;
    }

    /**
     * Same empty-string normalisation as the other text getters. copy() reads through this getter,
     * so a copied object holds "" where the source held the text "null", with its null flag still
     * false.
     */
    public String getKks() {
        if (kks == null) {
            return "";
        }
        if (kks.equals("null")) {
            return "";
        }
        return kks;
    }

    /**
     * An empty string counts as present: only a Java null sets the null flag. So setKks("") makes
     * insert and update bind an empty string with setString rather than calling setNull.
     */
    public void setKks(String _kks) {
        kks = _kks;
        kksModified = true;
        kksNull = (kks == null);
    }

    public void setNullKks() {
        kks = null;
        kksModified = true;
        kksNull = true;
    }

    public boolean isNullKks() {
        return kksNull;
    }

    /**
     * Returns false both for a stored 0 and for NULL; isNullSecEjecValvAb distinguishes them.
     */
    public boolean getSecEjecValvAb() {
        return secEjecValvAb;
    }

    /**
     * insert and update translate true to 1 and false to 0 when binding this value, and
     * loadResultSet turns them back with getBoolean.
     */
    public void setSecEjecValvAb(boolean _secEjecValvAb) {
        secEjecValvAb = _secEjecValvAb;
        secEjecValvAbModified = true;
        secEjecValvAbNull = false;
    }

    /**
     * Resets the value to false and flags it NULL. A following insert or update binds SQL NULL of
     * type NUMERIC rather than 0.
     */
    public void setNullSecEjecValvAb() {
        secEjecValvAb = false;
        secEjecValvAbModified = true;
        secEjecValvAbNull = true;
    }

    /**
     * This class writes these flags as 1 or 0, so the sum is the count of matching rows holding 1.
     * For example, three rows holding 1, 0 and NULL give 1.0.
     */
    public static double sumSecEjecValvAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_AB");
    }

    public boolean isNullSecEjecValvAb() {
        return secEjecValvAbNull;
    }

    public boolean getSecEjecValvCe() {
        return secEjecValvCe;
    }

    public void setSecEjecValvCe(boolean _secEjecValvCe) {
        secEjecValvCe = _secEjecValvCe;
        secEjecValvCeModified = true;
        secEjecValvCeNull = false;
    }

    public void setNullSecEjecValvCe() {
        secEjecValvCe = false;
        secEjecValvCeModified = true;
        secEjecValvCeNull = true;
    }

    public static double sumSecEjecValvCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_CE");
    }

    public boolean isNullSecEjecValvCe() {
        return secEjecValvCeNull;
    }

    public boolean getSecEjecValvBl() {
        return secEjecValvBl;
    }

    public void setSecEjecValvBl(boolean _secEjecValvBl) {
        secEjecValvBl = _secEjecValvBl;
        secEjecValvBlModified = true;
        secEjecValvBlNull = false;
    }

    public void setNullSecEjecValvBl() {
        secEjecValvBl = false;
        secEjecValvBlModified = true;
        secEjecValvBlNull = true;
    }

    public static double sumSecEjecValvBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_BL");
    }

    public boolean isNullSecEjecValvBl() {
        return secEjecValvBlNull;
    }

    public boolean getSecEjecIntAb() {
        return secEjecIntAb;
    }

    public void setSecEjecIntAb(boolean _secEjecIntAb) {
        secEjecIntAb = _secEjecIntAb;
        secEjecIntAbModified = true;
        secEjecIntAbNull = false;
    }

    public void setNullSecEjecIntAb() {
        secEjecIntAb = false;
        secEjecIntAbModified = true;
        secEjecIntAbNull = true;
    }

    public static double sumSecEjecIntAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_AB");
    }

    public boolean isNullSecEjecIntAb() {
        return secEjecIntAbNull;
    }

    public boolean getSecEjecIntCe() {
        return secEjecIntCe;
    }

    public void setSecEjecIntCe(boolean _secEjecIntCe) {
        secEjecIntCe = _secEjecIntCe;
        secEjecIntCeModified = true;
        secEjecIntCeNull = false;
    }

    public void setNullSecEjecIntCe() {
        secEjecIntCe = false;
        secEjecIntCeModified = true;
        secEjecIntCeNull = true;
    }

    public static double sumSecEjecIntCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_CE");
    }

    public boolean isNullSecEjecIntCe() {
        return secEjecIntCeNull;
    }

    public boolean getSecEjecIntEx() {
        return secEjecIntEx;
    }

    public void setSecEjecIntEx(boolean _secEjecIntEx) {
        secEjecIntEx = _secEjecIntEx;
        secEjecIntExModified = true;
        secEjecIntExNull = false;
    }

    public void setNullSecEjecIntEx() {
        secEjecIntEx = false;
        secEjecIntExModified = true;
        secEjecIntExNull = true;
    }

    public static double sumSecEjecIntEx(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_EX");
    }

    public boolean isNullSecEjecIntEx() {
        return secEjecIntExNull;
    }

    public boolean getSecEjecIntPt() {
        return secEjecIntPt;
    }

    public void setSecEjecIntPt(boolean _secEjecIntPt) {
        secEjecIntPt = _secEjecIntPt;
        secEjecIntPtModified = true;
        secEjecIntPtNull = false;
    }

    public void setNullSecEjecIntPt() {
        secEjecIntPt = false;
        secEjecIntPtModified = true;
        secEjecIntPtNull = true;
    }

    public static double sumSecEjecIntPt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_PT");
    }

    public boolean isNullSecEjecIntPt() {
        return secEjecIntPtNull;
    }

    public boolean getSecEjecIntBl() {
        return secEjecIntBl;
    }

    public void setSecEjecIntBl(boolean _secEjecIntBl) {
        secEjecIntBl = _secEjecIntBl;
        secEjecIntBlModified = true;
        secEjecIntBlNull = false;
    }

    public void setNullSecEjecIntBl() {
        secEjecIntBl = false;
        secEjecIntBlModified = true;
        secEjecIntBlNull = true;
    }

    public static double sumSecEjecIntBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_EJEC_INT_BL");
    }

    public boolean isNullSecEjecIntBl() {
        return secEjecIntBlNull;
    }

    public boolean getSecLevValvAb() {
        return secLevValvAb;
    }

    public void setSecLevValvAb(boolean _secLevValvAb) {
        secLevValvAb = _secLevValvAb;
        secLevValvAbModified = true;
        secLevValvAbNull = false;
    }

    public void setNullSecLevValvAb() {
        secLevValvAb = false;
        secLevValvAbModified = true;
        secLevValvAbNull = true;
    }

    public static double sumSecLevValvAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_AB");
    }

    public boolean isNullSecLevValvAb() {
        return secLevValvAbNull;
    }

    public boolean getSecLevValvCe() {
        return secLevValvCe;
    }

    public void setSecLevValvCe(boolean _secLevValvCe) {
        secLevValvCe = _secLevValvCe;
        secLevValvCeModified = true;
        secLevValvCeNull = false;
    }

    public void setNullSecLevValvCe() {
        secLevValvCe = false;
        secLevValvCeModified = true;
        secLevValvCeNull = true;
    }

    public static double sumSecLevValvCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_CE");
    }

    public boolean isNullSecLevValvCe() {
        return secLevValvCeNull;
    }

    public boolean getSecLevValvBl() {
        return secLevValvBl;
    }

    public void setSecLevValvBl(boolean _secLevValvBl) {
        secLevValvBl = _secLevValvBl;
        secLevValvBlModified = true;
        secLevValvBlNull = false;
    }

    public void setNullSecLevValvBl() {
        secLevValvBl = false;
        secLevValvBlModified = true;
        secLevValvBlNull = true;
    }

    public static double sumSecLevValvBl(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_VALV_BL");
    }

    public boolean isNullSecLevValvBl() {
        return secLevValvBlNull;
    }

    public boolean getSecLevIntAb() {
        return secLevIntAb;
    }

    public void setSecLevIntAb(boolean _secLevIntAb) {
        secLevIntAb = _secLevIntAb;
        secLevIntAbModified = true;
        secLevIntAbNull = false;
    }

    public void setNullSecLevIntAb() {
        secLevIntAb = false;
        secLevIntAbModified = true;
        secLevIntAbNull = true;
    }

    public static double sumSecLevIntAb(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_AB");
    }

    public boolean isNullSecLevIntAb() {
        return secLevIntAbNull;
    }

    public boolean getSecLevIntCe() {
        return secLevIntCe;
    }

    public void setSecLevIntCe(boolean _secLevIntCe) {
        secLevIntCe = _secLevIntCe;
        secLevIntCeModified = true;
        secLevIntCeNull = false;
    }

    public void setNullSecLevIntCe() {
        secLevIntCe = false;
        secLevIntCeModified = true;
        secLevIntCeNull = true;
    }

    public static double sumSecLevIntCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_CE");
    }
  
  public boolean isNullSecLevIntCe()
  {
    return secLevIntCeNull;
  }
  
  public boolean getSecLevIntEx()
  {
    return this.secLevIntEx;
  }
  
  public void setSecLevIntEx(boolean _secLevIntEx)
  {
    this.secLevIntEx = _secLevIntEx;
    secLevIntExModified = true;
    secLevIntExNull = false;
  }
  
  public void setNullSecLevIntEx()
  {
    this.secLevIntEx = false;
    secLevIntExModified = true;
    secLevIntExNull = true;
  }
  
  public static double sumSecLevIntEx(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_EX");
  }
  
  public boolean isNullSecLevIntEx()
  {
    return secLevIntExNull;
  }
  
  public boolean getSecLevIntPt()
  {
    return this.secLevIntPt;
  }
  
  public void setSecLevIntPt(boolean _secLevIntPt)
  {
    this.secLevIntPt = _secLevIntPt;
    secLevIntPtModified = true;
    secLevIntPtNull = false;
  }
  
  public void setNullSecLevIntPt()
  {
    this.secLevIntPt = false;
    secLevIntPtModified = true;
    secLevIntPtNull = true;
  }
  
  public static double sumSecLevIntPt(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_PT");
  }
  
  public boolean isNullSecLevIntPt()
  {
    return secLevIntPtNull;
  }
  
  public boolean getSecLevIntBl()
  {
    return this.secLevIntBl;
  }
  
  public void setSecLevIntBl(boolean _secLevIntBl)
  {
    this.secLevIntBl = _secLevIntBl;
    secLevIntBlModified = true;
    secLevIntBlNull = false;
  }
  
  public void setNullSecLevIntBl()
  {
    this.secLevIntBl = false;
    secLevIntBlModified = true;
    secLevIntBlNull = true;
  }
  
  public static double sumSecLevIntBl(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_LEV_INT_BL");
  }
  
  public boolean isNullSecLevIntBl()
  {
    return secLevIntBlNull;
  }
  
  public String getObservaciones()
  {
    if(this.observaciones == null) return "";
    if(this.observaciones.equals("null")) return "";
    return this.observaciones;
  }
  
  public void setObservaciones(String _observaciones)
  {
    this.observaciones = _observaciones;
    observacionesModified = true;
    observacionesNull = (this.observaciones == null);
  }
  
  public void setNullObservaciones()
  {
    this.observaciones = null;
    observacionesModified = true;
    observacionesNull = true;
  }
  
  public boolean isNullObservaciones()
  {
    return observacionesNull;
  }
  
  public String getCodUsuAct()
  {
    if(this.codUsuAct == null) return "";
    if(this.codUsuAct.equals("null")) return "";
    return this.codUsuAct;
  }
  
  public void setCodUsuAct(String _codUsuAct)
  {
    this.codUsuAct = _codUsuAct;
    codUsuActModified = true;
    codUsuActNull = (this.codUsuAct == null);
  }
  
  public void setNullCodUsuAct()
  {
    this.codUsuAct = null;
    codUsuActModified = true;
    codUsuActNull = true;
  }
  
  public boolean isNullCodUsuAct()
  {
    return codUsuActNull;
  }
  
  /**
   * Returns the field itself, a shared reference rather than a copy, or null when the column is
   * NULL.
   */
  public Date getFecHorAct()
  {
    return this.fecHorAct;
  }
  
  /**
   * Routes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and takes
   * the null flag from that helper's result rather than from the argument. setFecHorActExtended
   * keeps the value exactly as passed.
   */
  public void setFecHorAct(Date _fecHorAct)
  {
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct == null);
  }
  
  /**
   * Stores the argument unchanged. copy() uses this variant, so the copy keeps the source's value
   * without passing it through the helper again.
   */
  public void setFecHorActExtended(Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (this.fecHorAct == null);
  }
  
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }
  
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }
  
  public long getOptimistLock()
  {
    return this.optimistLock;
  }
  
  /**
   * Setting the version by hand changes which version the next update or delete requires. On its
   * own it does not make update run, because update proceeds only when some other column is
   * flagged.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  
  /**
   * Sets the held version to 0. A following update then matches only a row whose OPTIMIST_LOCK
   * equals 0, and writes 1.
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }
  
  public long getOrdenLev()
  {
    return this.ordenLev;
  }
  
  public void setOrdenLev(long _ordenLev)
  {
    this.ordenLev = _ordenLev;
    ordenLevModified = true;
    ordenLevNull = false;
  }
  
  public void setNullOrdenLev()
  {
    this.ordenLev = 0;
    ordenLevModified = true;
    ordenLevNull = true;
  }
  
  public static double sumOrdenLev(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ORDEN_LEV");
  }
  
  public boolean isNullOrdenLev()
  {
    return ordenLevNull;
  }
  
  public boolean getIndAutorizado()
  {
    return this.indAutorizado;
  }
  
  public void setIndAutorizado(boolean _indAutorizado)
  {
    this.indAutorizado = _indAutorizado;
    indAutorizadoModified = true;
    indAutorizadoNull = false;
  }
  
  public void setNullIndAutorizado()
  {
    this.indAutorizado = false;
    indAutorizadoModified = true;
    indAutorizadoNull = true;
  }
  
  /**
   * Given the 1/0 encoding used when writing, this counts matching rows holding 1. For example,
   * with _where "ID_PERM_TRABAJO=7" it gives how many of those rows hold 1.
   */
  public static double sumIndAutorizado(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_AUTORIZADO");
  }
  
  public boolean isNullIndAutorizado()
  {
    return indAutorizadoNull;
  }
  
  public String getOtrosEjec()
  {
    if(this.otrosEjec == null) return "";
    if(this.otrosEjec.equals("null")) return "";
    return this.otrosEjec;
  }
  
  public void setOtrosEjec(String _otrosEjec)
  {
    this.otrosEjec = _otrosEjec;
    otrosEjecModified = true;
    otrosEjecNull = (this.otrosEjec == null);
  }
  
  public void setNullOtrosEjec()
  {
    this.otrosEjec = null;
    otrosEjecModified = true;
    otrosEjecNull = true;
  }
  
  public boolean isNullOtrosEjec()
  {
    return otrosEjecNull;
  }
  
  public String getOtrosLev()
  {
    if(this.otrosLev == null) return "";
    if(this.otrosLev.equals("null")) return "";
    return this.otrosLev;
  }
  
  public void setOtrosLev(String _otrosLev)
  {
    this.otrosLev = _otrosLev;
    otrosLevModified = true;
    otrosLevNull = (this.otrosLev == null);
  }
  
  public void setNullOtrosLev()
  {
    this.otrosLev = null;
    otrosLevModified = true;
    otrosLevNull = true;
  }
  
  public boolean isNullOtrosLev()
  {
    return otrosLevNull;
  }
  
  public String getItemF()
  {
    if(this.itemF == null) return "";
    if(this.itemF.equals("null")) return "";
    return this.itemF;
  }
  
  public void setItemF(String _itemF)
  {
    this.itemF = _itemF;
    itemFModified = true;
    itemFNull = (this.itemF == null);
  }
  
  public void setNullItemF()
  {
    this.itemF = null;
    itemFModified = true;
    itemFNull = true;
  }
  
  public boolean isNullItemF()
  {
    return itemFNull;
  }
  
  public long getIdSecuencialElementos()
  {
    return this.idSecuencialElementos;
  }
  
  public void setIdSecuencialElementos(long _idSecuencialElementos)
  {
    this.idSecuencialElementos = _idSecuencialElementos;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = false;
  }
  
  public void setNullIdSecuencialElementos()
  {
    this.idSecuencialElementos = 0;
    idSecuencialElementosModified = true;
    idSecuencialElementosNull = true;
  }
  
  public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
  }
  
  public boolean isNullIdSecuencialElementos()
  {
    return idSecuencialElementosNull;
  }
  
  public String getNomFuncional()
  {
    if(this.nomFuncional == null) return "";
    if(this.nomFuncional.equals("null")) return "";
    return this.nomFuncional;
  }
  
  public void setNomFuncional(String _nomFuncional)
  {
    this.nomFuncional = _nomFuncional;
    nomFuncionalModified = true;
    nomFuncionalNull = (this.nomFuncional == null);
  }
  
  public void setNullNomFuncional()
  {
    this.nomFuncional = null;
    nomFuncionalModified = true;
    nomFuncionalNull = true;
  }
  
  public boolean isNullNomFuncional()
  {
    return nomFuncionalNull;
  }
  
  public long getRelTar()
  {
    return this.relTar;
  }
  
  public void setRelTar(long _relTar)
  {
    this.relTar = _relTar;
    relTarModified = true;
    relTarNull = false;
  }
  
  public void setNullRelTar()
  {
    this.relTar = 0;
    relTarModified = true;
    relTarNull = true;
  }
  
  public static double sumRelTar(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "REL_TAR");
  }
  
  public boolean isNullRelTar()
  {
    return relTarNull;
  }
  
  public String getUsuarioModif()
  {
    if(this.usuarioModif == null) return "";
    if(this.usuarioModif.equals("null")) return "";
    return this.usuarioModif;
  }
  
  public void setUsuarioModif(String _usuarioModif)
  {
    this.usuarioModif = _usuarioModif;
    usuarioModifModified = true;
    usuarioModifNull = (this.usuarioModif == null);
  }
  
  public void setNullUsuarioModif()
  {
    this.usuarioModif = null;
    usuarioModifModified = true;
    usuarioModifNull = true;
  }
  
  public boolean isNullUsuarioModif()
  {
    return usuarioModifNull;
  }
  
  public String getCandado()
  {
    if(this.candado == null) return "";
    if(this.candado.equals("null")) return "";
    return this.candado;
  }
  
  public void setCandado(String _candado)
  {
    this.candado = _candado;
    candadoModified = true;
    candadoNull = (this.candado == null);
  }
  
  public void setNullCandado()
  {
    this.candado = null;
    candadoModified = true;
    candadoNull = true;
  }
  
  public boolean isNullCandado()
  {
    return candadoNull;
  }
  
  public Date getCreateDate()
  {
    return this.createDate;
  }
  
  /**
   * Same helper path as setFecHorAct. A null argument, or a null result from the helper, leaves
   * the column flagged NULL.
   */
  public void setCreateDate(Date _createDate)
  {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = (this.createDate == null);
  }
  
  /**
   * Keeps the exact Date passed, including its milliseconds, which insert and update then send as
   * a Timestamp.
   */
  public void setCreateDateExtended(Date _createDate)
  {
    this.createDate = _createDate;
    createDateModified = true;
    createDateNull = (this.createDate == null);
  }
  
  public void setNullCreateDate()
  {
    this.createDate = null;
    createDateModified = true;
    createDateNull = true;
  }
  
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }
  
  public boolean getFrontera()
  {
    return this.frontera;
  }
  
  public void setFrontera(boolean _frontera)
  {
    this.frontera = _frontera;
    fronteraModified = true;
    fronteraNull = false;
  }
  
  public void setNullFrontera()
  {
    this.frontera = false;
    fronteraModified = true;
    fronteraNull = true;
  }
  
  public static double sumFrontera(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "FRONTERA");
  }
  
  public boolean isNullFrontera()
  {
    return fronteraNull;
  }
  
  public boolean getManRealizConsig()
  {
    return this.manRealizConsig;
  }
  
  public void setManRealizConsig(boolean _manRealizConsig)
  {
    this.manRealizConsig = _manRealizConsig;
    manRealizConsigModified = true;
    manRealizConsigNull = false;
  }
  
  public void setNullManRealizConsig()
  {
    this.manRealizConsig = false;
    manRealizConsigModified = true;
    manRealizConsigNull = true;
  }
  
  public static double sumManRealizConsig(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "MAN_REALIZ_CONSIG");
  }
  
  public boolean isNullManRealizConsig()
  {
    return manRealizConsigNull;
  }
  
  public Date getFecHorConsig()
  {
    return this.fecHorConsig;
  }
  
  public void setFecHorConsig(Date _fecHorConsig)
  {
    this.fecHorConsig = SQLLanguageHelper.simpleDateWithoutTime(_fecHorConsig);
    fecHorConsigModified = true;
    fecHorConsigNull = (this.fecHorConsig == null);
  }
  
  public void setFecHorConsigExtended(Date _fecHorConsig)
  {
    this.fecHorConsig = _fecHorConsig;
    fecHorConsigModified = true;
    fecHorConsigNull = (this.fecHorConsig == null);
  }
  
  /**
   * The next write binds NULL of type DATE for this column, and the getter returns null
   * afterwards.
   */
  public void setNullFecHorConsig()
  {
    this.fecHorConsig = null;
    fecHorConsigModified = true;
    fecHorConsigNull = true;
  }
  
  public boolean isNullFecHorConsig()
  {
    return fecHorConsigNull;
  }
  
  public boolean getManRealizDescons()
  {
    return this.manRealizDescons;
  }
  
  public void setManRealizDescons(boolean _manRealizDescons)
  {
    this.manRealizDescons = _manRealizDescons;
    manRealizDesconsModified = true;
    manRealizDesconsNull = false;
  }
  
  public void setNullManRealizDescons()
  {
    this.manRealizDescons = false;
    manRealizDesconsModified = true;
    manRealizDesconsNull = true;
  }
  
  public static double sumManRealizDescons(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "MAN_REALIZ_DESCONS");
  }
  
  public boolean isNullManRealizDescons()
  {
    return manRealizDesconsNull;
  }
  
  public Date getFecHorDescons()
  {
    return this.fecHorDescons;
  }
  
  public void setFecHorDescons(Date _fecHorDescons)
  {
    this.fecHorDescons = SQLLanguageHelper.simpleDateWithoutTime(_fecHorDescons);
    fecHorDesconsModified = true;
    fecHorDesconsNull = (this.fecHorDescons == null);
  }
  
  public void setFecHorDesconsExtended(Date _fecHorDescons)
  {
    this.fecHorDescons = _fecHorDescons;
    fecHorDesconsModified = true;
    fecHorDesconsNull = (this.fecHorDescons == null);
  }
  
  public void setNullFecHorDescons()
  {
    this.fecHorDescons = null;
    fecHorDesconsModified = true;
    fecHorDesconsNull = true;
  }
  
  public boolean isNullFecHorDescons()
  {
    return fecHorDesconsNull;
  }
  
  public boolean getIndSecConsig()
  {
    return this.indSecConsig;
  }
  
  public void setIndSecConsig(boolean _indSecConsig)
  {
    this.indSecConsig = _indSecConsig;
    indSecConsigModified = true;
    indSecConsigNull = false;
  }
  
  public void setNullIndSecConsig()
  {
    this.indSecConsig = false;
    indSecConsigModified = true;
    indSecConsigNull = true;
  }
  
  public static double sumIndSecConsig(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_SEC_CONSIG");
  }
  
  public boolean isNullIndSecConsig()
  {
    return indSecConsigNull;
  }
  
  public boolean getIndPosArriba()
  {
    return this.indPosArriba;
  }
  
  public void setIndPosArriba(boolean _indPosArriba)
  {
    this.indPosArriba = _indPosArriba;
    indPosArribaModified = true;
    indPosArribaNull = false;
  }
  
  public void setNullIndPosArriba()
  {
    this.indPosArriba = false;
    indPosArribaModified = true;
    indPosArribaNull = true;
  }
  
  public static double sumIndPosArriba(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "IND_POS_ARRIBA");
  }
  
  public boolean isNullIndPosArriba()
  {
    return indPosArribaNull;
  }
  
  public long getIdAccSubnivel()
  {
    return this.idAccSubnivel;
  }
  
  public void setIdAccSubnivel(long _idAccSubnivel)
  {
    this.idAccSubnivel = _idAccSubnivel;
    idAccSubnivelModified = true;
    idAccSubnivelNull = false;
  }
  
  public void setNullIdAccSubnivel()
  {
    this.idAccSubnivel = 0;
    idAccSubnivelModified = true;
    idAccSubnivelNull = true;
  }
  
  public static double sumIdAccSubnivel(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_ACC_SUBNIVEL");
  }
  
  public boolean isNullIdAccSubnivel()
  {
    return idAccSubnivelNull;
  }
  
  public String getSecEjecAgenteDesc()
  {
    if(this.secEjecAgenteDesc == null) return "";
    if(this.secEjecAgenteDesc.equals("null")) return "";
    return this.secEjecAgenteDesc;
  }
  
  public void setSecEjecAgenteDesc(String _secEjecAgenteDesc)
  {
    this.secEjecAgenteDesc = _secEjecAgenteDesc;
    secEjecAgenteDescModified = true;
    secEjecAgenteDescNull = (this.secEjecAgenteDesc == null);
  }
  
  public void setNullSecEjecAgenteDesc()
  {
    this.secEjecAgenteDesc = null;
    secEjecAgenteDescModified = true;
    secEjecAgenteDescNull = true;
  }
  
  public boolean isNullSecEjecAgenteDesc()
  {
    return secEjecAgenteDescNull;
  }
  
  public boolean getSecEjecHecho()
  {
    return this.secEjecHecho;
  }
  
  public void setSecEjecHecho(boolean _secEjecHecho)
  {
    this.secEjecHecho = _secEjecHecho;
    secEjecHechoModified = true;
    secEjecHechoNull = false;
  }
  
  public void setNullSecEjecHecho()
  {
    this.secEjecHecho = false;
    secEjecHechoModified = true;
    secEjecHechoNull = true;
  }
  
  public static double sumSecEjecHecho(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "SEC_EJEC_HECHO");
  }
  
  public boolean isNullSecEjecHecho()
  {
    return secEjecHechoNull;
  }
  
  public Date getSecEjecFechaHecho()
  {
    return this.secEjecFechaHecho;
  }
  
  public void setSecEjecFechaHecho(Date _secEjecFechaHecho)
  {
    this.secEjecFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_secEjecFechaHecho);
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = (this.secEjecFechaHecho == null);
  }
  
  public void setSecEjecFechaHechoExtended(Date _secEjecFechaHecho)
  {
    this.secEjecFechaHecho = _secEjecFechaHecho;
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = (this.secEjecFechaHecho == null);
  }
  
  public void setNullSecEjecFechaHecho()
  {
    this.secEjecFechaHecho = null;
    secEjecFechaHechoModified = true;
    secEjecFechaHechoNull = true;
  }
  
  public boolean isNullSecEjecFechaHecho()
  {
    return secEjecFechaHechoNull;
  }
  
  public String getSecLevAgenteDesc()
  {
    if(this.secLevAgenteDesc == null) return "";
    if(this.secLevAgenteDesc.equals("null")) return "";
    return this.secLevAgenteDesc;
  }
  
  public void setSecLevAgenteDesc(String _secLevAgenteDesc)
  {
    this.secLevAgenteDesc = _secLevAgenteDesc;
    secLevAgenteDescModified = true;
    secLevAgenteDescNull = (this.secLevAgenteDesc == null);
  }
  
  public void setNullSecLevAgenteDesc()
  {
    this.secLevAgenteDesc = null;
    secLevAgenteDescModified = true;
    secLevAgenteDescNull = true;
  }
  
  public boolean isNullSecLevAgenteDesc()
  {
    return secLevAgenteDescNull;
  }
  
  public boolean getSecLevHecho()
  {
    return secLevHecho;
  }
  
  public void setSecLevHecho(boolean _secLevHecho)
  {
    this.secLevHecho = _secLevHecho;
    secLevHechoModified = true;
    secLevHechoNull = false;
  }
  
  public void setNullSecLevHecho()
  {
    this.secLevHecho = false;
    secLevHechoModified = true;
    secLevHechoNull = true;
  }
  
  public static double sumSecLevHecho(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_HECHO");
  }
  
  public boolean isNullSecLevHecho()
  {
    return secLevHechoNull;
  }
  
  public Date getSecLevFechaHecho()
  {
    return secLevFechaHecho;
  }
  
  public void setSecLevFechaHecho(Date _secLevFechaHecho)
  {
    secLevFechaHecho = SQLLanguageHelper.simpleDateWithoutTime(_secLevFechaHecho);
    secLevFechaHechoModified = true;
    secLevFechaHechoNull =secLevFechaHecho == null?true:false;
  }
  
  public void setSecLevFechaHechoExtended(Date _secLevFechaHecho)
  {
    secLevFechaHecho = _secLevFechaHecho;
    secLevFechaHechoModified = true;
    secLevFechaHechoNull =secLevFechaHecho == null?true:false;
  }
  
  public void setNullSecLevFechaHecho()
  {
    secLevFechaHecho = null;
    secLevFechaHechoModified = true;
    secLevFechaHechoNull = true;
  }
  
  public boolean isNullSecLevFechaHecho()
  {
    return secLevFechaHechoNull;
  }
  
  /**
   * Written with an explicit else, but behaves like the other text getters: null and "null" both
   * give an empty string.
   */
  public String getLocation()
  {
    if(location==null)
    {
      return "";
    }
    if(location.equals("null"))
    {
      return "";
    }
    else
    {
      return location;
    }
  }
  
  public void setLocation(String _location)
  {
    this.location = _location;
    locationModified = true;
    locationNull =location == null?true:false;
  }
  
  public void setNullLocation()
  {
    this.location = null;
    locationModified = true;
    locationNull = true;
  }

  public boolean isNullLocation()
  {
    return locationNull;
  }
  
  public boolean getSecEjecIntTag()
  {
    return secEjecIntTag;
  }
  
  public void setSecEjecIntTag(boolean _secEjecIntTag)
  {
    this.secEjecIntTag = _secEjecIntTag;
    secEjecIntTagModified = true;
    secEjecIntTagNull = false;
  }
  
  public void setNullSecEjecIntTag()
  {
    this.secEjecIntTag = false;
    secEjecIntTagModified = true;
    secEjecIntTagNull = true;
  }
  
  public static double sumSecEjecIntTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_EJEC_INT_TAG");
  }
  
  public boolean isNullSecEjecIntTag()
  {
    return secEjecIntTagNull;
  }
  
  public boolean getSecEjecValvTag()
  {
    return secEjecValvTag;
  }
  
  public void setSecEjecValvTag(boolean _secEjecValvTag)
  {
    this.secEjecValvTag = _secEjecValvTag;
    secEjecValvTagModified = true;
    secEjecValvTagNull = false;
  }
  
  public void setNullSecEjecValvTag()
  {
    this.secEjecValvTag = false;
    secEjecValvTagModified = true;
    secEjecValvTagNull = true;
  }
  
  public static double sumSecEjecValvTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_EJEC_VALV_TAG");
  }
  
  public boolean isNullSecEjecValvTag()
  {
    return secEjecValvTagNull;
  }
  
  public boolean getSecLevValvTag()
  {
    return secLevValvTag;
  }
  
  public void setSecLevValvTag(boolean _secLevValvTag)
  {
    this.secLevValvTag = _secLevValvTag;
    secLevValvTagModified = true;
    secLevValvTagNull = false;
  }
  
  public void setNullSecLevValvTag()
  {
    this.secLevValvTag = false;
    secLevValvTagModified = true;
    secLevValvTagNull = true;
  }
  
  public static double sumSecLevValvTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_VALV_TAG");
  }
  
  public boolean isNullSecLevValvTag()
  {
    return secLevValvTagNull;
  }
  
  public boolean getSecLevIntTag()
  {
    return secLevIntTag;
  }
  
  public void setSecLevIntTag(boolean _secLevIntTag)
  {
    this.secLevIntTag = _secLevIntTag;
    secLevIntTagModified = true;
    secLevIntTagNull = false;
  }
  
  public void setNullSecLevIntTag()
  {
    this.secLevIntTag = false;
    secLevIntTagModified = true;
    secLevIntTagNull = true;
  }
  
  public static double sumSecLevIntTag(java.sql.Connection _connection, String _where)
    throws SQLException
  {
    return CenopePtccAccAislamiento.sumByCriteria(_connection, _where, "SEC_LEV_INT_TAG");
  }
  
  public boolean isNullSecLevIntTag()
  {
    return secLevIntTagNull;
  }
  
  /**
   * Builds a detached object with the same values and null state by replaying each field through
   * the matching setter or setNull method. Each field of the copy ends up marked modified, so
   * copy().insert() writes every column. Date fields are shared with the source rather than
   * cloned, because the getters and Extended setters pass the reference through.
   */
  public CenopePtccAccAislamiento copy()
  {
    CenopePtccAccAislamiento newObj = new CenopePtccAccAislamiento();
    // The key is copied too, so inserting the copy without a fresh newId reuses the source's
    // primary key value.
    if (idAccAislamientoNull) newObj.setNullIdAccAislamiento();
    else
    {
      newObj.setIdAccAislamiento(getIdAccAislamiento());
    }
    if (idPermTrabajoNull) newObj.setNullIdPermTrabajo();
    else
    {
      newObj.setIdPermTrabajo(getIdPermTrabajo());
    }
    if (idVersionLaaNull) newObj.setNullIdVersionLaa();
    else
    {
      newObj.setIdVersionLaa(getIdVersionLaa());
    }
    // Text fields are copied through their getters, which turn the literal text "null" into an
    // empty string while leaving the copy's null flag false.
    if (indAccionTarjetaNull) newObj.setNullIndAccionTarjeta();
    else
    {
      newObj.setIndAccionTarjeta(getIndAccionTarjeta());
    }
    if (ordenEjecNull) newObj.setNullOrdenEjec();
    else
    {
      newObj.setOrdenEjec(getOrdenEjec());
    }
    if (numTarjetaNull) newObj.setNullNumTarjeta();
    else
    {
      newObj.setNumTarjeta(getNumTarjeta());
    }
    if (kksNull) newObj.setNullKks();
    else
    {
      newObj.setKks(getKks());
    }
    if (secEjecValvAbNull) newObj.setNullSecEjecValvAb();
    else
    {
      newObj.setSecEjecValvAb(getSecEjecValvAb());
    }
    if (secEjecValvCeNull) newObj.setNullSecEjecValvCe();
    else
    {
      newObj.setSecEjecValvCe(getSecEjecValvCe());
    }
    if (secEjecValvBlNull) newObj.setNullSecEjecValvBl();
    else
    {
      newObj.setSecEjecValvBl(getSecEjecValvBl());
    }
    if (secEjecIntAbNull) newObj.setNullSecEjecIntAb();
    else
    {
      newObj.setSecEjecIntAb(getSecEjecIntAb());
    }
    if (secEjecIntCeNull) newObj.setNullSecEjecIntCe();
    else
    {
      newObj.setSecEjecIntCe(getSecEjecIntCe());
    }
    if (secEjecIntExNull) newObj.setNullSecEjecIntEx();
    else
    {
      newObj.setSecEjecIntEx(getSecEjecIntEx());
    }
    if (secEjecIntPtNull) newObj.setNullSecEjecIntPt();
    else
    {
      newObj.setSecEjecIntPt(getSecEjecIntPt());
    }
    if (secEjecIntBlNull) newObj.setNullSecEjecIntBl();
    else
    {
      newObj.setSecEjecIntBl(getSecEjecIntBl());
    }
    if (secLevValvAbNull) newObj.setNullSecLevValvAb();
    else
    {
      newObj.setSecLevValvAb(getSecLevValvAb());
    }
    if (secLevValvCeNull) newObj.setNullSecLevValvCe();
    else
    {
      newObj.setSecLevValvCe(getSecLevValvCe());
    }
    if (secLevValvBlNull) newObj.setNullSecLevValvBl();
    else
    {
      newObj.setSecLevValvBl(getSecLevValvBl());
    }
    if (secLevIntAbNull) newObj.setNullSecLevIntAb();
    else
    {
      newObj.setSecLevIntAb(getSecLevIntAb());
    }
    if (secLevIntCeNull) newObj.setNullSecLevIntCe();
    else
    {
      newObj.setSecLevIntCe(getSecLevIntCe());
    }
    if (secLevIntExNull) newObj.setNullSecLevIntEx();
    else
    {
      newObj.setSecLevIntEx(getSecLevIntEx());
    }
    if (secLevIntPtNull) newObj.setNullSecLevIntPt();
    else
    {
      newObj.setSecLevIntPt(getSecLevIntPt());
    }
    if (secLevIntBlNull) newObj.setNullSecLevIntBl();
    else
    {
      newObj.setSecLevIntBl(getSecLevIntBl());
    }
    if (observacionesNull) newObj.setNullObservaciones();
    else
    {
      newObj.setObservaciones(getObservaciones());
    }
    if (codUsuActNull) newObj.setNullCodUsuAct();
    else
    {
      newObj.setCodUsuAct(getCodUsuAct());
    }
    // Date fields use the Extended setters, so the value is carried over without passing through
    // SQLLanguageHelper again.
    if (fecHorActNull) newObj.setNullFecHorAct();
    else
    {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    // The version is copied, but insert and insertAll overwrite it with 1; it affects only update
    // or delete on the copy.
    if (optimistLockNull) newObj.setNullOptimistLock();
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (ordenLevNull) newObj.setNullOrdenLev();
    else
    {
      newObj.setOrdenLev(getOrdenLev());
    }
    if (indAutorizadoNull) newObj.setNullIndAutorizado();
    else
    {
      newObj.setIndAutorizado(getIndAutorizado());
    }
    if (otrosEjecNull) newObj.setNullOtrosEjec();
    else
    {
      newObj.setOtrosEjec(getOtrosEjec());
    }
    if (otrosLevNull) newObj.setNullOtrosLev();
    else
    {
      newObj.setOtrosLev(getOtrosLev());
    }
    if (itemFNull) newObj.setNullItemF();
    else
    {
      newObj.setItemF(getItemF());
    }
    if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos();
    else
    {
      newObj.setIdSecuencialElementos(getIdSecuencialElementos());
    }
    if (nomFuncionalNull) newObj.setNullNomFuncional();
    else
    {
      newObj.setNomFuncional(getNomFuncional());
    }
    if (relTarNull) newObj.setNullRelTar();
    else
    {
      newObj.setRelTar(getRelTar());
    }
    if (usuarioModifNull) newObj.setNullUsuarioModif();
    else
    {
      newObj.setUsuarioModif(getUsuarioModif());
    }
    if (candadoNull) newObj.setNullCandado();
    else
    {
      newObj.setCandado(getCandado());
    }
    if (createDateNull) newObj.setNullCreateDate();
    else
    {
      newObj.setCreateDateExtended(getCreateDate());
    }
    if (fronteraNull) newObj.setNullFrontera();
    else
    {
      newObj.setFrontera(getFrontera());
    }
    if (manRealizConsigNull) newObj.setNullManRealizConsig();
    else
    {
      newObj.setManRealizConsig(getManRealizConsig());
    }
    if (fecHorConsigNull) newObj.setNullFecHorConsig();
    else
    {
      newObj.setFecHorConsigExtended(getFecHorConsig());
    }
    if (manRealizDesconsNull) newObj.setNullManRealizDescons();
    else
    {
      newObj.setManRealizDescons(getManRealizDescons());
    }
    if (fecHorDesconsNull) newObj.setNullFecHorDescons();
    else
    {
      newObj.setFecHorDesconsExtended(getFecHorDescons());
    }
    if (indSecConsigNull) newObj.setNullIndSecConsig();
    else
    {
      newObj.setIndSecConsig(getIndSecConsig());
    }
    if (indPosArribaNull) newObj.setNullIndPosArriba();
    else
    {
      newObj.setIndPosArriba(getIndPosArriba());
    }
    if (idAccSubnivelNull) newObj.setNullIdAccSubnivel();
    else
    {
      newObj.setIdAccSubnivel(getIdAccSubnivel());
    }
    if (secEjecAgenteDescNull) newObj.setNullSecEjecAgenteDesc();
    else
    {
      newObj.setSecEjecAgenteDesc(getSecEjecAgenteDesc());
    }
    if (secEjecHechoNull) newObj.setNullSecEjecHecho();
    else
    {
      newObj.setSecEjecHecho(getSecEjecHecho());
    }
    if (secEjecFechaHechoNull) newObj.setNullSecEjecFechaHecho();
    else
    {
      newObj.setSecEjecFechaHechoExtended(getSecEjecFechaHecho());
    }
    
    if (secLevAgenteDescNull) newObj.setNullSecLevAgenteDesc();
    else
    {
      newObj.setSecLevAgenteDesc(getSecLevAgenteDesc());
    }
    if (secLevHechoNull) newObj.setNullSecLevHecho();
    else
    {
      newObj.setSecLevHecho(getSecLevHecho());
    }
    if (secLevFechaHechoNull) newObj.setNullSecLevFechaHecho();
    else
    {
      newObj.setSecLevFechaHechoExtended(getSecLevFechaHecho());
    }
    if (locationNull) newObj.setNullLocation();
    else
    {
      newObj.setLocation(getLocation());
    }
    if (secEjecIntTagNull) newObj.setNullSecEjecIntTag();
    else
    {
      newObj.setSecEjecIntTag(getSecEjecIntTag());
    }
    if (secEjecValvTagNull) newObj.setNullSecEjecValvTag();
    else
    {
      newObj.setSecEjecValvTag(getSecEjecValvTag());
    }
    if (secLevValvTagNull) newObj.setNullSecLevValvTag();
    else
    {
      newObj.setSecLevValvTag(getSecLevValvTag());
    }
    if (secLevIntTagNull) newObj.setNullSecLevIntTag();
    else
    {
      newObj.setSecLevIntTag(getSecLevIntTag());
    }
    return newObj;
  }


  /**
   * Clears every Modified flag. Called after a successful insert, insertAll or update and at the
   * end of loadResultSet. Afterwards update returns true without running any statement until a
   * column setter other than setOptimistLock is called.
   */
  protected void resetModifiedFlags()
  {
    idAccAislamientoModified = false;
    idPermTrabajoModified = false;
    idVersionLaaModified = false;
    indAccionTarjetaModified = false;
    ordenEjecModified = false;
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
    secLevIntAbModified = false;
    secLevIntCeModified = false;
    secLevIntExModified = false;
    secLevIntPtModified = false;
    secLevIntBlModified = false;
    observacionesModified = false;
    codUsuActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
    ordenLevModified = false;
    indAutorizadoModified = false;
    otrosEjecModified = false;
    otrosLevModified = false;
    itemFModified = false;
    idSecuencialElementosModified = false;
    nomFuncionalModified = false;
    relTarModified = false;
    usuarioModifModified = false;
    candadoModified = false;
    createDateModified = false;
    fronteraModified = false;
    manRealizConsigModified = false;
    fecHorConsigModified = false;
    manRealizDesconsModified = false;
    fecHorDesconsModified = false;
    indSecConsigModified = false;
    indPosArribaModified = false;
    idAccSubnivelModified = false;
    secEjecAgenteDescModified = false;
    secEjecHechoModified = false;
    secEjecFechaHechoModified = false;
    secLevAgenteDescModified = false;
    secLevHechoModified = false;
    secLevFechaHechoModified = false;
    locationModified = false;
    secEjecIntTagModified = false;
    secEjecValvTagModified = false;
    secLevValvTagModified = false;
    secLevIntTagModified = false;
  }
  
  /**
   * Marks every column as changed. delete calls it after removing the row, so a later insert on
   * the same object writes all current values, key included.
   */
  protected void setModifiedFlags()
  {
    idAccAislamientoModified = true;
    idPermTrabajoModified = true;
    idVersionLaaModified = true;
    indAccionTarjetaModified = true;
    ordenEjecModified = true;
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
    secLevIntAbModified = true;
    secLevIntCeModified = true;
    secLevIntExModified = true;
    secLevIntPtModified = true;
    secLevIntBlModified = true;
    observacionesModified = true;
    codUsuActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
    ordenLevModified = true;
    indAutorizadoModified = true;
    otrosEjecModified = true;
    otrosLevModified = true;
    itemFModified = true;
    idSecuencialElementosModified = true;
    nomFuncionalModified = true;
    relTarModified = true;
    usuarioModifModified = true;
    candadoModified = true;
    createDateModified = true;
    fronteraModified = true;
    manRealizConsigModified = true;
    fecHorConsigModified = true;
    manRealizDesconsModified = true;
    fecHorDesconsModified = true;
    indSecConsigModified = true;
    indPosArribaModified = true;
    idAccSubnivelModified = true;
    secEjecAgenteDescModified = true;
    secEjecHechoModified = true;
    secEjecFechaHechoModified = true;
    secLevAgenteDescModified = true;
    secLevHechoModified = true;
    secLevFechaHechoModified = true;
    locationModified = true;
    secEjecIntTagModified = true;
    secEjecValvTagModified = true;
    secLevValvTagModified = true;
    secLevIntTagModified = true;
  }

	/**
	 * Inserts the row using only the columns whose Modified flag is set, plus OPTIMIST_LOCK, which
	 * is always added with the value 1. Columns left out of the statement take whatever the table
	 * gives them by default. The column pass and the binding pass test the flags in the same
	 * order, and parameter positions come from counting flagged fields, so the two passes must
	 * stay aligned.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		// Initial capacities only; both buffers grow as needed when many columns are flagged.
		StringBuffer strCampos = new StringBuffer(960);
		StringBuffer strValores = new StringBuffer(171);
		// Separator holder: a space before the first column and a comma afterwards. Example with
		// only ID_ACC_AISLAMIENTO and KKS flagged: the column list becomes '
		// "ID_ACC_AISLAMIENTO","KKS","OPTIMIST_LOCK"' and the values list ' ?,?,?'.
		char cFirstTime = ' ';
		// Each flagged column adds its double-quoted name to strCampos and one placeholder to
		// strValores. The same flag is tested again in the binding pass below, where the same
		// order yields the same parameter index.
		if(idAccAislamientoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_ACC_AISLAMIENTO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_PERM_TRABAJO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idVersionLaaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_VERSION_LAA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indAccionTarjetaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_ACCION_TARJETA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(ordenEjecModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ORDEN_EJEC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(numTarjetaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("NUM_TARJETA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(kksModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("KKS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntExModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_EX");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntPtModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_PT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntAbModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_AB");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntCeModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_CE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntExModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_EX");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntPtModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_PT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntBlModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_BL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(observacionesModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OBSERVACIONES");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(codUsuActModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("COD_USU_ACT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_ACT");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(ordenLevModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ORDEN_LEV");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indAutorizadoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_AUTORIZADO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(otrosEjecModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OTROS_EJEC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(otrosLevModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("OTROS_LEV");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(itemFModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ITEM_F");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idSecuencialElementosModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_SECUENCIAL_ELEMENTOS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(nomFuncionalModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("NOM_FUNCIONAL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(relTarModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("REL_TAR");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(usuarioModifModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("USUARIO_MODIF");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(candadoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("CANDADO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(createDateModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("CREATE_DATE");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fronteraModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FRONTERA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(manRealizConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("MAN_REALIZ_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(manRealizDesconsModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("MAN_REALIZ_DESCONS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(fecHorDesconsModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("FEC_HOR_DESCONS");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indSecConsigModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_SEC_CONSIG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(indPosArribaModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("IND_POS_ARRIBA");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(idAccSubnivelModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("ID_ACC_SUBNIVEL");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecAgenteDescModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_AGENTE_DESC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecFechaHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_FECHA_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevAgenteDescModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_AGENTE_DESC");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevFechaHechoModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_FECHA_HECHO");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(locationModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("LOCATION");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecIntTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_INT_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secEjecValvTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_EJEC_VALV_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevValvTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_VALV_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		if(secLevIntTagModified) {
			strCampos.append(cFirstTime);
			strCampos.append('"');
			strCampos.append("SEC_LEV_INT_TAG");
			strCampos.append('"');
			
			strValores.append(cFirstTime);
			strValores.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is appended unconditionally as the last column, so a new row receives a
		// version. If no other column is flagged, the statement inserts this column alone.
		strCampos.append(cFirstTime);
		strCampos.append('"');
		strCampos.append("OPTIMIST_LOCK");
		strCampos.append('"');
		strValores.append(cFirstTime);
		strValores.append('?');
		cFirstTime = ',';
		
		// Sized from the two lists plus a fixed allowance for the surrounding text; the size is
		// only a hint.
		StringBuffer strSentence = new StringBuffer(51 + strCampos.length() + strValores.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(");
		strSentence.append(strCampos);
		strSentence.append(") VALUES (");
		strSentence.append(strValores);
		strSentence.append(")");
		// ps is closed in finally even when binding or executing throws. iIndex tracks the next
		// JDBC parameter position, starting at 1 and advancing only for flagged columns.
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding pass: mirrors the column pass. A flagged field that is NULL is still bound,
			// with setNull, so the number of bound values matches the number of placeholders.
			if(idAccAislamientoModified) {
				if(idAccAislamientoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idAccAislamiento);
				}
				iIndex++;
			}
			if(idPermTrabajoModified) {
				if(idPermTrabajoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idPermTrabajo);
				}
				iIndex++;
			}
			if(idVersionLaaModified) {
				if(idVersionLaaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idVersionLaa);
				}
				iIndex++;
			}
			// Text columns bind the raw field, not the getter, so a stored "null" text is written
			// as that text. NULL is sent as Types.VARCHAR.
			if(indAccionTarjetaModified) {
				if(indAccionTarjetaNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,indAccionTarjeta);
				}
				iIndex++;
			}
			if(ordenEjecModified) {
				if(ordenEjecNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,ordenEjec);
				}
				iIndex++;
			}
			if(numTarjetaModified) {
				if(numTarjetaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,numTarjeta);
				}
				iIndex++;
			}
			if(kksModified) {
				if(kksNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,kks);
				}
				iIndex++;
			}
			// Boolean columns are written as integers: 1 for true, 0 for false, and NULL of type
			// NUMERIC when the null flag is set.
			if(secEjecValvAbModified) {
				if(secEjecValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvCeModified) {
				if(secEjecValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvBlModified) {
				if(secEjecValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntAbModified) {
				if(secEjecIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntCeModified) {
				if(secEjecIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntExModified) {
				if(secEjecIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntEx){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntPtModified) {
				if(secEjecIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntPt){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecIntBlModified) {
				if(secEjecIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvAbModified) {
				if(secLevValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvCeModified) {
				if(secLevValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvBlModified) {
				if(secLevValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntAbModified) {
				if(secLevIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntAb){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntCeModified) {
				if(secLevIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntCe){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntExModified) {
				if(secLevIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntEx){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntPtModified) {
				if(secLevIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntPt){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntBlModified) {
				if(secLevIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntBl){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(observacionesModified) {
				if(observacionesNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,observaciones);
				}
				iIndex++;
			}
			if(codUsuActModified) {
				if(codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,codUsuAct);
				}
				iIndex++;
			}
			// Dates are sent as Timestamps built from the stored milliseconds, while NULL is bound
			// with Types.DATE.
			if(fecHorActModified) {
				if(fecHorActNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(ordenLevModified) {
				if(ordenLevNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,ordenLev);
				}
				iIndex++;
			}
			if(indAutorizadoModified) {
				if(indAutorizadoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indAutorizado){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(otrosEjecModified) {
				if(otrosEjecNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,otrosEjec);
				}
				iIndex++;
			}
			if(otrosLevModified) {
				if(otrosLevNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,otrosLev);
				}
				iIndex++;
			}
			if(itemFModified) {
				if(itemFNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,itemF);
				}
				iIndex++;
			}
			if(idSecuencialElementosModified) {
				if(idSecuencialElementosNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if(nomFuncionalModified) {
				if(nomFuncionalNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,nomFuncional);
				}
				iIndex++;
			}
			if(relTarModified) {
				if(relTarNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,relTar);
				}
				iIndex++;
			}
			if(usuarioModifModified) {
				if(usuarioModifNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,usuarioModif);
				}
				iIndex++;
			}
			if(candadoModified) {
				if(candadoNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,candado);
				}
				iIndex++;
			}
			if(createDateModified) {
				if(createDateNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if(fronteraModified) {
				if(fronteraNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(frontera){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(manRealizConsigModified) {
				if(manRealizConsigNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(manRealizConsig){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(fecHorConsigModified) {
				if(fecHorConsigNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
				}
				iIndex++;
			}
			if(manRealizDesconsModified) {
				if(manRealizDesconsNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(manRealizDescons){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(fecHorDesconsModified) {
				if(fecHorDesconsNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
				}
				iIndex++;
			}
			if(indSecConsigModified) {
				if(indSecConsigNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indSecConsig){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(indPosArribaModified) {
				if(indPosArribaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(indPosArriba){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(idAccSubnivelModified) {
				if(idAccSubnivelNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idAccSubnivel);
				}
				iIndex++;
			}
			if(secEjecAgenteDescModified) {
				if(secEjecAgenteDescNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,secEjecAgenteDesc);
				}
				iIndex++;
			}
			if(secEjecHechoModified) {
				if(secEjecHechoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecHecho){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecFechaHechoModified) {
				if(secEjecFechaHechoNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(secEjecFechaHecho.getTime()));
				}
				iIndex++;
			}
			if(secLevAgenteDescModified) {
				if(secLevAgenteDescNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,secLevAgenteDesc);
				}
				iIndex++;
			}
			if(secLevHechoModified) {
				if(secLevHechoNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevHecho){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevFechaHechoModified) {
				if(secLevFechaHechoNull){
					ps.setNull(iIndex, Types.DATE);
				}else{
					ps.setTimestamp(iIndex, new Timestamp(secLevFechaHecho.getTime()));
				}
				iIndex++;
			}
			if(locationModified) {
				if(locationNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}else{
					ps.setString(iIndex,location);
				}
				iIndex++;
			}
			if(secEjecIntTagModified) {
				if(secEjecIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecIntTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secEjecValvTagModified) {
				if(secEjecValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secEjecValvTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevValvTagModified) {
				if(secLevValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevValvTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if(secLevIntTagModified) {
				if(secLevIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}else{
					if(secLevIntTag){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			
			// The version placeholder is the last one, at the index left after all flagged
			// columns. In the two-column example above it is position 3.
			ps.setLong(iIndex,1L);
			// The in-memory version is set to 1 before the statement runs. If executeUpdate
			// throws, the object already reports 1 while its Modified flags are still set.
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally{
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after a successful execute. On an exception they stay set, so the
		// same fields are written again on a retry.
		resetModifiedFlags();
		// The result is true whenever the method returns; failures surface as SQLException
		// instead.
		return true;
	}
/**
 * Inserts every column regardless of the Modified flags, binding each field's value or NULL in the
 * fixed column order of the statement, with OPTIMIST_LOCK forced to 1. Unlike insert, fields never
 * touched on this object are written too, as NULL, instead of being left out of the statement.
 */
public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    // Positions advance with iIndex++ inside each call, so the order of the blocks below must
    // match the column list in the statement text.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(ID_ACC_AISLAMIENTO,ID_PERM_TRABAJO,ID_VERSION_LAA,IND_ACCION_TARJETA,ORDEN_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,SEC_LEV_INT_PT,SEC_LEV_INT_BL,OBSERVACIONES,COD_USU_ACT,FEC_HOR_ACT,ORDEN_LEV,IND_AUTORIZADO,OTROS_EJEC,OTROS_LEV,ITEM_F,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,REL_TAR,USUARIO_MODIF,CANDADO,CREATE_DATE,FRONTERA,MAN_REALIZ_CONSIG,FEC_HOR_CONSIG,MAN_REALIZ_DESCONS,FEC_HOR_DESCONS,IND_SEC_CONSIG,IND_POS_ARRIBA,ID_ACC_SUBNIVEL,SEC_EJEC_AGENTE_DESC,SEC_EJEC_HECHO,SEC_EJEC_FECHA_HECHO,SEC_LEV_AGENTE_DESC,SEC_LEV_HECHO,SEC_LEV_FECHA_HECHO,LOCATION,SEC_EJEC_INT_TAG,SEC_EJEC_VALV_TAG,SEC_LEV_VALV_TAG,SEC_LEV_INT_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      // The first binding is the key; a NULL key is sent as SQL NULL rather than 0.
      if (idAccAislamientoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idAccAislamiento);
      }
      if (idPermTrabajoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idPermTrabajo);
      }
      if (idVersionLaaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idVersionLaa);
      }
      if (indAccionTarjetaNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, indAccionTarjeta);
      }
      if (ordenEjecNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, ordenEjec);
      }
      if (numTarjetaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, numTarjeta);
      }
      if (kksNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, kks);
      }
      // Booleans use the ternary form here, with the same 1/0 encoding as insert.
      if (secEjecValvAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvAb) ? 1:0);
      }
      if (secEjecValvCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvCe) ? 1:0);
      }
      if (secEjecValvBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvBl) ? 1:0);
      }
      if (secEjecIntAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntAb) ? 1:0);
      }
      if (secEjecIntCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntCe) ? 1:0);
      }
      if (secEjecIntExNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntEx) ? 1:0);
      }
      if (secEjecIntPtNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntPt) ? 1:0);
      }
      if (secEjecIntBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntBl) ? 1:0);
      }
      if (secLevValvAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvAb) ? 1:0);
      }
      if (secLevValvCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvCe) ? 1:0);
      }
      if (secLevValvBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvBl) ? 1:0);
      }
      if (secLevIntAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntAb) ? 1:0);
      }
      if (secLevIntCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntCe) ? 1:0);
      }
      if (secLevIntExNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntEx) ? 1:0);
      }
      if (secLevIntPtNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntPt) ? 1:0);
      }
      if (secLevIntBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntBl) ? 1:0);
      }
      if (observacionesNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, observaciones);
      }
      if (codUsuActNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, codUsuAct);
      }
      // The null flag is checked first; it is false only when the field holds a Date, so getTime()
      // has a value to read.
      if (fecHorActNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      if (ordenLevNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, ordenLev);
      }
      if (indAutorizadoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indAutorizado) ? 1:0);
      }
      if (otrosEjecNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, otrosEjec);
      }
      if (otrosLevNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, otrosLev);
      }
      if (itemFNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, itemF);
      }
      if (idSecuencialElementosNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idSecuencialElementos);
      }
      if (nomFuncionalNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, nomFuncional);
      }
      if (relTarNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, relTar);
      }
      if (usuarioModifNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, usuarioModif);
      }
      if (candadoNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, candado);
      }
      if (createDateNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
      }
      if (fronteraNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (frontera) ? 1:0);
      }
      if (manRealizConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (manRealizConsig) ? 1:0);
      }
      if (fecHorConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorConsig.getTime()));
      }
      if (manRealizDesconsNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (manRealizDescons) ? 1:0);
      }
      if (fecHorDesconsNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorDescons.getTime()));
      }
      if (indSecConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indSecConsig) ? 1:0);
      }
      if (indPosArribaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indPosArriba) ? 1:0);
      }
      if (idAccSubnivelNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idAccSubnivel);
      }
      if (secEjecAgenteDescNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, secEjecAgenteDesc);
      }
      if (secEjecHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecHecho) ? 1:0);
      }
      if (secEjecFechaHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(secEjecFechaHecho.getTime()));
      }
      if (secLevAgenteDescNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, secLevAgenteDesc);
      }
      if (secLevHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevHecho) ? 1:0);
      }
      if (secLevFechaHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(secLevFechaHecho.getTime()));
      }
      if (locationNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, location);
      }
      if (secEjecIntTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntTag) ? 1:0);
      }
      if (secEjecValvTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvTag) ? 1:0);
      }
      if (secLevValvTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvTag) ? 1:0);
      }
      if (secLevIntTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntTag) ? 1:0);
      }
      // a new row starts with optimistic lock version 1
      ps.setLong(iIndex++,1 );
      // Recorded before execution, as in insert, so the next update or delete on this object
      // requires OPTIMIST_LOCK=1.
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
     * Writes the flagged columns with an optimistic-lock check. The SET list holds each flagged
     * column plus the next version, and the WHERE clause requires both the key and the version
     * this object holds. When no column other than the version is flagged, it returns true without
     * contacting the database. A zero row count means the key is absent or OPTIMIST_LOCK no longer
     * equals the held value, and is reported as GcgcCorruptedRegisterException.
     */
    public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException {
        // Sizing hint only; the buffer grows as needed.
        StringBuffer str = new StringBuffer(1074);
        // The separator starts as a space and becomes a comma after the first column, as in
        // insert.
        char separator = ' ';
        // Tracks whether any data column was flagged. The version column is appended regardless
        // but does not count toward this.
        boolean modified = false;
        // The next version to write; it is recomputed from optimistLock just before binding.
        long optimistLockValue = 1;
        
        // Each flagged column adds "NAME=?". For example, with only KKS flagged, str ends up as '
        // KKS=?,OPTIMIST_LOCK=?'.
        if (idAccAislamientoModified) {
            str.append(separator);
            str.append("ID_ACC_AISLAMIENTO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idPermTrabajoModified) {
            str.append(separator);
            str.append("ID_PERM_TRABAJO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idVersionLaaModified) {
            str.append(separator);
            str.append("ID_VERSION_LAA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indAccionTarjetaModified) {
            str.append(separator);
            str.append("IND_ACCION_TARJETA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (ordenEjecModified) {
            str.append(separator);
            str.append("ORDEN_EJEC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (numTarjetaModified) {
            str.append(separator);
            str.append("NUM_TARJETA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (kksModified) {
            str.append(separator);
            str.append("KKS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvAbModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvCeModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvBlModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntAbModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntCeModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntExModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_EX");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntPtModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_PT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntBlModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvAbModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvCeModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvBlModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntAbModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntCeModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntExModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_EX");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntPtModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_PT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntBlModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (observacionesModified) {
            str.append(separator);
            str.append("OBSERVACIONES");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (codUsuActModified) {
            str.append(separator);
            str.append("COD_USU_ACT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorActModified) {
            str.append(separator);
            str.append("FEC_HOR_ACT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (ordenLevModified) {
            str.append(separator);
            str.append("ORDEN_LEV");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indAutorizadoModified) {
            str.append(separator);
            str.append("IND_AUTORIZADO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (otrosEjecModified) {
            str.append(separator);
            str.append("OTROS_EJEC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (otrosLevModified) {
            str.append(separator);
            str.append("OTROS_LEV");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (itemFModified) {
            str.append(separator);
            str.append("ITEM_F");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idSecuencialElementosModified) {
            str.append(separator);
            str.append("ID_SECUENCIAL_ELEMENTOS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (nomFuncionalModified) {
            str.append(separator);
            str.append("NOM_FUNCIONAL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (relTarModified) {
            str.append(separator);
            str.append("REL_TAR");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (usuarioModifModified) {
            str.append(separator);
            str.append("USUARIO_MODIF");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (candadoModified) {
            str.append(separator);
            str.append("CANDADO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (createDateModified) {
            str.append(separator);
            str.append("CREATE_DATE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fronteraModified) {
            str.append(separator);
            str.append("FRONTERA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (manRealizConsigModified) {
            str.append(separator);
            str.append("MAN_REALIZ_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorConsigModified) {
            str.append(separator);
            str.append("FEC_HOR_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (manRealizDesconsModified) {
            str.append(separator);
            str.append("MAN_REALIZ_DESCONS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorDesconsModified) {
            str.append(separator);
            str.append("FEC_HOR_DESCONS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indSecConsigModified) {
            str.append(separator);
            str.append("IND_SEC_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indPosArribaModified) {
            str.append(separator);
            str.append("IND_POS_ARRIBA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idAccSubnivelModified) {
            str.append(separator);
            str.append("ID_ACC_SUBNIVEL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecAgenteDescModified) {
            str.append(separator);
            str.append("SEC_EJEC_AGENTE_DESC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecHechoModified) {
            str.append(separator);
            str.append("SEC_EJEC_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecFechaHechoModified) {
            str.append(separator);
            str.append("SEC_EJEC_FECHA_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevAgenteDescModified) {
            str.append(separator);
            str.append("SEC_LEV_AGENTE_DESC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevHechoModified) {
            str.append(separator);
            str.append("SEC_LEV_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevFechaHechoModified) {
            str.append(separator);
            str.append("SEC_LEV_FECHA_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (locationModified) {
            str.append(separator);
            str.append("LOCATION");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntTagModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvTagModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvTagModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntTagModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        // OPTIMIST_LOCK=? is appended last in every case, so the new version is the final SET
        // parameter and comes before the two WHERE parameters.
        str.append(separator);
        str.append("OPTIMIST_LOCK");
        str.append("=?");
        
        // With nothing flagged, no statement is built and the held version stays unchanged.
        if (modified) {
            StringBuffer strSentence = new StringBuffer(86 + str.length());
            // Example result with only KKS flagged: UPDATE CENOPE_PTCC_ACC_AISLAMIENTO SET
            // KKS=?,OPTIMIST_LOCK=? WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?
            strSentence.append("UPDATE " + "CENOPE_PTCC_ACC_AISLAMIENTO" + " SET ");
            strSentence.append(str);
            strSentence.append(" WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?");
            // psUpdate is closed in finally whether or not the execute or the row-count check
            // throws.
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = connection.prepareStatement(strSentence.toString());
                
                // Binding order must follow the SET list built above. Each flagged field takes the
                // next index whether a value or NULL is bound.
                if (idAccAislamientoModified) {
                    if (idAccAislamientoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idAccAislamiento);
                    }
                    iIndex++;
                }
                
                if (idPermTrabajoModified) {
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    }
                    iIndex++;
                }
                
                if (idVersionLaaModified) {
                    if (idVersionLaaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idVersionLaa);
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
                
                if (ordenEjecModified) {
                    if (ordenEjecNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, ordenEjec);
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
                
                // Boolean columns bind 1 or 0, or NULL typed NUMERIC when the null flag is set.
                if (secEjecValvAbModified) {
                    if (secEjecValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvCeModified) {
                    if (secEjecValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvBlModified) {
                    if (secEjecValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntAbModified) {
                    if (secEjecIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntCeModified) {
                    if (secEjecIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntExModified) {
                    if (secEjecIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntEx) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntPtModified) {
                    if (secEjecIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntPt) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntBlModified) {
                    if (secEjecIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvAbModified) {
                    if (secLevValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvCeModified) {
                    if (secLevValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvBlModified) {
                    if (secLevValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntAbModified) {
                    if (secLevIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntCeModified) {
                    if (secLevIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntExModified) {
                    if (secLevIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntEx) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntPtModified) {
                    if (secLevIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntPt) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntBlModified) {
                    if (secLevIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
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
                
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                
                // Date columns bind a Timestamp carrying the stored milliseconds; NULL is typed
                // DATE.
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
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
                    } else {
                        if (indAutorizado) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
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
                
                if (usuarioModifModified) {
                    if (usuarioModifNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, usuarioModif);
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
                
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                
                if (fronteraModified) {
                    if (fronteraNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (frontera) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (manRealizConsigModified) {
                    if (manRealizConsigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (manRealizConsig) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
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
                    } else {
                        if (manRealizDescons) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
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
                    } else {
                        if (indSecConsig) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (indPosArribaModified) {
                    if (indPosArribaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (indPosArriba) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (idAccSubnivelModified) {
                    if (idAccSubnivelNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idAccSubnivel);
                    }
                    iIndex++;
                }
                
                if (secEjecAgenteDescModified) {
                    if (secEjecAgenteDescNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, secEjecAgenteDesc);
                    }
                    iIndex++;
                }
                
                if (secEjecHechoModified) {
                    if (secEjecHechoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecHecho) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecFechaHechoModified) {
                    if (secEjecFechaHechoNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(secEjecFechaHecho.getTime()));
                    }
                    iIndex++;
                }
                
                if (secLevAgenteDescModified) {
                    if (secLevAgenteDescNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, secLevAgenteDesc);
                    }
                    iIndex++;
                }
                
                if (secLevHechoModified) {
                    if (secLevHechoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevHecho) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevFechaHechoModified) {
                    if (secLevFechaHechoNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(secLevFechaHecho.getTime()));
                    }
                    iIndex++;
                }
                
                if (locationModified) {
                    if (locationNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, location);
                    }
                    iIndex++;
                }
                
                if (secEjecIntTagModified) {
                    if (secEjecIntTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvTagModified) {
                    if (secEjecValvTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvTagModified) {
                    if (secLevValvTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntTagModified) {
                    if (secLevIntTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                // the lock counter wraps back to 1 after 99
                if (this.optimistLock < 99) {
                    // Example: a held version of 5 writes 6, and 98 writes 99. Values below 99,
                    // including 0 or negatives set by hand, are simply incremented.
                    optimistLockValue = optimistLock + 1;
                } else {
                    // A held version of 99, or anything larger set by hand, is replaced by 1.
                    optimistLockValue = 1;
                }
                // The new version goes in the last SET position; in the KKS-only example that is
                // index 2.
                psUpdate.setLong(iIndex, optimistLockValue);
                iIndex++;
                // The WHERE key is the current field value, which reflects any setIdAccAislamiento
                // call made on this object.
                psUpdate.setLong(iIndex, this.idAccAislamiento);
                iIndex++;
                // The version the object holds must still equal the stored one. In the KKS
                // example, index 4 receives the old value, say 5, while index 2 received 6.
                psUpdate.setLong(iIndex, this.optimistLock);
                int nRowCount = psUpdate.executeUpdate();
                // Zero rows covers both a missing key and a version mismatch. Throwing here skips
                // the assignments below, so this object's version and Modified flags are left as
                // they were.
                if (nRowCount == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PTCC_ACC_AISLAMIENTO");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object adopts the new version only after a successful execute, so the next
            // update or delete matches what the database now holds.
            setOptimistLock(optimistLockValue);
            resetModifiedFlags();
            return true;
        } else {
            // Nothing was flagged: reported as success although no statement ran.
            return true;
        }
    }

	/** Deletes this record, checking the optimistic lock value.
	*@return <code>true</code> if the register is deleted from DB.
	*/
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		// Deletes with a single statement keyed on the object's primary key and held version; no
		// other columns are involved.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Uses the key and version currently held by the object, so a delete after a
			// successful update uses the version that update stored.
			ps = _connection.prepareStatement( "DELETE FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idAccAislamiento);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// No matching row, whether the key is gone or the version differs, raises
			// GcgcCorruptedRegisterException with the same message text update uses.
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_ACC_AISLAMIENTO");
		} finally {
			if(ps != null)
				ps.close();
		}
		// After deletion every column is marked modified. Calling insert on this object then
		// writes all its current values, key included, back as a new row with version 1.
		setModifiedFlags();
		return true;
	}

	/**
	 * Loads one row by primary key into a new object, or returns null when no row has that key.
	 * The returned object has no Modified flags set, because loadResultSet clears them.
	 */
	public static CenopePtccAccAislamiento read(Connection _connection, long _idAccAislamiento) throws java.sql.SQLException
	{
		// Starts from a fresh object; the reference is replaced by null when the key is not found.
		CenopePtccAccAislamiento refCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=?");
		ps.setLong(iIndex, _idAccAislamiento);
		iIndex++;
		ResultSet rs = ps.executeQuery(); 
		// Only the first matching row is read.
		if(rs.next())
			refCenopePtccAccAislamiento.loadResultSet(rs);
		else
			refCenopePtccAccAislamiento = null;
			
		// Under JDBC rules, closing the statement also closes its open ResultSet.
		ps.close();
		return refCenopePtccAccAislamiento;
	}

	/** Loads the values of the current row of the resultSet into this instance.
	*@param _rs The resultset to load
	*/
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		// Each getter is followed immediately by wasNull, which reports on the last column read.
		// Inserting another read between a pair would make the flag describe the wrong column.
		this.idAccAislamiento = _rs.getLong("ID_ACC_AISLAMIENTO");
		idAccAislamientoNull = _rs.wasNull();
		this.idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		this.idVersionLaa = _rs.getLong("ID_VERSION_LAA");
		idVersionLaaNull = _rs.wasNull();
		this.indAccionTarjeta = _rs.getString("IND_ACCION_TARJETA");
		indAccionTarjetaNull = _rs.wasNull();
		this.ordenEjec = _rs.getLong("ORDEN_EJEC");
		ordenEjecNull = _rs.wasNull();
		this.numTarjeta = _rs.getLong("NUM_TARJETA");
		numTarjetaNull = _rs.wasNull();
		this.kks = _rs.getString("KKS");
		kksNull = _rs.wasNull();
		// getBoolean maps the 1 this class writes to true and 0 to false; NULL yields false, with
		// wasNull returning true.
		this.secEjecValvAb = _rs.getBoolean("SEC_EJEC_VALV_AB");
		secEjecValvAbNull = _rs.wasNull();
		this.secEjecValvCe = _rs.getBoolean("SEC_EJEC_VALV_CE");
		secEjecValvCeNull = _rs.wasNull();
		this.secEjecValvBl = _rs.getBoolean("SEC_EJEC_VALV_BL");
		secEjecValvBlNull = _rs.wasNull();
		this.secEjecIntAb = _rs.getBoolean("SEC_EJEC_INT_AB");
		secEjecIntAbNull = _rs.wasNull();
		this.secEjecIntCe = _rs.getBoolean("SEC_EJEC_INT_CE");
		secEjecIntCeNull = _rs.wasNull();
		this.secEjecIntEx = _rs.getBoolean("SEC_EJEC_INT_EX");
		secEjecIntExNull = _rs.wasNull();
		this.secEjecIntPt = _rs.getBoolean("SEC_EJEC_INT_PT");
		secEjecIntPtNull = _rs.wasNull();
		this.secEjecIntBl = _rs.getBoolean("SEC_EJEC_INT_BL");
		secEjecIntBlNull = _rs.wasNull();
		this.secLevValvAb = _rs.getBoolean("SEC_LEV_VALV_AB");
		secLevValvAbNull = _rs.wasNull();
		this.secLevValvCe = _rs.getBoolean("SEC_LEV_VALV_CE");
		secLevValvCeNull = _rs.wasNull();
		this.secLevValvBl = _rs.getBoolean("SEC_LEV_VALV_BL");
		secLevValvBlNull = _rs.wasNull();
		this.secLevIntAb = _rs.getBoolean("SEC_LEV_INT_AB");
		secLevIntAbNull = _rs.wasNull();
		this.secLevIntCe = _rs.getBoolean("SEC_LEV_INT_CE");
		secLevIntCeNull = _rs.wasNull();
		this.secLevIntEx = _rs.getBoolean("SEC_LEV_INT_EX");
		secLevIntExNull = _rs.wasNull();
		this.secLevIntPt = _rs.getBoolean("SEC_LEV_INT_PT");
		secLevIntPtNull = _rs.wasNull();
		this.secLevIntBl = _rs.getBoolean("SEC_LEV_INT_BL");
		secLevIntBlNull = _rs.wasNull();
		this.observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		this.codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		// Date columns are read twice: once to test for null and once to copy the value into a new
		// java.sql.Date from its milliseconds.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		// wasNull here refers to the second getDate call when a value is present, or to the first
		// when it is absent; either way it describes this column.
		fecHorActNull = _rs.wasNull();
		// The version is loaded like any numeric column, giving update and delete the value they
		// must match.
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		this.ordenLev = _rs.getLong("ORDEN_LEV");
		ordenLevNull = _rs.wasNull();
		this.indAutorizado = _rs.getBoolean("IND_AUTORIZADO");
		indAutorizadoNull = _rs.wasNull();
		this.otrosEjec = _rs.getString("OTROS_EJEC");
		otrosEjecNull = _rs.wasNull();
		this.otrosLev = _rs.getString("OTROS_LEV");
		otrosLevNull = _rs.wasNull();
		this.itemF = _rs.getString("ITEM_F");
		itemFNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		this.nomFuncional = _rs.getString("NOM_FUNCIONAL");
		nomFuncionalNull = _rs.wasNull();
		this.relTar = _rs.getLong("REL_TAR");
		relTarNull = _rs.wasNull();
		this.usuarioModif = _rs.getString("USUARIO_MODIF");
		usuarioModifNull = _rs.wasNull();
		this.candado = _rs.getString("CANDADO");
		candadoNull = _rs.wasNull();
		if(_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		createDateNull = _rs.wasNull();
		this.frontera = _rs.getBoolean("FRONTERA");
		fronteraNull = _rs.wasNull();
		this.manRealizConsig = _rs.getBoolean("MAN_REALIZ_CONSIG");
		manRealizConsigNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CONSIG") != null)
			this.fecHorConsig = new Date(_rs.getDate("FEC_HOR_CONSIG").getTime());
		else
			this.fecHorConsig = null;
		fecHorConsigNull = _rs.wasNull();
		this.manRealizDescons = _rs.getBoolean("MAN_REALIZ_DESCONS");
		manRealizDesconsNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_DESCONS") != null)
			this.fecHorDescons = new Date(_rs.getDate("FEC_HOR_DESCONS").getTime());
		else
			this.fecHorDescons = null;
		fecHorDesconsNull = _rs.wasNull();
		this.indSecConsig = _rs.getBoolean("IND_SEC_CONSIG");
		indSecConsigNull = _rs.wasNull();
		this.indPosArriba = _rs.getBoolean("IND_POS_ARRIBA");
		indPosArribaNull = _rs.wasNull();
		this.idAccSubnivel = _rs.getLong("ID_ACC_SUBNIVEL");
		idAccSubnivelNull = _rs.wasNull();
		this.secEjecAgenteDesc = _rs.getString("SEC_EJEC_AGENTE_DESC");
		secEjecAgenteDescNull = _rs.wasNull();
		this.secEjecHecho = _rs.getBoolean("SEC_EJEC_HECHO");
		secEjecHechoNull = _rs.wasNull();
		if(_rs.getDate("SEC_EJEC_FECHA_HECHO") != null)
			this.secEjecFechaHecho = new Date(_rs.getDate("SEC_EJEC_FECHA_HECHO").getTime());
		else
			this.secEjecFechaHecho = null;
		secEjecFechaHechoNull = _rs.wasNull();
		this.secLevAgenteDesc = _rs.getString("SEC_LEV_AGENTE_DESC");
		secLevAgenteDescNull = _rs.wasNull();
		this.secLevHecho = _rs.getBoolean("SEC_LEV_HECHO");
		secLevHechoNull = _rs.wasNull();
		if(_rs.getDate("SEC_LEV_FECHA_HECHO") != null)
			this.secLevFechaHecho = new Date(_rs.getDate("SEC_LEV_FECHA_HECHO").getTime());
		else
			this.secLevFechaHecho = null;
		secLevFechaHechoNull = _rs.wasNull();
		this.location = _rs.getString("LOCATION");
		locationNull = _rs.wasNull();
		this.secEjecIntTag = _rs.getBoolean("SEC_EJEC_INT_TAG");
		secEjecIntTagNull = _rs.wasNull();
		this.secEjecValvTag = _rs.getBoolean("SEC_EJEC_VALV_TAG");
		secEjecValvTagNull = _rs.wasNull();
		this.secLevValvTag = _rs.getBoolean("SEC_LEV_VALV_TAG");
		secLevValvTagNull = _rs.wasNull();
		this.secLevIntTag = _rs.getBoolean("SEC_LEV_INT_TAG");
		secLevIntTagNull = _rs.wasNull();
		// Flags are cleared last, so a freshly loaded object writes nothing on update until a
		// setter runs, while the null flags keep what the row held.
		resetModifiedFlags();
	}

	
	/**
	 * Runs a SELECT of all columns with caller-supplied condition and ordering text, and returns a
	 * raw Vector holding one loaded object per row, in result order.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		// The WHERE text is appended as written, so it has to be valid SQL for this table; null or
		// blank text selects every row. Example: _where "ID_PERM_TRABAJO=7" and _sort "ORDEN_EJEC"
		// produce SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO=7  ORDER BY
		// ORDEN_EJEC.
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		// The sort text is likewise appended as given; a null or blank value adds no ORDER BY,
		// leaving the order to the database.
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY "+_sort+" ";
		
		// A plain Statement is used because the caller's text is part of the query rather than a
		// bound parameter.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		Vector<CenopePtccAccAislamiento> myCenopePtccAccAislamientoes = new Vector<CenopePtccAccAislamiento>();
		// All rows are loaded before returning. searchIterator instead loads one object per next()
		// call.
		while(ls_rs.next()) {
			CenopePtccAccAislamiento myCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
			myCenopePtccAccAislamiento.loadResultSet(ls_rs);
			myCenopePtccAccAislamientoes.addElement(myCenopePtccAccAislamiento);
		}
		// The result set and statement are closed here, so the returned objects no longer depend
		// on the connection.
		ls_rs.close();
		myStatement.close();
		return myCenopePtccAccAislamientoes;
	}
	

	/** Executes a query an returns the resulting iterator.
	*@param _connection The Connection to ude in the query.
	*@param _where The condition to query records.
	*@param _sort The sort order of the records.
	*@return isf.persistence.ISQLIterator The iterator that returns the CENOPE_PTCC_ACC_AISLAMIENTO instances.
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		// Builds the same query text as search, with the same handling of null or blank _where and
		// _sort.
		String query = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY "+_sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		// The statement stays open and is handed over with the result set to the returned
		// iterator. The caller has to call close() on the iterator to release both.
		ISQLIterator itCenopePtccAccAislamientoes = new SQLIterator(ls_rs);
		return itCenopePtccAccAislamientoes;
	}
	
	/**
	 * Counts the number of records in the persistence system that satisfy the provided <code>_where</code> condition.<br>
	 * When a <code>null</code> is provided instead of a <code>_where</code> condition, this method returns the number of records in the storing entity.
	 **/
	public static long countByCriteria(Connection _connection, String _where)
	throws java.sql.SQLException
	{
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		Statement myStatement	= _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row even when nothing matches, so next() is not checked and
		// the count is 0 in that case.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	
	
	/**
	 * Shared by the public sum helpers, each of which fixes the column name; only _where comes
	 * from their callers.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException
	{
		double ld_sumatory = 0;
		// The column name is placed straight into the text, e.g. SELECT SUM(ORDEN_EJEC) AS
		// SUMATORY FROM CENOPE_PTCC_ACC_AISLAMIENTO.
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		Statement myStatement	= _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows, or over only NULLs, gives SQL NULL, which getDouble returns as 0.0. An
		// empty match therefore looks the same as a real total of zero.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	
	/**
	 * Runs the SQL provided function in the entity identified by <code>_where</code> parameter.
	 * @param _connection	JDBC connection with the database.
	 * @param _where		Criterion for searching data in the table.
	 * @param _columnName	Name of the column in which the function will be applied.
	 * @param _function		Function name. (e.g. <code>MAX</code>)
	 * @return				Instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
	 * @throws java.sql.SQLException	Errors in the DB level.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws java.sql.SQLException
	{	
		// The function and column names are placed into the query text: _function "MAX" and
		// _columnName "ORDEN_EJEC" give SELECT MAX(ORDEN_EJEC) AS CALCULATION FROM
		// CENOPE_PTCC_ACC_AISLAMIENTO, with any WHERE text after it.
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";			
		Statement		myStatement = _connection.createStatement();
		ResultSet		ls_rs		= myStatement.executeQuery(query);
		Object		obj_result	= null;
		// An aggregate query returns one row, so the result is null when the aggregate itself is
		// NULL, such as MAX over no matching rows.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results that arrive as BigDecimal become Double, and Timestamps become
			// java.sql.Date, so callers can cast to those two types. Any other type is passed
			// through as the driver returns it.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();			
		return obj_result;
	}
	
		/**
		 * Grabs the highest value in a column.
		 *	@param _connection	JDBC connection with the database.
		 *	@param _where		Criterion for searching data in the table.
		 *	@param _columnName	Name of the column in which the <code>MAX</code> function will be applied.
		 *	@return				The instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
		 *	@throws java.sql.SQLException	Errors in the DB level.
		 */
		public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
		{
			// MAX with the conversions of functionByCriteria. For instance, passing OPTIMIST_LOCK
			// returns the highest stored version, as a Double when the driver reports it as
			// BigDecimal.
			return functionByCriteria(_connection, _where, _columnName, "MAX");
		}
	

	/**
	 * Grabs the lowest value in a column.
	 *	@param _connection	JDBC connection with the database.
	 *	@param _where		Criterion for searching data in the table.
	 *	@param _columnName	Name of the column in which the <code>MIN</code> function will be applied.
	 *	@return				The instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
	 *	@throws java.sql.SQLException	Errors in the DB level.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException
	{
		// MIN counterpart; a null or blank _where applies it to the whole table.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}



	/** Generates a new primary key for the current record and stores it.
	* 	@param _connection The Connection.
	*/
	public void newId(Connection _connection) throws SQLException {
		// Asks the default sequence generator for the next value of CENOPE_SEQ_PTCC_ACC_AISLAM,
		// passing this class name and the caller's connection. The value is stored through the
		// setter, so the key is flagged modified and non-null and will be included by the next
		// insert.
		setIdAccAislamiento(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_ACC_AISLAM", this.getClass().getName(), _connection));
	}

	/** Generates a new primary key for the current record and stores it, using a pooled connection.
	*/	
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared pool only for the sequence lookup, and hands it
		// back in finally even when the lookup throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Look-ahead iterator over an open result set: it advances one row ahead of what it has
	 * returned, so it knows whether another row exists before next() is called.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * Result set owned by the iterator; close() releases it together with the statement that
		 * produced it.
		 */
		ResultSet	rs;
		/**
		 * True while the cursor sits on a row that has not yet been returned.
		 */
		boolean		ne;
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			this.rs = _rs;
			// Moves onto the first row at construction, so an empty result makes hasNext false at
			// once.
			this.ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
		
		/**
		 * Loads the current row into a new object, then advances so that hasNext reflects the
		 * following row.
		 */
		public Object next() throws java.sql.SQLException {
			if(hasNext()) {
				CenopePtccAccAislamiento myCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
				myCenopePtccAccAislamiento.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccAccAislamiento;
			}
			// Called past the end, it throws NoSuchElementException instead of returning null.
			throw new NoSuchElementException();
		}
		
		public void close() throws java.sql.SQLException {
			// The statement is fetched from the result set before the result set is closed, so
			// both can be released; searchIterator leaves its statement open for this method to
			// close.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
