package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/*
 * Persistence object for the table CENOPE_PTCC_ACC_AISLAMIENTO: one field per column, each with
 * a null flag and a modified flag, plus getters, setters, null handlers and sum helpers.
 */
public class CenopePtccAccAislamiento {
    /**
     * Each column in this list needs one placeholder in the same position, and values must be
     * bound in this order: 57 columns, so indexes 1 to 57. OPTIMIST_LOCK is bound last here,
     * although its field is declared between fecHorAct and ordenLev. Adding or moving a column
     * means changing the list, the placeholders and the binding order together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(ID_ACC_AISLAMIENTO,ID_PERM_TRABAJO,ID_VERSION_LAA,IND_ACCION_TARJETA,ORDEN_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,SEC_LEV_INT_PT,SEC_LEV_INT_BL,OBSERVACIONES,COD_USU_ACT,FEC_HOR_ACT,ORDEN_LEV,IND_AUTORIZADO,OTROS_EJEC,OTROS_LEV,ITEM_F,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,REL_TAR,USUARIO_MODIF,CANDADO,CREATE_DATE,FRONTERA,MAN_REALIZ_CONSIG,FEC_HOR_CONSIG,MAN_REALIZ_DESCONS,FEC_HOR_DESCONS,IND_SEC_CONSIG,IND_POS_ARRIBA,ID_ACC_SUBNIVEL,SEC_EJEC_AGENTE_DESC,SEC_EJEC_HECHO,SEC_EJEC_FECHA_HECHO,SEC_LEV_AGENTE_DESC,SEC_LEV_HECHO,SEC_LEV_FECHA_HECHO,LOCATION,SEC_EJEC_INT_TAG,SEC_EJEC_VALV_TAG,SEC_LEV_VALV_TAG,SEC_LEV_INT_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The lock value is part of the match. If the row's OPTIMIST_LOCK no longer equals the value
     * this object holds, no row is deleted. A count of zero rows therefore means the row changed
     * or is already gone, not that the id is wrong.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?";
    /**
     * Matches on the id alone, with no lock check. SELECT * returns columns in table order, which
     * need not follow the order of SQL_INSERT_ALL.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=?";
    /**
     * Every column is held as three fields: the value, a Null flag and a Modified flag. Primitive
     * values cannot hold SQL NULL, so the Null flag is the only record of it.
     */
    private long idAccAislamiento;

    /**
     * A new object reports every column as null until a setter is called, even though the
     * primitive value reads as 0 or false.
     */
    private boolean idAccAislamientoNull = true;

    /**
     * Stays false until a setter or setNull method runs. Both kinds set it, so an explicit null
     * also counts as a change.
     */
    private boolean idAccAislamientoModified = false;

    private long idPermTrabajo;

    private boolean idPermTrabajoNull = true;

    private boolean idPermTrabajoModified = false;

    private long idVersionLaa;

    private boolean idVersionLaaNull = true;

    private boolean idVersionLaaModified = false;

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

    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /**
     * The lock value is bound as the last insert parameter and used in the delete condition. Its
     * place among the fields has no bearing on either.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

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

    public long getIdAccAislamiento() {
        return idAccAislamiento;
    }

    /**
     * Setting any value, including 0, clears the Null flag. After setIdAccAislamiento(0),
     * isNullIdAccAislamiento() is false.
     */
    public void setIdAccAislamiento(long _idAccAislamiento) {
        idAccAislamiento = _idAccAislamiento;
        idAccAislamientoModified = true;
        idAccAislamientoNull = false;
    }

    /**
     * The value 0 is only a filler. Callers must check isNullIdAccAislamiento(), because
     * getIdAccAislamiento() returns 0 both here and for a real 0.
     */
    public void setNullIdAccAislamiento() {
        idAccAislamiento = 0;
        idAccAislamientoModified = true;
        idAccAislamientoNull = true;
    }

    /**
     * The column name passed on is fixed here. The caller's _where goes to sumByCriteria
     * unchanged, and the total comes back as a double.
     */
    public static double sumIdAccAislamiento(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ACC_AISLAMIENTO");
    }

    /**
     * This is the only way to tell a stored null from 0 on this column.
     */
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

    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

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
     * Returns "" for a Java null and also for the literal text "null", so callers never get null
     * from this getter. Use isNullIndAccionTarjeta() to tell a real null from an empty or "null"
     * value.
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
     * The Null flag follows the argument: null sets it and anything else clears it. Passing the
     * text "null" leaves the flag false, yet the getter then returns "".
     */
    public void setIndAccionTarjeta(String _indAccionTarjeta) {
        indAccionTarjeta = _indAccionTarjeta;
        indAccionTarjetaModified = true;
        indAccionTarjetaNull = (indAccionTarjeta == null);
    }

    /**
     * Same effect as setIndAccionTarjeta(null): the value and the flag are both null, and the
     * change is marked.
     */
    public void setNullIndAccionTarjeta() {
        indAccionTarjeta = null;
        indAccionTarjetaModified = true;
        indAccionTarjetaNull = true;
    }

    public boolean isNullIndAccionTarjeta() {
        return indAccionTarjetaNull;
    }

    /**
     * Returns 0 when the column is null. Check isNullOrdenEjec() first when 0 is a meaningful
     * order.
     */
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

    public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_TARJETA");
    }

    public boolean isNullNumTarjeta() {
        return numTarjetaNull;
    }

    /**
     * Same rule as getIndAccionTarjeta: null and the text "null" both come back as "".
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
     * A non-null argument clears kksNull, even when it is "" or "null".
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
     * Returns false when the column is null. Only isNullSecEjecValvAb() separates that from a
     * stored false.
     */
    public boolean getSecEjecValvAb() {
        return secEjecValvAb;
    }

    /**
     * Writing false is a real value and clears the Null flag, unlike setNullSecEjecValvAb(), which
     * leaves the same false but keeps the flag set.
     */
    public void setSecEjecValvAb(boolean _secEjecValvAb) {
        secEjecValvAb = _secEjecValvAb;
        secEjecValvAbModified = true;
        secEjecValvAbNull = false;
    }

    /**
     * False is a filler here, matching the 0 used by the numeric setNull methods.
     */
    public void setNullSecEjecValvAb() {
        secEjecValvAb = false;
        secEjecValvAbModified = true;
        secEjecValvAbNull = true;
    }

    /**
     * Summing this column adds up a boolean field. The result depends on how sumByCriteria and the
     * database treat that column, and is returned as a double.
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

    /**
     * The Int group from here to SEC_EJEC_INT_BL follows the same value, Null and Modified pattern
     * as the Valv group above.
     */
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

    /**
     * SEC_LEV columns mirror the SEC_EJEC ones one for one. Keep the two groups aligned when
     * adding a column, and place it to match SQL_INSERT_ALL.
     */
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

    /**
     * Like the other sum methods, this exists only for numeric and boolean columns. String columns
     * such as KKS have no sum helper.
     */
    public static double sumSecLevIntCe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEC_LEV_INT_CE");
    }

}
