package com.cydenex.ocen.shp.persistence;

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

public class CenshpDescarga 
{
    /** This attribute maps the field ID_DESCARGA */
    private long idDescarga;
    /** Indicates if the value of the field ID_DESCARGA is null */
    private boolean idDescargaNull = true;
    /** Indicates if the value of the field ID_DESCARGA has been modified */
    private boolean idDescargaModified = false;
    
    /** This attribute maps the field CARGO */
    private String cargo;
    /** Indicates if the value of the field CARGO is null */
    private boolean cargoNull = true;
    /** Indicates if the value of the field CARGO has been modified */
    private boolean cargoModified = false;
    
    /** This attribute maps the field ID_BUQUE */
    private long idBuque;
    /** Indicates if the value of the field ID_BUQUE is null */
    private boolean idBuqueNull = true;
    /** Indicates if the value of the field ID_BUQUE has been modified */
    private boolean idBuqueModified = false;
    
    /** This attribute maps the field FEC_HOR_ACT */
    private Date fecHorAct;
    /** Indicates if the value of the field FEC_HOR_ACT is null */
    private boolean fecHorActNull = true;
    /** Indicates if the value of the field FEC_HOR_ACT has been modified */
    private boolean fecHorActModified = false;
    
    /** This attribute maps the field COD_USUARIO_ACT */
    private String codUsuarioAct;
    /** Indicates if the value of the field COD_USUARIO_ACT is null */
    private boolean codUsuarioActNull = true;
    /** Indicates if the value of the field COD_USUARIO_ACT has been modified */
    private boolean codUsuarioActModified = false;
    
    /** This attribute maps the field OPTIMIST_LOCK */
    private long optimistLock;
    /** Indicates if the value of the field OPTIMIST_LOCK is null */
    private boolean optimistLockNull = true;
    /** Indicates if the value of the field OPTIMIST_LOCK has been modified */
    private boolean optimistLockModified = false;
    
    /** This attribute maps the field ESTADO */
    private long estado;
    /** Indicates if the value of the field ESTADO is null */
    private boolean estadoNull = true;
    /** Indicates if the value of the field ESTADO has been modified */
    private boolean estadoModified = false;
    
    /** This attribute maps the field CONDICIONES_REF */
    private long condicionesRef;
    /** Indicates if the value of the field CONDICIONES_REF is null */
    private boolean condicionesRefNull = true;
    /** Indicates if the value of the field CONDICIONES_REF has been modified */
    private boolean condicionesRefModified = false;
    
    /** This attribute maps the field PAIS */
    private String pais;
    /** Indicates if the value of the field PAIS is null */
    private boolean paisNull = true;
    /** Indicates if the value of the field PAIS has been modified */
    private boolean paisModified = false;
    
    /** This attribute maps the field PUERTO */
    private long puerto;
    /** Indicates if the value of the field PUERTO is null */
    private boolean puertoNull = true;
    /** Indicates if the value of the field PUERTO has been modified */
    private boolean puertoModified = false;
    
    /** This attribute maps the field VOLUMEN */
    private double volumen;
    /** Indicates if the value of the field VOLUMEN is null */
    private boolean volumenNull = true;
    /** Indicates if the value of the field VOLUMEN has been modified */
    private boolean volumenModified = false;
    
    /** This attribute maps the field VOLUMEN_PROG */
    private double volumenProg;
    /** Indicates if the value of the field VOLUMEN_PROG is null */
    private boolean volumenProgNull = true;
    /** Indicates if the value of the field VOLUMEN_PROG has been modified */
    private boolean volumenProgModified = false;
    
    /** This attribute maps the field BOIL_OFF_RETORNADO */
    private double boilOffRetornado;
    /** Indicates if the value of the field BOIL_OFF_RETORNADO is null */
    private boolean boilOffRetornadoNull = true;
    /** Indicates if the value of the field BOIL_OFF_RETORNADO has been modified */
    private boolean boilOffRetornadoModified = false;
    
    /** This attribute maps the field BOIL_OFF_DENSIDAD */
    private double boilOffDensidad;
    /** Indicates if the value of the field BOIL_OFF_DENSIDAD is null */
    private boolean boilOffDensidadNull = true;
    /** Indicates if the value of the field BOIL_OFF_DENSIDAD has been modified */
    private boolean boilOffDensidadModified = false;
    
    /** This attribute maps the field BOIL_OFF_VOLUMEN */
    private double boilOffVolumen;
    /** Indicates if the value of the field BOIL_OFF_VOLUMEN is null */
    private boolean boilOffVolumenNull = true;
    /** Indicates if the value of the field BOIL_OFF_VOLUMEN has been modified */
    private boolean boilOffVolumenModified = false;
    
    /** This attribute maps the field BOIL_OFF_ENERGIA */
    private double boilOffEnergia;
    /** Indicates if the value of the field BOIL_OFF_ENERGIA is null */
    private boolean boilOffEnergiaNull = true;
    /** Indicates if the value of the field BOIL_OFF_ENERGIA has been modified */
    private boolean boilOffEnergiaModified = false;
    
    /** This attribute maps the field LNG_HHV */
    private double lngHhv;
    /** Indicates if the value of the field LNG_HHV is null */
    private boolean lngHhvNull = true;
    /** Indicates if the value of the field LNG_HHV has been modified */
    private boolean lngHhvModified = false;
    
    /** This attribute maps the field LNG_HHV_MJ_M3 */
    private double lngHhvMjM3;
    /** Indicates if the value of the field LNG_HHV_MJ_M3 is null */
    private boolean lngHhvMjM3Null = true;
    /** Indicates if the value of the field LNG_HHV_MJ_M3 has been modified */
    private boolean lngHhvMjM3Modified = false;
    
    /** This attribute maps the field LNG_DENSIDAD */
    private double lngDensidad;
    /** Indicates if the value of the field LNG_DENSIDAD is null */
    private boolean lngDensidadNull = true;
    /** Indicates if the value of the field LNG_DENSIDAD has been modified */
    private boolean lngDensidadModified = false;
    
    /** This attribute maps the field WOBBE */
    private double wobbe;
    /** Indicates if the value of the field WOBBE is null */
    private boolean wobbeNull = true;
    /** Indicates if the value of the field WOBBE has been modified */
    private boolean wobbeModified = false;
    
    /** This attribute maps the field K1 */
    private double k1;
    /** Indicates if the value of the field K1 is null */
    private boolean k1Null = true;
    /** Indicates if the value of the field K1 has been modified */
    private boolean k1Modified = false;
    
    /** This attribute maps the field K2 */
    private double k2;
    /** Indicates if the value of the field K2 is null */
    private boolean k2Null = true;
    /** Indicates if the value of the field K2 has been modified */
    private boolean k2Modified = false;
    
    /** This attribute maps the field MASA */
    private double masa;
    /** Indicates if the value of the field MASA is null */
    private boolean masaNull = true;
    /** Indicates if the value of the field MASA has been modified */
    private boolean masaModified = false;
    
    /** This attribute maps the field MASA2 */
    private double masa2;
    /** Indicates if the value of the field MASA2 is null */
    private boolean masa2Null = true;
    /** Indicates if the value of the field MASA2 has been modified */
    private boolean masa2Modified = false;
    
    /** This attribute maps the field ENERGIA */
    private double energia;
    /** Indicates if the value of the field ENERGIA is null */
    private boolean energiaNull = true;
    /** Indicates if the value of the field ENERGIA has been modified */
    private boolean energiaModified = false;
    
    /** This attribute maps the field ENERGIA2 */
    private double energia2;
    /** Indicates if the value of the field ENERGIA2 is null */
    private boolean energia2Null = true;
    /** Indicates if the value of the field ENERGIA2 has been modified */
    private boolean energia2Modified = false;
    
    /** This attribute maps the field CONSUMO_VOLUMEN */
    private double consumoVolumen;
    /** Indicates if the value of the field CONSUMO_VOLUMEN is null */
    private boolean consumoVolumenNull = true;
    /** Indicates if the value of the field CONSUMO_VOLUMEN has been modified */
    private boolean consumoVolumenModified = false;
    
    /** This attribute maps the field CONSUMO_ENERGIA */
    private double consumoEnergia;
    /** Indicates if the value of the field CONSUMO_ENERGIA is null */
    private boolean consumoEnergiaNull = true;
    /** Indicates if the value of the field CONSUMO_ENERGIA has been modified */
    private boolean consumoEnergiaModified = false;
    
    /** This attribute maps the field MASA_FINAL */
    private double masaFinal;
    /** Indicates if the value of the field MASA_FINAL is null */
    private boolean masaFinalNull = true;
    /** Indicates if the value of the field MASA_FINAL has been modified */
    private boolean masaFinalModified = false;
    
    /** This attribute maps the field ENERGIA_FINAL */
    private double energiaFinal;
    /** Indicates if the value of the field ENERGIA_FINAL is null */
    private boolean energiaFinalNull = true;
    /** Indicates if the value of the field ENERGIA_FINAL has been modified */
    private boolean energiaFinalModified = false;
    
    /** This attribute maps the field FEC_HOR_CREACION */
    private Date fecHorCreacion;
    /** Indicates if the value of the field FEC_HOR_CREACION is null */
    private boolean fecHorCreacionNull = true;
    /** Indicates if the value of the field FEC_HOR_CREACION has been modified */
    private boolean fecHorCreacionModified = false;
    
    /** This attribute maps the field PROGRAMA_ACT */
    private String programaAct;
    /** Indicates if the value of the field PROGRAMA_ACT is null */
    private boolean programaActNull = true;
    /** Indicates if the value of the field PROGRAMA_ACT has been modified */
    private boolean programaActModified = false;
    
    /** This attribute maps the field LNG_PESO_MOLECULAR */
    private double lngPesoMolecular;
    /** Indicates if the value of the field LNG_PESO_MOLECULAR is null */
    private boolean lngPesoMolecularNull = true;
    /** Indicates if the value of the field LNG_PESO_MOLECULAR has been modified */
    private boolean lngPesoMolecularModified = false;
    
    /** This attribute maps the field BOIL_PESO_MOLECULAR */
    private double boilPesoMolecular;
    /** Indicates if the value of the field BOIL_PESO_MOLECULAR is null */
    private boolean boilPesoMolecularNull = true;
    /** Indicates if the value of the field BOIL_PESO_MOLECULAR has been modified */
    private boolean boilPesoMolecularModified = false;
    
    /** This attribute maps the field LNG_DENSIDAD_COND_REF */
    private double lngDensidadCondRef;
    /** Indicates if the value of the field LNG_DENSIDAD_COND_REF is null */
    private boolean lngDensidadCondRefNull = true;
    /** Indicates if the value of the field LNG_DENSIDAD_COND_REF has been modified */
    private boolean lngDensidadCondRefModified = false;
    
    /** This attribute maps the field RATIO_EXPANSION */
    private double ratioExpansion;
    /** Indicates if the value of the field RATIO_EXPANSION is null */
    private boolean ratioExpansionNull = true;
    /** Indicates if the value of the field RATIO_EXPANSION has been modified */
    private boolean ratioExpansionModified = false;
    
    /** This attribute maps the field P_REVAP */
    private double pRevap;
    /** Indicates if the value of the field P_REVAP is null */
    private boolean pRevapNull = true;
    /** Indicates if the value of the field P_REVAP has been modified */
    private boolean pRevapModified = false;
    
    /** This attribute maps the field BOIL_WOBBE */
    private double boilWobbe;
    /** Indicates if the value of the field BOIL_WOBBE is null */
    private boolean boilWobbeNull = true;
    /** Indicates if the value of the field BOIL_WOBBE has been modified */
    private boolean boilWobbeModified = false;
    
    /** This attribute maps the field BOIL_OFF_RETORNADO_KW_KG */
    private double boilOffRetornadoKwKg;
    /** Indicates if the value of the field BOIL_OFF_RETORNADO_KW_KG is null */
    private boolean boilOffRetornadoKwKgNull = true;
    /** Indicates if the value of the field BOIL_OFF_RETORNADO_KW_KG has been modified */
    private boolean boilOffRetornadoKwKgModified = false;
    
    /** This attribute maps the field CONSIGNATARIO */
    private String consignatario;
    /** Indicates if the value of the field CONSIGNATARIO is null */
    private boolean consignatarioNull = true;
    /** Indicates if the value of the field CONSIGNATARIO has been modified */
    private boolean consignatarioModified = false;
    
    /** This attribute maps the field FLG_CARGA_DESCARGA */
    private String flgCargaDescarga;
    /** Indicates if the value of the field FLG_CARGA_DESCARGA is null */
    private boolean flgCargaDescargaNull = true;
    /** Indicates if the value of the field FLG_CARGA_DESCARGA has been modified */
    private boolean flgCargaDescargaModified = false;
    
    /** This attribute maps the field FLG_ENFRIAMIENTO */
    private boolean flgEnfriamiento;
    /** Indicates if the value of the field FLG_ENFRIAMIENTO is null */
    private boolean flgEnfriamientoNull = true;
    /** Indicates if the value of the field FLG_ENFRIAMIENTO has been modified */
    private boolean flgEnfriamientoModified = false;
    
    /** This attribute maps the field ID_CARGA_DESC_ENFRIAMIENTO */
    private long idCargaDescEnfriamiento;
    /** Indicates if the value of the field ID_CARGA_DESC_ENFRIAMIENTO is null */
    private boolean idCargaDescEnfriamientoNull = true;
    /** Indicates if the value of the field ID_CARGA_DESC_ENFRIAMIENTO has been modified */
    private boolean idCargaDescEnfriamientoModified = false;
    
    
    /**
    * SQL INSERT statement for the table CENSHP_DESCARGA
    */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_DESCARGA(ID_DESCARGA,CARGO,ID_BUQUE,FEC_HOR_ACT,COD_USUARIO_ACT,ESTADO,CONDICIONES_REF,PAIS,PUERTO,VOLUMEN,VOLUMEN_PROG,BOIL_OFF_RETORNADO,BOIL_OFF_DENSIDAD,BOIL_OFF_VOLUMEN,BOIL_OFF_ENERGIA,LNG_HHV,LNG_HHV_MJ_M3,LNG_DENSIDAD,WOBBE,K1,K2,MASA,MASA2,ENERGIA,ENERGIA2,CONSUMO_VOLUMEN,CONSUMO_ENERGIA,MASA_FINAL,ENERGIA_FINAL,FEC_HOR_CREACION,PROGRAMA_ACT,LNG_PESO_MOLECULAR,BOIL_PESO_MOLECULAR,LNG_DENSIDAD_COND_REF,RATIO_EXPANSION,P_REVAP,BOIL_WOBBE,BOIL_OFF_RETORNADO_KW_KG,CONSIGNATARIO,FLG_CARGA_DESCARGA,FLG_ENFRIAMIENTO,ID_CARGA_DESC_ENFRIAMIENTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    /**
    * SQL DELETE statement for the table CENSHP_DESCARGA
    */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_DESCARGA WHERE ID_DESCARGA=? AND OPTIMIST_LOCK=?";
    
    /**
    * SQL SELECT statement for the table CENSHP_DESCARGA
    */
    private static final String SQL_READ = "SELECT * FROM CENSHP_DESCARGA WHERE ID_DESCARGA=?";
    
    
    /**
    * This method gets the value of the field ID_DESCARGA
    * @return long
    */
    public long getIdDescarga() {
      return idDescarga;
    }
    
    /**
    * This method establishes the value of the field ID_DESCARGA
    * @param _idDescarga long
    */
    public void setIdDescarga(long _idDescarga) {
      idDescarga = _idDescarga;
      idDescargaModified = true;
      idDescargaNull = false;
    }
    
    /**
    * This method puts null in the field ID_DESCARGA
    */
    public void setNullIdDescarga() {
      idDescarga = 0;
      idDescargaModified = true;
      idDescargaNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ID_DESCARGA
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumIdDescarga(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ID_DESCARGA");
    }
    
    /**
    * This method checks if the value of the field ID_DESCARGA was loaded with a null value
    * @return boolean
    */
    public boolean isNullIdDescarga() {
        return idDescargaNull;
    }
    
    /**
    * This method gets the value of the field CARGO
    * @return String. Empty String if the value is null or "null"
    */
    public String getCargo() {
        if (cargo == null)
            return "";
        else if (cargo.equals("null"))
            return "";
        else
            return cargo;
    }
    
    /**
    * This method establishes the value of the field CARGO
    * @param _cargo String
    */
    public void setCargo(String _cargo) {
      cargo = _cargo;
      cargoModified = true;
      cargoNull = (cargo == null);
    }
    
    /**
    * This method puts null in the field CARGO
    */
    public void setNullCargo() {
      cargo = null;
      cargoModified = true;
      cargoNull = true;
    }
    
    /**
    * This method checks if the value of the field CARGO was loaded with a null value
    * @return boolean
    */
    public boolean isNullCargo() {
        return cargoNull;
    }
    
    /**
    * This method gets the value of the field ID_BUQUE
    * @return long
    */
    public long getIdBuque() {
      return idBuque;
    }
    
    /**
    * This method establishes the value of the field ID_BUQUE
    * @param _idBuque long
    */
    public void setIdBuque(long _idBuque) {
      idBuque = _idBuque;
      idBuqueModified = true;
      idBuqueNull = false;
    }
    
    /**
    * This method puts null in the field ID_BUQUE
    */
    public void setNullIdBuque() {
      idBuque = 0;
      idBuqueModified = true;
      idBuqueNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ID_BUQUE
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumIdBuque(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ID_BUQUE");
    }
    
    /**
    * This method checks if the value of the field ID_BUQUE was loaded with a null value
    * @return boolean
    */
    public boolean isNullIdBuque() {
        return idBuqueNull;
    }
    
    /**
    * This method gets the value of the field FEC_HOR_ACT
    * @return Date
    */
    public Date getFecHorAct() {
      return fecHorAct;
    }
    
    /**
    * This method establishes the value of the field FEC_HOR_ACT
    * @param _fecHorAct Date. The time part of _fecHorAct is removed
    */
    public void setFecHorAct(Date _fecHorAct) {
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
    }
    
    /**
    * This method establishes the value of the field FEC_HOR_ACT
    * @param _fecHorAct Date containing date and time
    */
    public void setFecHorActExtended(Date _fecHorAct) {
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
    }
    
    /**
    * This method puts null in the field FEC_HOR_ACT
    */
    public void setNullFecHorAct() {
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
    }
    
    /**
    * This method checks if the value of the field FEC_HOR_ACT was loaded with a null value
    * @return boolean
    */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    
    /**
    * This method gets the value of the field COD_USUARIO_ACT
    * @return String. Empty String if the value is null or "null"
    */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;
    }
    
    /**
    * This method establishes the value of the field COD_USUARIO_ACT
    * @param _codUsuarioAct String
    */
    public void setCodUsuarioAct(String _codUsuarioAct) {
      codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      codUsuarioActNull = (codUsuarioAct == null);
    }
    
    /**
    * This method puts null in the field COD_USUARIO_ACT
    */
    public void setNullCodUsuarioAct() {
      codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
    }
    
    /**
    * This method checks if the value of the field COD_USUARIO_ACT was loaded with a null value
    * @return boolean
    */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }
    
    /**
    * This method gets the value of the field OPTIMIST_LOCK
    * @return long
    */
    public long getOptimistLock() {
      return optimistLock;
    }
    
    /**
    * This method establishes the value of the field OPTIMIST_LOCK
    * @param _optimistLock long
    */
    public void setOptimistLock(long _optimistLock) {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
    }
    
    /**
    * This method puts null in the field OPTIMIST_LOCK
    */
    public void setNullOptimistLock() {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field OPTIMIST_LOCK
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
    }
    
    /**
    * This method checks if the value of the field OPTIMIST_LOCK was loaded with a null value
    * @return boolean
    */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    /**
    * This method gets the value of the field ESTADO
    * @return long
    */
    public long getEstado() {
      return estado;
    }
    
    /**
    * This method establishes the value of the field ESTADO
    * @param _estado long
    */
    public void setEstado(long _estado) {
      estado = _estado;
      estadoModified = true;
      estadoNull = false;
    }
    
    /**
    * This method puts null in the field ESTADO
    */
    public void setNullEstado() {
      estado = 0;
      estadoModified = true;
      estadoNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ESTADO
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumEstado(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ESTADO");
    }
    
    /**
    * This method checks if the value of the field ESTADO was loaded with a null value
    * @return boolean
    */
    public boolean isNullEstado() {
        return estadoNull;
    }
    
    /**
    * This method gets the value of the field CONDICIONES_REF
    * @return long
    */
    public long getCondicionesRef() {
      return condicionesRef;
    }
    
    /**
    * This method establishes the value of the field CONDICIONES_REF
    * @param _condicionesRef long
    */
    public void setCondicionesRef(long _condicionesRef) {
      condicionesRef = _condicionesRef;
      condicionesRefModified = true;
      condicionesRefNull = false;
    }
    
    /**
    * This method puts null in the field CONDICIONES_REF
    */
    public void setNullCondicionesRef() {
      condicionesRef = 0;
      condicionesRefModified = true;
      condicionesRefNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field CONDICIONES_REF
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumCondicionesRef(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"CONDICIONES_REF");
    }
    
    /**
    * This method checks if the value of the field CONDICIONES_REF was loaded with a null value
    * @return boolean
    */
    public boolean isNullCondicionesRef() {
        return condicionesRefNull;
    }
    
    /**
    * This method gets the value of the field PAIS
    * @return String. Empty String if the value is null or "null"
    */
    public String getPais() {
        if (pais == null)
            return "";
        else if (pais.equals("null"))
            return "";
        else
            return pais;
    }
    
    /**
    * This method establishes the value of the field PAIS
    * @param _pais String
    */
    public void setPais(String _pais) {
      pais = _pais;
      paisModified = true;
      paisNull = (pais == null);
    }
    
    /**
    * This method puts null in the field PAIS
    */
    public void setNullPais() {
      pais = null;
      paisModified = true;
      paisNull = true;
    }
    
    /**
    * This method checks if the value of the field PAIS was loaded with a null value
    * @return boolean
    */
    public boolean isNullPais() {
        return paisNull;
    }
    
    /**
    * This method gets the value of the field PUERTO
    * @return long
    */
    public long getPuerto() {
      return puerto;
    }
    
    /**
    * This method establishes the value of the field PUERTO
    * @param _puerto long
    */
    public void setPuerto(long _puerto) {
      puerto = _puerto;
      puertoModified = true;
      puertoNull = false;
    }
    
    /**
    * This method puts null in the field PUERTO
    */
    public void setNullPuerto() {
      puerto = 0;
      puertoModified = true;
      puertoNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field PUERTO
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumPuerto(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"PUERTO");
    }
    
    /**
    * This method checks if the value of the field PUERTO was loaded with a null value
    * @return boolean
    */
    public boolean isNullPuerto() {
        return puertoNull;
    }
    
    /**
    * This method gets the value of the field VOLUMEN
    * @return double
    */
    public double getVolumen() {
      return volumen;
    }
    
    /**
    * This method establishes the value of the field VOLUMEN
    * @param _volumen double
    */
    public void setVolumen(double _volumen) {
      volumen = _volumen;
      volumenModified = true;
      volumenNull = false;
    }
    
    /**
    * This method puts null in the field VOLUMEN
    */
    public void setNullVolumen() {
      volumen = 0;
      volumenModified = true;
      volumenNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field VOLUMEN
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumVolumen(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"VOLUMEN");
    }
    
    /**
    * This method checks if the value of the field VOLUMEN was loaded with a null value
    * @return boolean
    */
    public boolean isNullVolumen() {
        return volumenNull;
    }
    
    /**
    * This method gets the value of the field VOLUMEN_PROG
    * @return double
    */
    public double getVolumenProg() {
      return volumenProg;
    }
    
    /**
    * This method establishes the value of the field VOLUMEN_PROG
    * @param _volumenProg double
    */
    public void setVolumenProg(double _volumenProg) {
      volumenProg = _volumenProg;
      volumenProgModified = true;
      volumenProgNull = false;
    }
    
    /**
    * This method puts null in the field VOLUMEN_PROG
    */
    public void setNullVolumenProg() {
      volumenProg = 0;
      volumenProgModified = true;
      volumenProgNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field VOLUMEN_PROG
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumVolumenProg(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"VOLUMEN_PROG");
    }
    
    /**
    * This method checks if the value of the field VOLUMEN_PROG was loaded with a null value
    * @return boolean
    */
    public boolean isNullVolumenProg() {
        return volumenProgNull;
    }
    
    /**
    * This method gets the value of the field BOIL_OFF_RETORNADO
    * @return double
    */
    public double getBoilOffRetornado() {
      return boilOffRetornado;
    }
    
    /**
    * This method establishes the value of the field BOIL_OFF_RETORNADO
    * @param _boilOffRetornado double
    */
    public void setBoilOffRetornado(double _boilOffRetornado) {
      boilOffRetornado = _boilOffRetornado;
      boilOffRetornadoModified = true;
      boilOffRetornadoNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_OFF_RETORNADO
    */
    public void setNullBoilOffRetornado() {
      boilOffRetornado = 0;
      boilOffRetornadoModified = true;
      boilOffRetornadoNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_OFF_RETORNADO
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilOffRetornado(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_OFF_RETORNADO");
    }
    
    /**
    * This method checks if the value of the field BOIL_OFF_RETORNADO was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilOffRetornado() {
        return boilOffRetornadoNull;
    }
    
    /**
    * This method gets the value of the field BOIL_OFF_DENSIDAD
    * @return double
    */
    public double getBoilOffDensidad() {
      return boilOffDensidad;
    }
    
    /**
    * This method establishes the value of the field BOIL_OFF_DENSIDAD
    * @param _boilOffDensidad double
    */
    public void setBoilOffDensidad(double _boilOffDensidad) {
      boilOffDensidad = _boilOffDensidad;
      boilOffDensidadModified = true;
      boilOffDensidadNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_OFF_DENSIDAD
    */
    public void setNullBoilOffDensidad() {
      boilOffDensidad = 0;
      boilOffDensidadModified = true;
      boilOffDensidadNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_OFF_DENSIDAD
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilOffDensidad(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_OFF_DENSIDAD");
    }
    
    /**
    * This method checks if the value of the field BOIL_OFF_DENSIDAD was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilOffDensidad() {
        return boilOffDensidadNull;
    }
    
    /**
    * This method gets the value of the field BOIL_OFF_VOLUMEN
    * @return double
    */
    public double getBoilOffVolumen() {
      return boilOffVolumen;
    }
    
    /**
    * This method establishes the value of the field BOIL_OFF_VOLUMEN
    * @param _boilOffVolumen double
    */
    public void setBoilOffVolumen(double _boilOffVolumen) {
      boilOffVolumen = _boilOffVolumen;
      boilOffVolumenModified = true;
      boilOffVolumenNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_OFF_VOLUMEN
    */
    public void setNullBoilOffVolumen() {
      boilOffVolumen = 0;
      boilOffVolumenModified = true;
      boilOffVolumenNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_OFF_VOLUMEN
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilOffVolumen(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_OFF_VOLUMEN");
    }
    
    /**
    * This method checks if the value of the field BOIL_OFF_VOLUMEN was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilOffVolumen() {
        return boilOffVolumenNull;
    }
    
    /**
    * This method gets the value of the field BOIL_OFF_ENERGIA
    * @return double
    */
    public double getBoilOffEnergia() {
      return boilOffEnergia;
    }
    
    /**
    * This method establishes the value of the field BOIL_OFF_ENERGIA
    * @param _boilOffEnergia double
    */
    public void setBoilOffEnergia(double _boilOffEnergia) {
      boilOffEnergia = _boilOffEnergia;
      boilOffEnergiaModified = true;
      boilOffEnergiaNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_OFF_ENERGIA
    */
    public void setNullBoilOffEnergia() {
      boilOffEnergia = 0;
      boilOffEnergiaModified = true;
      boilOffEnergiaNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_OFF_ENERGIA
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilOffEnergia(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_OFF_ENERGIA");
    }
    
    /**
    * This method checks if the value of the field BOIL_OFF_ENERGIA was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilOffEnergia() {
        return boilOffEnergiaNull;
    }
    
    /**
    * This method gets the value of the field LNG_HHV
    * @return double
    */
    public double getLngHhv() {
      return lngHhv;
    }
    
    /**
    * This method establishes the value of the field LNG_HHV
    * @param _lngHhv double
    */
    public void setLngHhv(double _lngHhv) {
      lngHhv = _lngHhv;
      lngHhvModified = true;
      lngHhvNull = false;
    }
    
    /**
    * This method puts null in the field LNG_HHV
    */
    public void setNullLngHhv() {
      lngHhv = 0;
      lngHhvModified = true;
      lngHhvNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field LNG_HHV
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumLngHhv(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"LNG_HHV");
    }
    
    /**
    * This method checks if the value of the field LNG_HHV was loaded with a null value
    * @return boolean
    */
    public boolean isNullLngHhv() {
        return lngHhvNull;
    }
    
    /**
    * This method gets the value of the field LNG_HHV_MJ_M3
    * @return double
    */
    public double getLngHhvMjM3() {
      return lngHhvMjM3;
    }
    
    /**
    * This method establishes the value of the field LNG_HHV_MJ_M3
    * @param _lngHhvMjM3 double
    */
    public void setLngHhvMjM3(double _lngHhvMjM3) {
      lngHhvMjM3 = _lngHhvMjM3;
      lngHhvMjM3Modified = true;
      lngHhvMjM3Null = false;
    }
    
    /**
    * This method puts null in the field LNG_HHV_MJ_M3
    */
    public void setNullLngHhvMjM3() {
      lngHhvMjM3 = 0;
      lngHhvMjM3Modified = true;
      lngHhvMjM3Null = true;
    }
    
    /**
    * This method gets the sum of the values of the field LNG_HHV_MJ_M3
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumLngHhvMjM3(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"LNG_HHV_MJ_M3");
    }
    
    /**
    * This method checks if the value of the field LNG_HHV_MJ_M3 was loaded with a null value
    * @return boolean
    */
    public boolean isNullLngHhvMjM3() {
        return lngHhvMjM3Null;
    }
    
    /**
    * This method gets the value of the field LNG_DENSIDAD
    * @return double
    */
    public double getLngDensidad() {
      return lngDensidad;
    }
    
    /**
    * This method establishes the value of the field LNG_DENSIDAD
    * @param _lngDensidad double
    */
    public void setLngDensidad(double _lngDensidad) {
      lngDensidad = _lngDensidad;
      lngDensidadModified = true;
      lngDensidadNull = false;
    }
    
    /**
    * This method puts null in the field LNG_DENSIDAD
    */
    public void setNullLngDensidad() {
      lngDensidad = 0;
      lngDensidadModified = true;
      lngDensidadNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field LNG_DENSIDAD
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumLngDensidad(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"LNG_DENSIDAD");
    }
    
    /**
    * This method checks if the value of the field LNG_DENSIDAD was loaded with a null value
    * @return boolean
    */
    public boolean isNullLngDensidad() {
        return lngDensidadNull;
    }
    
    /**
    * This method gets the value of the field WOBBE
    * @return double
    */
    public double getWobbe() {
      return wobbe;
    }
    
    /**
    * This method establishes the value of the field WOBBE
    * @param _wobbe double
    */
    public void setWobbe(double _wobbe) {
      wobbe = _wobbe;
      wobbeModified = true;
      wobbeNull = false;
    }
    
    /**
    * This method puts null in the field WOBBE
    */
    public void setNullWobbe() {
      wobbe = 0;
      wobbeModified = true;
      wobbeNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field WOBBE
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumWobbe(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"WOBBE");
    }
    
    /**
    * This method checks if the value of the field WOBBE was loaded with a null value
    * @return boolean
    */
    public boolean isNullWobbe() {
        return wobbeNull;
    }
    
    /**
    * This method gets the value of the field K1
    * @return double
    */
    public double getK1() {
      return k1;
    }
    
    /**
    * This method establishes the value of the field K1
    * @param _k1 double
    */
    public void setK1(double _k1) {
      k1 = _k1;
      k1Modified = true;
      k1Null = false;
    }
    
    /**
    * This method puts null in the field K1
    */
    public void setNullK1() {
      k1 = 0;
      k1Modified = true;
      k1Null = true;
    }
    
    /**
    * This method gets the sum of the values of the field K1
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumK1(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"K1");
    }
    
    /**
    * This method checks if the value of the field K1 was loaded with a null value
    * @return boolean
    */
    public boolean isNullK1() {
        return k1Null;
    }
    
    /**
    * This method gets the value of the field K2
    * @return double
    */
    public double getK2() {
      return k2;
    }
    
    /**
    * This method establishes the value of the field K2
    * @param _k2 double
    */
    public void setK2(double _k2) {
      k2 = _k2;
      k2Modified = true;
      k2Null = false;
    }
    
    /**
    * This method puts null in the field K2
    */
    public void setNullK2() {
      k2 = 0;
      k2Modified = true;
      k2Null = true;
    }
    
    /**
    * This method gets the sum of the values of the field K2
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumK2(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"K2");
    }
    
    /**
    * This method checks if the value of the field K2 was loaded with a null value
    * @return boolean
    */
    public boolean isNullK2() {
        return k2Null;
    }
    
    /**
    * This method gets the value of the field MASA
    * @return double
    */
    public double getMasa() {
      return masa;
    }
    
    /**
    * This method establishes the value of the field MASA
    * @param _masa double
    */
    public void setMasa(double _masa) {
      masa = _masa;
      masaModified = true;
      masaNull = false;
    }
    
    /**
    * This method puts null in the field MASA
    */
    public void setNullMasa() {
      masa = 0;
      masaModified = true;
      masaNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field MASA
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumMasa(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"MASA");
    }
    
    /**
    * This method checks if the value of the field MASA was loaded with a null value
    * @return boolean
    */
    public boolean isNullMasa() {
        return masaNull;
    }
    
    /**
    * This method gets the value of the field MASA2
    * @return double
    */
    public double getMasa2() {
      return masa2;
    }
    
    /**
    * This method establishes the value of the field MASA2
    * @param _masa2 double
    */
    public void setMasa2(double _masa2) {
      masa2 = _masa2;
      masa2Modified = true;
      masa2Null = false;
    }
    
    /**
    * This method puts null in the field MASA2
    */
    public void setNullMasa2() {
      masa2 = 0;
      masa2Modified = true;
      masa2Null = true;
    }
    
    /**
    * This method gets the sum of the values of the field MASA2
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumMasa2(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"MASA2");
    }
    
    /**
    * This method checks if the value of the field MASA2 was loaded with a null value
    * @return boolean
    */
    public boolean isNullMasa2() {
        return masa2Null;
    }
    
    /**
    * This method gets the value of the field ENERGIA
    * @return double
    */
    public double getEnergia() {
      return energia;
    }
    
    /**
    * This method establishes the value of the field ENERGIA
    * @param _energia double
    */
    public void setEnergia(double _energia) {
      energia = _energia;
      energiaModified = true;
      energiaNull = false;
    }
    
    /**
    * This method puts null in the field ENERGIA
    */
    public void setNullEnergia() {
      energia = 0;
      energiaModified = true;
      energiaNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ENERGIA
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumEnergia(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ENERGIA");
    }
    
    /**
    * This method checks if the value of the field ENERGIA was loaded with a null value
    * @return boolean
    */
    public boolean isNullEnergia() {
        return energiaNull;
    }
    
    /**
    * This method gets the value of the field ENERGIA2
    * @return double
    */
    public double getEnergia2() {
      return energia2;
    }
    
    /**
    * This method establishes the value of the field ENERGIA2
    * @param _energia2 double
    */
    public void setEnergia2(double _energia2) {
      energia2 = _energia2;
      energia2Modified = true;
      energia2Null = false;
    }
    
    /**
    * This method puts null in the field ENERGIA2
    */
    public void setNullEnergia2() {
      energia2 = 0;
      energia2Modified = true;
      energia2Null = true;
    }
    
    /**
    * This method gets the sum of the values of the field ENERGIA2
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumEnergia2(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ENERGIA2");
    }
    
    /**
    * This method checks if the value of the field ENERGIA2 was loaded with a null value
    * @return boolean
    */
    public boolean isNullEnergia2() {
        return energia2Null;
    }
    
    /**
    * This method gets the value of the field CONSUMO_VOLUMEN
    * @return double
    */
    public double getConsumoVolumen() {
      return consumoVolumen;
    }
    
    /**
    * This method establishes the value of the field CONSUMO_VOLUMEN
    * @param _consumoVolumen double
    */
    public void setConsumoVolumen(double _consumoVolumen) {
      consumoVolumen = _consumoVolumen;
      consumoVolumenModified = true;
      consumoVolumenNull = false;
    }
    
    /**
    * This method puts null in the field CONSUMO_VOLUMEN
    */
    public void setNullConsumoVolumen() {
      consumoVolumen = 0;
      consumoVolumenModified = true;
      consumoVolumenNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field CONSUMO_VOLUMEN
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumConsumoVolumen(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"CONSUMO_VOLUMEN");
    }
    
    /**
    * This method checks if the value of the field CONSUMO_VOLUMEN was loaded with a null value
    * @return boolean
    */
    public boolean isNullConsumoVolumen() {
        return consumoVolumenNull;
    }
    
    /**
    * This method gets the value of the field CONSUMO_ENERGIA
    * @return double
    */
    public double getConsumoEnergia() {
      return consumoEnergia;
    }
    
    /**
    * This method establishes the value of the field CONSUMO_ENERGIA
    * @param _consumoEnergia double
    */
    public void setConsumoEnergia(double _consumoEnergia) {
      consumoEnergia = _consumoEnergia;
      consumoEnergiaModified = true;
      consumoEnergiaNull = false;
    }
    
    /**
    * This method puts null in the field CONSUMO_ENERGIA
    */
    public void setNullConsumoEnergia() {
      consumoEnergia = 0;
      consumoEnergiaModified = true;
      consumoEnergiaNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field CONSUMO_ENERGIA
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumConsumoEnergia(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"CONSUMO_ENERGIA");
    }
    
    /**
    * This method checks if the value of the field CONSUMO_ENERGIA was loaded with a null value
    * @return boolean
    */
    public boolean isNullConsumoEnergia() {
        return consumoEnergiaNull;
    }
    
    /**
    * This method gets the value of the field MASA_FINAL
    * @return double
    */
    public double getMasaFinal() {
      return masaFinal;
    }
    
    /**
    * This method establishes the value of the field MASA_FINAL
    * @param _masaFinal double
    */
    public void setMasaFinal(double _masaFinal) {
      masaFinal = _masaFinal;
      masaFinalModified = true;
      masaFinalNull = false;
    }
    
    /**
    * This method puts null in the field MASA_FINAL
    */
    public void setNullMasaFinal() {
      masaFinal = 0;
      masaFinalModified = true;
      masaFinalNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field MASA_FINAL
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumMasaFinal(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"MASA_FINAL");
    }
    
    /**
    * This method checks if the value of the field MASA_FINAL was loaded with a null value
    * @return boolean
    */
    public boolean isNullMasaFinal() {
        return masaFinalNull;
    }
    
    /**
    * This method gets the value of the field ENERGIA_FINAL
    * @return double
    */
    public double getEnergiaFinal() {
      return energiaFinal;
    }
    
    /**
    * This method establishes the value of the field ENERGIA_FINAL
    * @param _energiaFinal double
    */
    public void setEnergiaFinal(double _energiaFinal) {
      energiaFinal = _energiaFinal;
      energiaFinalModified = true;
      energiaFinalNull = false;
    }
    
    /**
    * This method puts null in the field ENERGIA_FINAL
    */
    public void setNullEnergiaFinal() {
      energiaFinal = 0;
      energiaFinalModified = true;
      energiaFinalNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ENERGIA_FINAL
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumEnergiaFinal(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ENERGIA_FINAL");
    }
    
    /**
    * This method checks if the value of the field ENERGIA_FINAL was loaded with a null value
    * @return boolean
    */
    public boolean isNullEnergiaFinal() {
        return energiaFinalNull;
    }
    
    /**
    * This method gets the value of the field FEC_HOR_CREACION
    * @return Date
    */
    public Date getFecHorCreacion() {
      return fecHorCreacion;
    }
    
    /**
    * This method establishes the value of the field FEC_HOR_CREACION
    * @param _fecHorCreacion Date. The time part of _fecHorCreacion is removed
    */
    public void setFecHorCreacion(Date _fecHorCreacion) {
      fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
      fecHorCreacionModified = true;
      fecHorCreacionNull = (fecHorCreacion == null);
    }
    
    /**
    * This method establishes the value of the field FEC_HOR_CREACION
    * @param _fecHorCreacion Date containing date and time
    */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
      fecHorCreacion = _fecHorCreacion;
      fecHorCreacionModified = true;
      fecHorCreacionNull = (fecHorCreacion == null);
    }
    
    /**
    * This method puts null in the field FEC_HOR_CREACION
    */
    public void setNullFecHorCreacion() {
      fecHorCreacion = null;
      fecHorCreacionModified = true;
      fecHorCreacionNull = true;
    }
    
    /**
    * This method checks if the value of the field FEC_HOR_CREACION was loaded with a null value
    * @return boolean
    */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }
    
    /**
    * This method gets the value of the field PROGRAMA_ACT
    * @return String. Empty String if the value is null or "null"
    */
    public String getProgramaAct() {
        if (programaAct == null)
            return "";
        else if (programaAct.equals("null"))
            return "";
        else
            return programaAct;
    }
    
    /**
    * This method establishes the value of the field PROGRAMA_ACT
    * @param _programaAct String
    */
    public void setProgramaAct(String _programaAct) {
      programaAct = _programaAct;
      programaActModified = true;
      programaActNull = (programaAct == null);
    }
    
    /**
    * This method puts null in the field PROGRAMA_ACT
    */
    public void setNullProgramaAct() {
      programaAct = null;
      programaActModified = true;
      programaActNull = true;
    }
    
    /**
    * This method checks if the value of the field PROGRAMA_ACT was loaded with a null value
    * @return boolean
    */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }
    
    /**
    * This method gets the value of the field LNG_PESO_MOLECULAR
    * @return double
    */
    public double getLngPesoMolecular() {
      return lngPesoMolecular;
    }
    
    /**
    * This method establishes the value of the field LNG_PESO_MOLECULAR
    * @param _lngPesoMolecular double
    */
    public void setLngPesoMolecular(double _lngPesoMolecular) {
      lngPesoMolecular = _lngPesoMolecular;
      lngPesoMolecularModified = true;
      lngPesoMolecularNull = false;
    }
    
    /**
    * This method puts null in the field LNG_PESO_MOLECULAR
    */
    public void setNullLngPesoMolecular() {
      lngPesoMolecular = 0;
      lngPesoMolecularModified = true;
      lngPesoMolecularNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field LNG_PESO_MOLECULAR
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumLngPesoMolecular(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"LNG_PESO_MOLECULAR");
    }
    
    /**
    * This method checks if the value of the field LNG_PESO_MOLECULAR was loaded with a null value
    * @return boolean
    */
    public boolean isNullLngPesoMolecular() {
        return lngPesoMolecularNull;
    }
    
    /**
    * This method gets the value of the field BOIL_PESO_MOLECULAR
    * @return double
    */
    public double getBoilPesoMolecular() {
      return boilPesoMolecular;
    }
    
    /**
    * This method establishes the value of the field BOIL_PESO_MOLECULAR
    * @param _boilPesoMolecular double
    */
    public void setBoilPesoMolecular(double _boilPesoMolecular) {
      boilPesoMolecular = _boilPesoMolecular;
      boilPesoMolecularModified = true;
      boilPesoMolecularNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_PESO_MOLECULAR
    */
    public void setNullBoilPesoMolecular() {
      boilPesoMolecular = 0;
      boilPesoMolecularModified = true;
      boilPesoMolecularNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_PESO_MOLECULAR
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilPesoMolecular(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_PESO_MOLECULAR");
    }
    
    /**
    * This method checks if the value of the field BOIL_PESO_MOLECULAR was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilPesoMolecular() {
        return boilPesoMolecularNull;
    }
    
    /**
    * This method gets the value of the field LNG_DENSIDAD_COND_REF
    * @return double
    */
    public double getLngDensidadCondRef() {
      return lngDensidadCondRef;
    }
    
    /**
    * This method establishes the value of the field LNG_DENSIDAD_COND_REF
    * @param _lngDensidadCondRef double
    */
    public void setLngDensidadCondRef(double _lngDensidadCondRef) {
      lngDensidadCondRef = _lngDensidadCondRef;
      lngDensidadCondRefModified = true;
      lngDensidadCondRefNull = false;
    }
    
    /**
    * This method puts null in the field LNG_DENSIDAD_COND_REF
    */
    public void setNullLngDensidadCondRef() {
      lngDensidadCondRef = 0;
      lngDensidadCondRefModified = true;
      lngDensidadCondRefNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field LNG_DENSIDAD_COND_REF
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumLngDensidadCondRef(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"LNG_DENSIDAD_COND_REF");
    }
    
    /**
    * This method checks if the value of the field LNG_DENSIDAD_COND_REF was loaded with a null value
    * @return boolean
    */
    public boolean isNullLngDensidadCondRef() {
        return lngDensidadCondRefNull;
    }
    
    /**
    * This method gets the value of the field RATIO_EXPANSION
    * @return double
    */
    public double getRatioExpansion() {
      return ratioExpansion;
    }
    
    /**
    * This method establishes the value of the field RATIO_EXPANSION
    * @param _ratioExpansion double
    */
    public void setRatioExpansion(double _ratioExpansion) {
      ratioExpansion = _ratioExpansion;
      ratioExpansionModified = true;
      ratioExpansionNull = false;
    }
    
    /**
    * This method puts null in the field RATIO_EXPANSION
    */
    public void setNullRatioExpansion() {
      ratioExpansion = 0;
      ratioExpansionModified = true;
      ratioExpansionNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field RATIO_EXPANSION
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumRatioExpansion(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"RATIO_EXPANSION");
    }
    
    /**
    * This method checks if the value of the field RATIO_EXPANSION was loaded with a null value
    * @return boolean
    */
    public boolean isNullRatioExpansion() {
        return ratioExpansionNull;
    }
    
    /**
    * This method gets the value of the field P_REVAP
    * @return double
    */
    public double getPRevap() {
      return pRevap;
    }
    
    /**
    * This method establishes the value of the field P_REVAP
    * @param _pRevap double
    */
    public void setPRevap(double _pRevap) {
      pRevap = _pRevap;
      pRevapModified = true;
      pRevapNull = false;
    }
    
    /**
    * This method puts null in the field P_REVAP
    */
    public void setNullPRevap() {
      pRevap = 0;
      pRevapModified = true;
      pRevapNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field P_REVAP
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumPRevap(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"P_REVAP");
    }
    
    /**
    * This method checks if the value of the field P_REVAP was loaded with a null value
    * @return boolean
    */
    public boolean isNullPRevap() {
        return pRevapNull;
    }
    
    /**
    * This method gets the value of the field BOIL_WOBBE
    * @return double
    */
    public double getBoilWobbe() {
      return boilWobbe;
    }
    
    /**
    * This method establishes the value of the field BOIL_WOBBE
    * @param _boilWobbe double
    */
    public void setBoilWobbe(double _boilWobbe) {
      boilWobbe = _boilWobbe;
      boilWobbeModified = true;
      boilWobbeNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_WOBBE
    */
    public void setNullBoilWobbe() {
      boilWobbe = 0;
      boilWobbeModified = true;
      boilWobbeNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_WOBBE
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilWobbe(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_WOBBE");
    }
    
    /**
    * This method checks if the value of the field BOIL_WOBBE was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilWobbe() {
        return boilWobbeNull;
    }
    
    /**
    * This method gets the value of the field BOIL_OFF_RETORNADO_KW_KG
    * @return double
    */
    public double getBoilOffRetornadoKwKg() {
      return boilOffRetornadoKwKg;
    }
    
    /**
    * This method establishes the value of the field BOIL_OFF_RETORNADO_KW_KG
    * @param _boilOffRetornadoKwKg double
    */
    public void setBoilOffRetornadoKwKg(double _boilOffRetornadoKwKg) {
      boilOffRetornadoKwKg = _boilOffRetornadoKwKg;
      boilOffRetornadoKwKgModified = true;
      boilOffRetornadoKwKgNull = false;
    }
    
    /**
    * This method puts null in the field BOIL_OFF_RETORNADO_KW_KG
    */
    public void setNullBoilOffRetornadoKwKg() {
      boilOffRetornadoKwKg = 0;
      boilOffRetornadoKwKgModified = true;
      boilOffRetornadoKwKgNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field BOIL_OFF_RETORNADO_KW_KG
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumBoilOffRetornadoKwKg(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"BOIL_OFF_RETORNADO_KW_KG");
    }
    
    /**
    * This method checks if the value of the field BOIL_OFF_RETORNADO_KW_KG was loaded with a null value
    * @return boolean
    */
    public boolean isNullBoilOffRetornadoKwKg() {
        return boilOffRetornadoKwKgNull;
    }
    
    /**
    * This method gets the value of the field CONSIGNATARIO
    * @return String. Empty String if the value is null or "null"
    */
    public String getConsignatario() {
        if (consignatario == null)
            return "";
        else if (consignatario.equals("null"))
            return "";
        else
            return consignatario;
    }
    
    /**
    * This method establishes the value of the field CONSIGNATARIO
    * @param _consignatario String
    */
    public void setConsignatario(String _consignatario) {
      consignatario = _consignatario;
      consignatarioModified = true;
      consignatarioNull = (consignatario == null);
    }
    
    /**
    * This method puts null in the field CONSIGNATARIO
    */
    public void setNullConsignatario() {
      consignatario = null;
      consignatarioModified = true;
      consignatarioNull = true;
    }
    
    /**
    * This method checks if the value of the field CONSIGNATARIO was loaded with a null value
    * @return boolean
    */
    public boolean isNullConsignatario() {
        return consignatarioNull;
    }
    
    /**
    * This method gets the value of the field FLG_CARGA_DESCARGA
    * @return String. Empty String if the value is null or "null"
    */
    public String getFlgCargaDescarga() {
        if (flgCargaDescarga == null)
            return "";
        else if (flgCargaDescarga.equals("null"))
            return "";
        else
            return flgCargaDescarga;
    }
    
    /**
    * This method establishes the value of the field FLG_CARGA_DESCARGA
    * @param _flgCargaDescarga String
    */
    public void setFlgCargaDescarga(String _flgCargaDescarga) {
      flgCargaDescarga = _flgCargaDescarga;
      flgCargaDescargaModified = true;
      flgCargaDescargaNull = (flgCargaDescarga == null);
    }
    
    /**
    * This method puts null in the field FLG_CARGA_DESCARGA
    */
    public void setNullFlgCargaDescarga() {
      flgCargaDescarga = null;
      flgCargaDescargaModified = true;
      flgCargaDescargaNull = true;
    }
    
    /**
    * This method checks if the value of the field FLG_CARGA_DESCARGA was loaded with a null value
    * @return boolean
    */
    public boolean isNullFlgCargaDescarga() {
        return flgCargaDescargaNull;
    }
    
    /**
    * This method gets the value of the field FLG_ENFRIAMIENTO
    * @return boolean
    */
    public boolean getFlgEnfriamiento() {
      return flgEnfriamiento;
    }
    
    /**
    * This method establishes the value of the field FLG_ENFRIAMIENTO
    * @param _flgEnfriamiento boolean
    */
    public void setFlgEnfriamiento(boolean _flgEnfriamiento) {
      flgEnfriamiento = _flgEnfriamiento;
      flgEnfriamientoModified = true;
      flgEnfriamientoNull = false;
    }
    
    /**
    * This method puts null in the field FLG_ENFRIAMIENTO
    */
    public void setNullFlgEnfriamiento() {
      flgEnfriamiento = false;
      flgEnfriamientoModified = true;
      flgEnfriamientoNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field FLG_ENFRIAMIENTO
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumFlgEnfriamiento(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"FLG_ENFRIAMIENTO");
    }
    
    /**
    * This method checks if the value of the field FLG_ENFRIAMIENTO was loaded with a null value
    * @return boolean
    */
    public boolean isNullFlgEnfriamiento() {
        return flgEnfriamientoNull;
    }
    
    /**
    * This method gets the value of the field ID_CARGA_DESC_ENFRIAMIENTO
    * @return long
    */
    public long getIdCargaDescEnfriamiento() {
      return idCargaDescEnfriamiento;
    }
    
    /**
    * This method establishes the value of the field ID_CARGA_DESC_ENFRIAMIENTO
    * @param _idCargaDescEnfriamiento long
    */
    public void setIdCargaDescEnfriamiento(long _idCargaDescEnfriamiento) {
      idCargaDescEnfriamiento = _idCargaDescEnfriamiento;
      idCargaDescEnfriamientoModified = true;
      idCargaDescEnfriamientoNull = false;
    }
    
    /**
    * This method puts null in the field ID_CARGA_DESC_ENFRIAMIENTO
    */
    public void setNullIdCargaDescEnfriamiento() {
      idCargaDescEnfriamiento = 0;
      idCargaDescEnfriamientoModified = true;
      idCargaDescEnfriamientoNull = true;
    }
    
    /**
    * This method gets the sum of the values of the field ID_CARGA_DESC_ENFRIAMIENTO
    * @param _connection Connection
    * @param _where String condition over the table. The SQL WHERE is added automatically. This parameter might be empty String
    * @return double. 0 if there are not any registers
    * @throws SQLException
    */
    public static double sumIdCargaDescEnfriamiento(Connection _connection,String _where) throws SQLException {
        return CenshpDescarga.sumByCriteria(_connection, _where,"ID_CARGA_DESC_ENFRIAMIENTO");
    }
    
    /**
    * This method checks if the value of the field ID_CARGA_DESC_ENFRIAMIENTO was loaded with a null value
    * @return boolean
    */
    public boolean isNullIdCargaDescEnfriamiento() {
        return idCargaDescEnfriamientoNull;
    }
    
  
    
    
    /**
    * This method creates a new object CenshpDescarga, copying the values
    * @return CenshpDescarga
    */
    public CenshpDescarga copy() {
        CenshpDescarga newObj = new CenshpDescarga();
        if (idDescargaNull)
            newObj.setNullIdDescarga();
        else 
            newObj.setIdDescarga(getIdDescarga());
        if (cargoNull)
            newObj.setNullCargo();
        else 
            newObj.setCargo(getCargo());
        if (idBuqueNull)
            newObj.setNullIdBuque();
        else 
            newObj.setIdBuque(getIdBuque());
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else 
            newObj.setFecHorActExtended(getFecHorAct());
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else 
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else 
            newObj.setOptimistLock(getOptimistLock());
        if (estadoNull)
            newObj.setNullEstado();
        else 
            newObj.setEstado(getEstado());
        if (condicionesRefNull)
            newObj.setNullCondicionesRef();
        else 
            newObj.setCondicionesRef(getCondicionesRef());
        if (paisNull)
            newObj.setNullPais();
        else 
            newObj.setPais(getPais());
        if (puertoNull)
            newObj.setNullPuerto();
        else 
            newObj.setPuerto(getPuerto());
        if (volumenNull)
            newObj.setNullVolumen();
        else 
            newObj.setVolumen(getVolumen());
        if (volumenProgNull)
            newObj.setNullVolumenProg();
        else 
            newObj.setVolumenProg(getVolumenProg());
        if (boilOffRetornadoNull)
            newObj.setNullBoilOffRetornado();
        else 
            newObj.setBoilOffRetornado(getBoilOffRetornado());
        if (boilOffDensidadNull)
            newObj.setNullBoilOffDensidad();
        else 
            newObj.setBoilOffDensidad(getBoilOffDensidad());
        if (boilOffVolumenNull)
            newObj.setNullBoilOffVolumen();
        else 
            newObj.setBoilOffVolumen(getBoilOffVolumen());
        if (boilOffEnergiaNull)
            newObj.setNullBoilOffEnergia();
        else 
            newObj.setBoilOffEnergia(getBoilOffEnergia());
        if (lngHhvNull)
            newObj.setNullLngHhv();
        else 
            newObj.setLngHhv(getLngHhv()); 
        if (lngHhvMjM3Null)
            newObj.setNullLngHhvMjM3();
        else 
            newObj.setLngHhvMjM3(getLngHhvMjM3()); 
        if (lngDensidadNull)
            newObj.setNullLngDensidad();
        else 
            newObj.setLngDensidad(getLngDensidad());
        if (wobbeNull)
            newObj.setNullWobbe();
        else 
            newObj.setWobbe(getWobbe());
        if (k1Null)
            newObj.setNullK1();
        else 
            newObj.setK1(getK1());
        if (k2Null)
            newObj.setNullK2();
        else 
            newObj.setK2(getK2());
        if (masaNull)
            newObj.setNullMasa();
        else 
            newObj.setMasa(getMasa());
        if (masa2Null)
            newObj.setNullMasa2();
        else 
            newObj.setMasa2(getMasa2());
        if (energiaNull)
            newObj.setNullEnergia();
        else 
            newObj.setEnergia(getEnergia());
        if (energia2Null)
            newObj.setNullEnergia2();
        else 
            newObj.setEnergia2(getEnergia2());
        if (consumoVolumenNull)
            newObj.setNullConsumoVolumen();
        else 
            newObj.setConsumoVolumen(getConsumoVolumen());
        if (consumoEnergiaNull)
            newObj.setNullConsumoEnergia();
        else 
            newObj.setConsumoEnergia(getConsumoEnergia());
        if (masaFinalNull)
            newObj.setNullMasaFinal();
        else 
            newObj.setMasaFinal(getMasaFinal());
        if (energiaFinalNull)
            newObj.setNullEnergiaFinal();
        else 
            newObj.setEnergiaFinal(getEnergiaFinal());
        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else 
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        if (programaActNull)
            newObj.setNullProgramaAct();
        else 
            newObj.setProgramaAct(getProgramaAct());
        if (lngPesoMolecularNull)
            newObj.setNullLngPesoMolecular();
        else 
            newObj.setLngPesoMolecular(getLngPesoMolecular());
        if (boilPesoMolecularNull)
            newObj.setNullBoilPesoMolecular();
        else 
            newObj.setBoilPesoMolecular(getBoilPesoMolecular());
        if (lngDensidadCondRefNull)
            newObj.setNullLngDensidadCondRef();
        else 
            newObj.setLngDensidadCondRef(getLngDensidadCondRef());
        if (ratioExpansionNull)
            newObj.setNullRatioExpansion();
        else 
            newObj.setRatioExpansion(getRatioExpansion());
        if (pRevapNull)
            newObj.setNullPRevap();
        else 
            newObj.setPRevap(getPRevap());
        if (boilWobbeNull)
            newObj.setNullBoilWobbe();
        else 
            newObj.setBoilWobbe(getBoilWobbe());
        if (boilOffRetornadoKwKgNull)
            newObj.setNullBoilOffRetornadoKwKg();
        else 
            newObj.setBoilOffRetornadoKwKg(getBoilOffRetornadoKwKg());
        if (consignatarioNull)
            newObj.setNullConsignatario();
        else 
            newObj.setConsignatario(getConsignatario());
        if (flgCargaDescargaNull)
            newObj.setNullFlgCargaDescarga();
        else 
            newObj.setFlgCargaDescarga(getFlgCargaDescarga());
        if (flgEnfriamientoNull)
            newObj.setNullFlgEnfriamiento();
        else 
            newObj.setFlgEnfriamiento(getFlgEnfriamiento());
        if (idCargaDescEnfriamientoNull)
            newObj.setNullIdCargaDescEnfriamiento();
        else 
            newObj.setIdCargaDescEnfriamiento(getIdCargaDescEnfriamiento());
        return newObj;
    }
    
    /**
    * This method resets all the modified flags
    */
    protected void resetModifiedFlags()
    {
        idDescargaModified = false;
        cargoModified = false;
        idBuqueModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        estadoModified = false;
        condicionesRefModified = false;
        paisModified = false;
        puertoModified = false;
        volumenModified = false;
        volumenProgModified = false;
        boilOffRetornadoModified = false;
        boilOffDensidadModified = false;
        boilOffVolumenModified = false;
        boilOffEnergiaModified = false;
        lngHhvModified = false;
        lngHhvMjM3Modified = false;
        lngDensidadModified = false;
        wobbeModified = false;
        k1Modified = false;
        k2Modified = false;
        masaModified = false;
        masa2Modified = false;
        energiaModified = false;
        energia2Modified = false;
        consumoVolumenModified = false;
        consumoEnergiaModified = false;
        masaFinalModified = false;
        energiaFinalModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        lngPesoMolecularModified = false;
        boilPesoMolecularModified = false;
        lngDensidadCondRefModified = false;
        ratioExpansionModified = false;
        pRevapModified = false;
        boilWobbeModified = false;
        boilOffRetornadoKwKgModified = false;
        consignatarioModified = false;
        flgCargaDescargaModified = false;
        flgEnfriamientoModified = false;
        idCargaDescEnfriamientoModified = false;
    } // Fin de resetModifiedFlags
    
    /**
    * This method sets all the modified flags
    */
    protected void setModifiedFlags()
    {
        idDescargaModified = true;
        cargoModified = true;
        idBuqueModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        estadoModified = true;
        condicionesRefModified = true;
        paisModified = true;
        puertoModified = true;
        volumenModified = true;
        volumenProgModified = true;
        boilOffRetornadoModified = true;
        boilOffDensidadModified = true;
        boilOffVolumenModified = true;
        boilOffEnergiaModified = true;
        lngHhvModified = true;
        lngHhvMjM3Modified = true;
        lngDensidadModified = true;
        wobbeModified = true;
        k1Modified = true;
        k2Modified = true;
        masaModified = true;
        masa2Modified = true;
        energiaModified = true;
        energia2Modified = true;
        consumoVolumenModified = true;
        consumoEnergiaModified = true;
        masaFinalModified = true;
        energiaFinalModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        lngPesoMolecularModified = true;
        boilPesoMolecularModified = true;
        lngDensidadCondRefModified = true;
        ratioExpansionModified = true;
        pRevapModified = true;
        boilWobbeModified = true;
        boilOffRetornadoKwKgModified = true;
        consignatarioModified = true;
        flgCargaDescargaModified = true;
        flgEnfriamientoModified = true;
        idCargaDescEnfriamientoModified = true;
    }
    
    /**
    * This method makes the SQL insert in the table CENSHP_DESCARGA with the modified attributes,
    * setting the optimistLock == 1.
    * Only the modified fields are included in the insert clause, null values included.
    * @param _connection Connection
    * @return boolean true if the record is successfuly inserted
    * @throws SQLException
    */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(642);
        StringBuffer strValues = new StringBuffer(129);
        char cFirstTime = ' ';
        
        // Build the first part of the SQL insert statement and the markers
        // Build the list of markers with the modified attributes
        
        if (idDescargaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DESCARGA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (cargoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CARGO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (idBuqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_BUQUE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (estadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (condicionesRefModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICIONES_REF");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (paisModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PAIS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (puertoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PUERTO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (volumenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VOLUMEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (volumenProgModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VOLUMEN_PROG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilOffRetornadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_OFF_RETORNADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilOffDensidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_OFF_DENSIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilOffVolumenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_OFF_VOLUMEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilOffEnergiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_OFF_ENERGIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (lngHhvModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LNG_HHV");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (lngHhvMjM3Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LNG_HHV_MJ_M3");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (lngDensidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LNG_DENSIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (wobbeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("WOBBE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (k1Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("K1");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (k2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("K2");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (masaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MASA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (masa2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MASA2");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (energiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ENERGIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (energia2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ENERGIA2");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (consumoVolumenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONSUMO_VOLUMEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (consumoEnergiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONSUMO_ENERGIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (masaFinalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MASA_FINAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (energiaFinalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ENERGIA_FINAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (lngPesoMolecularModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LNG_PESO_MOLECULAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilPesoMolecularModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_PESO_MOLECULAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (lngDensidadCondRefModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LNG_DENSIDAD_COND_REF");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (ratioExpansionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RATIO_EXPANSION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (pRevapModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("P_REVAP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilWobbeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_WOBBE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (boilOffRetornadoKwKgModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BOIL_OFF_RETORNADO_KW_KG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (consignatarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONSIGNATARIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (flgCargaDescargaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FLG_CARGA_DESCARGA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (flgEnfriamientoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FLG_ENFRIAMIENTO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (idCargaDescEnfriamientoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CARGA_DESC_ENFRIAMIENTO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        } 
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        
        // Build the SQL insert statement
        StringBuffer strSentence = new StringBuffer(39+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENSHP_DESCARGA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        //We are going to execute the insert clause
        PreparedStatement ps = null;
        int iIndex = 1;  // Autoincrement the index of Prepared statement parameters
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idDescargaModified) {
                if (idDescargaNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,idDescarga);
            }
            if (cargoModified) {
                if (cargoNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,cargo);
            }
            if (idBuqueModified) {
                if (idBuqueNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,idBuque);
            }
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex++,Types.DATE);
                else
                    ps.setTimestamp(iIndex++,new Timestamp(fecHorAct.getTime()));
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,codUsuarioAct);
            }
            if (estadoModified) {
                if (estadoNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,estado);
            }
            if (condicionesRefModified) {
                if (condicionesRefNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,condicionesRef);
            }
            if (paisModified) {
                if (paisNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,pais);
            }
            if (puertoModified) {
                if (puertoNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,puerto);
            }
            if (volumenModified) {
                if (volumenNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,volumen);
            }
            if (volumenProgModified) {
                if (volumenProgNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,volumenProg);
            }
            if (boilOffRetornadoModified) {
                if (boilOffRetornadoNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilOffRetornado);
            }
            if (boilOffDensidadModified) {
                if (boilOffDensidadNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilOffDensidad);
            }
            if (boilOffVolumenModified) {
                if (boilOffVolumenNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilOffVolumen);
            }
            if (boilOffEnergiaModified) {
                if (boilOffEnergiaNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilOffEnergia);
            }
            if (lngHhvModified) {
                if (lngHhvNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,lngHhv);
            }
            if (lngHhvMjM3Modified) {
                if (lngHhvMjM3Null)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,lngHhvMjM3);
            }
            if (lngDensidadModified) {
                if (lngDensidadNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,lngDensidad);
            }
            if (wobbeModified) {
                if (wobbeNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,wobbe);
            }
            if (k1Modified) {
                if (k1Null)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,k1);
            }
            if (k2Modified) {
                if (k2Null)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,k2);
            }
            if (masaModified) {
                if (masaNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,masa);
            }
            if (masa2Modified) {
                if (masa2Null)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,masa2);
            }
            if (energiaModified) {
                if (energiaNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,energia);
            }
            if (energia2Modified) {
                if (energia2Null)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,energia2);
            }
            if (consumoVolumenModified) {
                if (consumoVolumenNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,consumoVolumen);
            }
            if (consumoEnergiaModified) {
                if (consumoEnergiaNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,consumoEnergia);
            }
            if (masaFinalModified) {
                if (masaFinalNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,masaFinal);
            }
            if (energiaFinalModified) {
                if (energiaFinalNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,energiaFinal);
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex++,Types.DATE);
                else
                    ps.setTimestamp(iIndex++,new Timestamp(fecHorCreacion.getTime()));
            }
            if (programaActModified) {
                if (programaActNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,programaAct);
            }
            if (lngPesoMolecularModified) {
                if (lngPesoMolecularNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,lngPesoMolecular);
            }
            if (boilPesoMolecularModified) {
                if (boilPesoMolecularNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilPesoMolecular);
            }
            if (lngDensidadCondRefModified) {
                if (lngDensidadCondRefNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,lngDensidadCondRef);
            }
            if (ratioExpansionModified) {
                if (ratioExpansionNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,ratioExpansion);
            }
            if (pRevapModified) {
                if (pRevapNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,pRevap);
            }
            if (boilWobbeModified) {
                if (boilWobbeNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilWobbe);
            }
            if (boilOffRetornadoKwKgModified) {
                if (boilOffRetornadoKwKgNull)
                    ps.setNull(iIndex++,Types.DOUBLE);
                else
                    ps.setDouble(iIndex++,boilOffRetornadoKwKg);
            }
            if (consignatarioModified) {
                if (consignatarioNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,consignatario);
            }
            if (flgCargaDescargaModified) {
                if (flgCargaDescargaNull)
                    ps.setNull(iIndex++,Types.VARCHAR);
                else
                    ps.setString(iIndex++,flgCargaDescarga);
            }
            if (flgEnfriamientoModified) {
                if (flgEnfriamientoNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else 
                    if (flgEnfriamiento)
                        ps.setInt(iIndex++,1);
                    else 
                        ps.setInt(iIndex++,0);
            }
            if (idCargaDescEnfriamientoModified) {
                if (idCargaDescEnfriamientoNull)
                    ps.setNull(iIndex++,Types.NUMERIC);
                else
                    ps.setLong(iIndex++,idCargaDescEnfriamiento);
            }
            ps.setLong(iIndex++,1);  // We are created the registry with version number 1
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        
        return true;
    } // Fin de insert
    
    /**
    * This method makes the insert of the object using all the attributes even the not modified ones.
    * The optimistLock is set to 1.
    * The operation is SQL INSERT in the table CENSHP_DESCARGA
    * @param _connection Connection
    * @return boolean true if the record is successfuly inserted
    * @throws SQLException
    */
    public boolean insertAll(Connection _connection) throws SQLException {
        int iIndex = 1;
        PreparedStatement ps = null;
        
        try {
            ps = _connection.prepareStatement(CenshpDescarga.SQL_INSERT_ALL);
            if (idDescargaNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,idDescarga);
            // Insert the rest of the fields
            if (cargoNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,cargo);
            if (idBuqueNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,idBuque);
            if (fecHorActNull)
                ps.setNull(iIndex++,Types.DATE);
            else
                ps.setTimestamp(iIndex++,new Timestamp(fecHorAct.getTime()));
            if (codUsuarioActNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,codUsuarioAct);
            if (estadoNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,estado);
            if (condicionesRefNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,condicionesRef);
            if (paisNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,pais);
            if (puertoNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,puerto);
            if (volumenNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,volumen);
            if (volumenProgNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,volumenProg);
            if (boilOffRetornadoNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilOffRetornado);
            if (boilOffDensidadNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilOffDensidad);
            if (boilOffVolumenNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilOffVolumen);
            if (boilOffEnergiaNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilOffEnergia);
            if (lngHhvNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,lngHhv);
            if (lngHhvMjM3Null)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,lngHhvMjM3);    
            if (lngDensidadNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,lngDensidad);
            if (wobbeNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,wobbe);
            if (k1Null)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,k1);
            if (k2Null)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,k2);
            if (masaNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,masa);
            if (masa2Null)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,masa2);
            if (energiaNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,energia);
            if (energia2Null)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,energia2);
            if (consumoVolumenNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,consumoVolumen);
            if (consumoEnergiaNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,consumoEnergia);
            if (masaFinalNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,masaFinal);
            if (energiaFinalNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,energiaFinal);
            if (fecHorCreacionNull)
                ps.setNull(iIndex++,Types.DATE);
            else
                ps.setTimestamp(iIndex++,new Timestamp(fecHorCreacion.getTime()));
            if (programaActNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,programaAct);
            if (lngPesoMolecularNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,lngPesoMolecular);
            if (boilPesoMolecularNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilPesoMolecular);
            if (lngDensidadCondRefNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,lngDensidadCondRef);
            if (ratioExpansionNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,ratioExpansion);
            if (pRevapNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,pRevap);
            if (boilWobbeNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilWobbe);
            if (boilOffRetornadoKwKgNull)
                ps.setNull(iIndex++,Types.DOUBLE);
            else
                ps.setDouble(iIndex++,boilOffRetornadoKwKg);
            if (consignatarioNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,consignatario);
            if (flgCargaDescargaNull)
                ps.setNull(iIndex++,Types.VARCHAR);
            else
                ps.setString(iIndex++,flgCargaDescarga);
            if (flgEnfriamientoNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setInt(iIndex++,flgEnfriamiento ? 1 : 0);
            
            if (idCargaDescEnfriamientoNull)
                ps.setNull(iIndex++,Types.NUMERIC);
            else
                ps.setLong(iIndex++,idCargaDescEnfriamiento);

            ps.setLong(iIndex++,1);  // We are created the registry with version number 1
            this.setOptimistLock(1);
            ps.executeUpdate();
           } finally { // Fin de Try/Finally
            if (ps != null) 
                ps.close();
           } // Fin de Try/finally

        resetModifiedFlags();
		return true;
     } // Fin de insertAll

  /**
   * This method updates the object attributes. The SQL statement is constructed dynamically depending on
   * the value of the flags *_modified.
   * The update is carried out on the table CENSHP_DESCARGA
   * with the corresponding primary key.
   * The optimistlock attribute is updated by iterating between values 1 to 99 (successive). If the value
   * is 99, when the method executes, it values 1. This mechanism is applied for the optimist locking
   * @param _connection Connection
   * @return boolean, always true. Nothing is executed if no fields have been modified
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer (728);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        
        // Build the list of 'column equal value' with the modified attributes
        if (idDescargaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DESCARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (cargoModified) {
            strSet.append(cFirstTime);
            strSet.append("CARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idBuqueModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_BUQUE");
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
        if (estadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (condicionesRefModified) {
            strSet.append(cFirstTime);
            strSet.append("CONDICIONES_REF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (paisModified) {
            strSet.append(cFirstTime);
            strSet.append("PAIS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (puertoModified) {
            strSet.append(cFirstTime);
            strSet.append("PUERTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (volumenProgModified) {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN_PROG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilOffRetornadoModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_OFF_RETORNADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilOffDensidadModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_OFF_DENSIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilOffVolumenModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_OFF_VOLUMEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilOffEnergiaModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_OFF_ENERGIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (lngHhvModified) {
            strSet.append(cFirstTime);
            strSet.append("LNG_HHV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (lngHhvMjM3Modified) {
            strSet.append(cFirstTime);
            strSet.append("LNG_HHV_MJ_M3");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (lngDensidadModified) {
            strSet.append(cFirstTime);
            strSet.append("LNG_DENSIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (wobbeModified) {
            strSet.append(cFirstTime);
            strSet.append("WOBBE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (k1Modified) {
            strSet.append(cFirstTime);
            strSet.append("K1");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (k2Modified) {
            strSet.append(cFirstTime);
            strSet.append("K2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (masaModified) {
            strSet.append(cFirstTime);
            strSet.append("MASA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (masa2Modified) {
            strSet.append(cFirstTime);
            strSet.append("MASA2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energia2Modified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (consumoVolumenModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSUMO_VOLUMEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (consumoEnergiaModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSUMO_ENERGIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (masaFinalModified) {
            strSet.append(cFirstTime);
            strSet.append("MASA_FINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (energiaFinalModified) {
            strSet.append(cFirstTime);
            strSet.append("ENERGIA_FINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (lngPesoMolecularModified) {
            strSet.append(cFirstTime);
            strSet.append("LNG_PESO_MOLECULAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilPesoMolecularModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_PESO_MOLECULAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (lngDensidadCondRefModified) {
            strSet.append(cFirstTime);
            strSet.append("LNG_DENSIDAD_COND_REF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ratioExpansionModified) {
            strSet.append(cFirstTime);
            strSet.append("RATIO_EXPANSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (pRevapModified) {
            strSet.append(cFirstTime);
            strSet.append("P_REVAP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilWobbeModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_WOBBE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (boilOffRetornadoKwKgModified) {
            strSet.append(cFirstTime);
            strSet.append("BOIL_OFF_RETORNADO_KW_KG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (consignatarioModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSIGNATARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgCargaDescargaModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_CARGA_DESCARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgEnfriamientoModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_ENFRIAMIENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idCargaDescEnfriamientoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CARGA_DESC_ENFRIAMIENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        } 
            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");
        
        // We don't carry out the update if there aren't any modified fielsds
        if (!hasColumnToUpdate)
            return true;

        StringBuffer strSentence = new StringBuffer(67+strSet.length());
        strSentence.append("UPDATE CENSHP_DESCARGA SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_DESCARGA=? AND OPTIMIST_LOCK=?");
        

        
        // We are going to execute the update clause
        PreparedStatement psUpdate = null;
        int iIndex = 1;  // Autoincrement the index of Prepared statement parameters
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if (idDescargaModified) {
                if (idDescargaNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,idDescarga);
            }
            if (cargoModified) {
                if (cargoNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,cargo);
            }
            if (idBuqueModified) {
                if (idBuqueNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,idBuque);
            }
            if (fecHorActModified) {
                if (fecHorActNull)
                    psUpdate.setNull(iIndex++,Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex++,new Timestamp(fecHorAct.getTime()));
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,codUsuarioAct);
            }
            if (estadoModified) {
                if (estadoNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,estado);
            }
            if (condicionesRefModified) {
                if (condicionesRefNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,condicionesRef);
            }
            if (paisModified) {
                if (paisNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,pais);
            }
            if (puertoModified) {
                if (puertoNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,puerto);
            }
            if (volumenModified) {
                if (volumenNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,volumen);
            }
            if (volumenProgModified) {
                if (volumenProgNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,volumenProg);
            }
            if (boilOffRetornadoModified) {
                if (boilOffRetornadoNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilOffRetornado);
            }
            if (boilOffDensidadModified) {
                if (boilOffDensidadNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilOffDensidad);
            }
            if (boilOffVolumenModified) {
                if (boilOffVolumenNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilOffVolumen);
            }
            if (boilOffEnergiaModified) {
                if (boilOffEnergiaNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilOffEnergia);
            }
            if (lngHhvModified) {
                if (lngHhvNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,lngHhv);
            }
            if (lngHhvMjM3Modified) {
                if (lngHhvMjM3Null)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,lngHhvMjM3);
            }
            
            if (lngDensidadModified) {
                if (lngDensidadNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,lngDensidad);
            }
            if (wobbeModified) {
                if (wobbeNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,wobbe);
            }
            if (k1Modified) {
                if (k1Null)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,k1);
            }
            if (k2Modified) {
                if (k2Null)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,k2);
            }
            if (masaModified) {
                if (masaNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,masa);
            }
            if (masa2Modified) {
                if (masa2Null)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,masa2);
            }
            if (energiaModified) {
                if (energiaNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,energia);
            }
            if (energia2Modified) {
                if (energia2Null)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,energia2);
            }
            if (consumoVolumenModified) {
                if (consumoVolumenNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,consumoVolumen);
            }
            if (consumoEnergiaModified) {
                if (consumoEnergiaNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,consumoEnergia);
            }
            if (masaFinalModified) {
                if (masaFinalNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,masaFinal);
            }
            if (energiaFinalModified) {
                if (energiaFinalNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,energiaFinal);
            }
            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)
                    psUpdate.setNull(iIndex++,Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex++,new Timestamp(fecHorCreacion.getTime()));
            }
            if (programaActModified) {
                if (programaActNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,programaAct);
            }
            if (lngPesoMolecularModified) {
                if (lngPesoMolecularNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,lngPesoMolecular);
            }
            if (boilPesoMolecularModified) {
                if (boilPesoMolecularNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilPesoMolecular);
            }
            if (lngDensidadCondRefModified) {
                if (lngDensidadCondRefNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,lngDensidadCondRef);
            }
            if (ratioExpansionModified) {
                if (ratioExpansionNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,ratioExpansion);
            }
            if (pRevapModified) {
                if (pRevapNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,pRevap);
            }
            if (boilWobbeModified) {
                if (boilWobbeNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilWobbe);
            }
            if (boilOffRetornadoKwKgModified) {
                if (boilOffRetornadoKwKgNull)
                    psUpdate.setNull(iIndex++,Types.DOUBLE);
                else
                    psUpdate.setDouble(iIndex++,boilOffRetornadoKwKg);
            }
            if (consignatarioModified) {
                if (consignatarioNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,consignatario);
            }
            if (flgCargaDescargaModified) {
                if (flgCargaDescargaNull)
                    psUpdate.setNull(iIndex++,Types.VARCHAR);
                else
                    psUpdate.setString(iIndex++,flgCargaDescarga);
            }
            if (flgEnfriamientoModified) {
                if (flgEnfriamientoNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else 
                    if (flgEnfriamiento)
                        psUpdate.setInt(iIndex++,1);
                    else 
                        psUpdate.setInt(iIndex++,0);
            }
            if (idCargaDescEnfriamientoModified) {
                if (idCargaDescEnfriamientoNull)
                    psUpdate.setNull(iIndex++,Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex++,idCargaDescEnfriamiento);
            }
            // Update the optimistLock fields and in the key.
            if (optimistLock < 99)
                lNextOptimistLock = optimistLock+1;
            else 
                lNextOptimistLock = 1;
            
            psUpdate.setLong(iIndex++,lNextOptimistLock);
            // Complte the PreparedStatment with the primary key fields and the optimistLock
            psUpdate.setLong(iIndex++,idDescarga);
            psUpdate.setLong(iIndex++,optimistLock);
            
            if (psUpdate.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DESCARGA");
        } finally {
            if (psUpdate != null) 
                psUpdate.close();
        }


        this.setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        return true;
    } // Fin de update
    
    /**
    * This method makes the SQL delete in the table CENSHP_DESCARGA
    * The delete SQL statement is constructed with the corresponding primary key and optimistlock.
    * @param _connection Connection
    * @return boolean true if the delete is carried out
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;  // Autoincrement the index of Prepared statement parameters

        try {
            // We prepare the SQL delete statment and execute it.
            ps = _connection.prepareStatement(CenshpDescarga.SQL_DELETE);
            
            ps.setLong(iIndex++,idDescarga);
            // Complte the PreparedStatment with the optimistLock
            ps.setLong(iIndex++,optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DESCARGA");
        } finally {
            if (ps != null)
                ps.close();
        }

        this.setModifiedFlags();
        return true;
    } // Fin de delete
    
    /**
    * This method reads the values from the table CENSHP_DESCARGA with the corresponding primary key.
    * The read SQL Statement needs the primary key values
    * This method creates a new CenshpDescarga object.
    * @param _connection Connection
    * @return CenshpDescarga, null if the register does not exist
    * @throws SQLException
    */
    public static CenshpDescarga read(Connection _connection,
                              long _idDescarga) throws SQLException {
        CenshpDescarga refCenshpDescarga = new CenshpDescarga();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;  // Autoincrement the index of prepared statement

        // We prepare the SQL Select statment
        ps = _connection.prepareStatement(CenshpDescarga.SQL_READ);

        // We set the values of the key in the prepared statment.
        ps.setLong(iIndex++,_idDescarga);

        // We load the values from the database
        rs = ps.executeQuery();
        if (rs.next()) {
            refCenshpDescarga.loadResultSet(rs);
        } else
            refCenshpDescarga = null;

        ps.close();
        return refCenshpDescarga;
    } // Fin de read

   /**
   * This method loads the values of the rs parameter into this object attributes.
   * If the object has been previously used, all the modifies are discarded
   * @param _rs ResultSet positioned in the current row.
   * @throws SQLException
   */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idDescarga = _rs.getLong("ID_DESCARGA");
        idDescargaNull = _rs.wasNull();
        cargo = _rs.getString("CARGO");
        cargoNull = _rs.wasNull();
        idBuque = _rs.getLong("ID_BUQUE");
        idBuqueNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else 
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        estado = _rs.getLong("ESTADO");
        estadoNull = _rs.wasNull();
        condicionesRef = _rs.getLong("CONDICIONES_REF");
        condicionesRefNull = _rs.wasNull();
        pais = _rs.getString("PAIS");
        paisNull = _rs.wasNull();
        puerto = _rs.getLong("PUERTO");
        puertoNull = _rs.wasNull();
        volumen = _rs.getDouble("VOLUMEN");
        volumenNull = _rs.wasNull();
        volumenProg = _rs.getDouble("VOLUMEN_PROG");
        volumenProgNull = _rs.wasNull();
        boilOffRetornado = _rs.getDouble("BOIL_OFF_RETORNADO");
        boilOffRetornadoNull = _rs.wasNull();
        boilOffDensidad = _rs.getDouble("BOIL_OFF_DENSIDAD");
        boilOffDensidadNull = _rs.wasNull();
        boilOffVolumen = _rs.getDouble("BOIL_OFF_VOLUMEN");
        boilOffVolumenNull = _rs.wasNull();
        boilOffEnergia = _rs.getDouble("BOIL_OFF_ENERGIA");
        boilOffEnergiaNull = _rs.wasNull();
        lngHhv = _rs.getDouble("LNG_HHV");
        lngHhvNull = _rs.wasNull();
        lngHhvMjM3 = _rs.getDouble("LNG_HHV_MJ_M3");
        lngHhvMjM3Null = _rs.wasNull();
        lngDensidad = _rs.getDouble("LNG_DENSIDAD");
        lngDensidadNull = _rs.wasNull();
        wobbe = _rs.getDouble("WOBBE");
        wobbeNull = _rs.wasNull();
        k1 = _rs.getDouble("K1");
        k1Null = _rs.wasNull();
        k2 = _rs.getDouble("K2");
        k2Null = _rs.wasNull();
        masa = _rs.getDouble("MASA");
        masaNull = _rs.wasNull();
        masa2 = _rs.getDouble("MASA2");
        masa2Null = _rs.wasNull();
        energia = _rs.getDouble("ENERGIA");
        energiaNull = _rs.wasNull();
        energia2 = _rs.getDouble("ENERGIA2");
        energia2Null = _rs.wasNull();
        consumoVolumen = _rs.getDouble("CONSUMO_VOLUMEN");
        consumoVolumenNull = _rs.wasNull();
        consumoEnergia = _rs.getDouble("CONSUMO_ENERGIA");
        consumoEnergiaNull = _rs.wasNull();
        masaFinal = _rs.getDouble("MASA_FINAL");
        masaFinalNull = _rs.wasNull();
        energiaFinal = _rs.getDouble("ENERGIA_FINAL");
        energiaFinalNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else 
            fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        lngPesoMolecular = _rs.getDouble("LNG_PESO_MOLECULAR");
        lngPesoMolecularNull = _rs.wasNull();
        boilPesoMolecular = _rs.getDouble("BOIL_PESO_MOLECULAR");
        boilPesoMolecularNull = _rs.wasNull();
        lngDensidadCondRef = _rs.getDouble("LNG_DENSIDAD_COND_REF");
        lngDensidadCondRefNull = _rs.wasNull();
        ratioExpansion = _rs.getDouble("RATIO_EXPANSION");
        ratioExpansionNull = _rs.wasNull();
        pRevap = _rs.getDouble("P_REVAP");
        pRevapNull = _rs.wasNull();
        boilWobbe = _rs.getDouble("BOIL_WOBBE");
        boilWobbeNull = _rs.wasNull();
        boilOffRetornadoKwKg = _rs.getDouble("BOIL_OFF_RETORNADO_KW_KG");
        boilOffRetornadoKwKgNull = _rs.wasNull();
        consignatario = _rs.getString("CONSIGNATARIO");
        consignatarioNull = _rs.wasNull();
        flgCargaDescarga = _rs.getString("FLG_CARGA_DESCARGA");
        flgCargaDescargaNull = _rs.wasNull();
        flgEnfriamiento = _rs.getBoolean("FLG_ENFRIAMIENTO");
        flgEnfriamientoNull = _rs.wasNull();
        idCargaDescEnfriamiento = _rs.getLong("ID_CARGA_DESC_ENFRIAMIENTO");
        idCargaDescEnfriamientoNull = _rs.wasNull();
        resetModifiedFlags();
    } // Fin de loadResultSet
    
    /**
    * This method searches the table CENSHP_DESCARGA using the _where criteria.
    * The select statement is "SELECT * FROM CENSHP_DESCARGA WHERE _where ORDER BY _sort"
    * @param _connection Connection
    * @param _where String WHERE clause. It must be a valid SQL predicate without WHERE reserved word
    * @param _sort String. Sorting criteria. May be empty String. The ORDER BY reserved word is not included.
    * @return Vector of CenshpDescarga
    * @throws SQLException
    */
   public static Vector search(Connection _connection,
                                         String _where,
                                         String _sort) throws SQLException {
       String query = "SELECT * FROM CENSHP_DESCARGA ";
       if (_where != null && _where.trim().length() > 0)
           query += "WHERE " + _where + " ";
       if (_sort != null && _sort.trim().length() > 0)
           query += " ORDER BY " + _sort + " ";

       // We create and execute a Statement
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

   // We create a Vector and we afterwards load it with valid objects
   // from the rs m_result.
      Vector myCenshpDescargaes = new Vector();
      while (ls_rs.next()) {
         CenshpDescarga myCenshpDescarga = new CenshpDescarga();
           myCenshpDescarga.loadResultSet(ls_rs);
           myCenshpDescargaes.addElement(myCenshpDescarga);
       } // Fin de while(rs.next)

   // We close the ResultSet and the Statement
        ls_rs.close();
        myStatement.close();

      return myCenshpDescargaes;
    } // Fin de search
   
    /**
    * This method searches the table CENSHP_DESCARGA using the _where criteria.
    * This method returns an iterator over CenshpDescarga object.
    * The ISQLIterator must be closed. The select statement is "SELECT * FROM CENSHP_DESCARGA WHERE _where ORDER BY _sort"
    * @param _connection Connection
    * @param _where String WHERE clause. It must be a valid SQL predicate without WHERE reserved word
    * @param _sort String. Sorting criteria. May be empty String. The ORDER BY reserved word is not included.
    * @return ISQLIterator
    * @throws SQLException
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_DESCARGA ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

       // We create and execute a Statement
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        // We set to the iterator the resultset to iterate
        ISQLIterator itCenshpDescargaes = new SQLIterator(ls_rs);
        
        //Return iterator
        return itCenshpDescargaes;
    }
   

  /**
   * Devuelve el numero de registros de la tabla CENSHP_DESCARGA
   * que cumplen los criterios de búsqueda del parámetro where recibido
   * @param _connection Connection
   * @param _where String criterio de búsqueda. Debe ser una predicado SQL porque será añadido a continuación de la
   * palabra reservada WHERE
   * @return long con el número de registros que cumplen el criterio _where. Si ninguno devuelve 0
   * @throws SQLException
   */
    public static long countByCriteria(Connection _connection,
                                       String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_DESCARGA ";
                if (_where != null && _where.trim().length() > 0)
                    query += "WHERE " + _where + " ";

            // Creamos un Statement y lo ejecutamos.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        // Cerramos el resultset y el statement
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    } // countByCriteria

    /**
    * This method invokes to SQL sum function for the database column _columnName of the table CENSHP_DESCARGA
    * The sum uses the selection criteria
    * @param _connection Conexión con la bd.
    * @param _where String selector over the table. Must be an SQL predicate valid because it will be concatenated with the reserved word WHERE
    * @param _columnName String column over table. Must be a valid column name
    * @return double Result of the operation. In case that where doesn´t return any value the result will be 0
    * @throws SQLException
    */
    private static double sumByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_DESCARGA ";
                if (_where != null && _where.trim().length() > 0)
                    query += "WHERE " + _where + " ";

            // We create and execute a Statement 
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory =ls_rs.getDouble("SUMATORY");
            
    // We close the Result set
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    } // sumByCriteria
    
    /**
    * This method invokes to SQL function for the database column _columnName of the table CENSHP_DESCARGA
    * The sql function uses the selection criteria
    * @param _connection Conexión con la bd.
    * @param _where String selector over the table. Must be an SQL predicate valid because it will be concatenated with the reserved word WHERE
    * @param _columnName String column over table. Must be a valid column name
    * @param _function String sql function: MAX, MIN,SUM, AVG,...
    * @return Object with the results of the operation. In case that where doesn´t return any value the result will be null
    * @throws SQLException
    */
    private static Object functionByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName,
                                       String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_DESCARGA ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

         // We create and execute a Statement
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result =ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) 
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        // We close the Result set
        ls_rs.close();
        myStatement.close();

        return obj_result;
    } // functionByCriteria
    
    /**
    * This method invokes to MAX SQL function over the _columnName of the table CENSHP_DESCARGA
    * The function uses the selection criteria.
    * The maximum of the returned value by the query will be returned. If the result is a 
    * BigDecimal object, then it will be transformed in a Double object
    * @param _connection Conexión con la bd.
    * @param _where String selector over the table. Must be an SQL predicate valid because it will be concatenated with the reserved word WHERE
    * @param _columnName String column over table. Must be a valid column name
    * @return Object with the result of the operation. In case that where doesn´t return any value, the result will be null
    * @throws SQLException
    */
    public static Object maxByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    } // Fin de maxByCriteria
    
    /**
    * This method invokes to MIN SQL function over the _columnName of the table CENSHP_DESCARGA
    * The function uses the selection criteria.
    * The minimum of the returned value by the query will be returned. If the result is a 
    * BigDecimal object, then it will be transformed in a Double object
    * @param _connection Conexión con la bd.
    * @param _where String selector over the table. Must be an SQL predicate valid because it will be concatenated with the reserved word WHERE
    * @param _columnName String column over table. Must be a valid column name
    * @return Object with the result of the operation. In case that where doesn´t return any value, the result will be null
    * @throws SQLException
    */
    public static Object minByCriteria(Connection _connection,
                                       String _where,
                                       String _columnName) throws SQLException {
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    } // Fin de minByCriteria
   
   /**
    * This method gets a new sequence number from the default sequence generator
    * The sequence name is CENSHP_SEQ_DESCARGA.
    * This method assings the new value of the sequence to the attribute idDescarga
    * @param _connection Conexión con la bd.
    * @throws SQLException
    */
    public void newId(Connection _connection) throws SQLException {
        this.setIdDescarga(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_DESCARGA",this.getClass().getName(),_connection));
     } // Fin de newId

   /**
    * This method gets a new sequence number from the default sequence generator
    * The sequence name is CENSHP_SEQ_DESCARGA.
    * This method assings the new value of the sequence to the attribute idDescarga
    * The method obtains a connection from the connection pool.
    * @throws SQLException
    */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    } // Fin de newId
 
    /**
    * This class implements the ISQLIterator for this object class
    * The ResultSet is advanced to the first row when the iterator is created
    */
    static protected class SQLIterator implements ISQLIterator {
        
        ResultSet rs;
        boolean ne;
                
        /**Constructor of the Iterator
        * @param _rs ResultSet positioned before the first row
        * @throws SQLException
        */
        public SQLIterator(ResultSet _rs) throws SQLException
        { 
            rs = _rs;
            ne =rs.next();
        }
        
        /**
        * This method checks if there is an available row
        * @return boolean true if there is more data
        * @throws SQLException
        */
        public boolean hasNext() throws SQLException
        {
            return ne;
        }
        
        /**
        * This method gets the next row (CenshpDescarga)
        * @return CenshpDescarga. next row
        * @throws SQLException
        */
        public Object next() throws SQLException
        {
          if (hasNext()){
            CenshpDescarga myCenshpDescarga = new CenshpDescarga();
            myCenshpDescarga.loadResultSet(rs);
            ne = rs.next();
            
            return myCenshpDescarga;
           } else  
               throw new NoSuchElementException();
        }
        
        
        /**
        * This method closes the iterator
        * @throws SQLException
        */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
                
    }
}
