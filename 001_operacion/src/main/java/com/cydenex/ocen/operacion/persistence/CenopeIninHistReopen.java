package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopeIninHistReopen 
{
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_HIST_REOPEN(ID_HIST_REOPEN,COD_USUARIO,FEC_CREATE_DATE_TS,ID_INCIDENCIA,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_TIPO,COD_FALLO,COD_ORIGEN,IND_INDISP,IND_PREL,COD_NODO_ASOCIADO,IND_OS,IND_FINAL,NUM_MIN_INDISPONIBILIDAD,NUM_MIN_NO_INDISPONIBILIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_HIST_REOPEN WHERE ID_HIST_REOPEN=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_HIST_REOPEN WHERE ID_HIST_REOPEN=?";

    private long idHistReopen;
    private boolean idHistReopenNull = true;
    private boolean idHistReopenModified = false;
    
    private String codUsuario;
    private boolean codUsuarioNull = true;
    private boolean codUsuarioModified = false;
    
    private Timestamp fecCreateDateTs;
    private boolean fecCreateDateTsNull = true;
    private boolean fecCreateDateTsModified = false;
    
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    private long idIncidencia;
    private boolean idIncidenciaNull = true;
    private boolean idIncidenciaModified = false;
    
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
    
    private String codTipo;
    private boolean codTipoNull = true;
    private boolean codTipoModified = false;
    
    private String codFallo;
    private boolean codFalloNull = true;
    private boolean codFalloModified = false;
    
    private String codOrigen;
    private boolean codOrigenNull = true;
    private boolean codOrigenModified = false;
    
    private boolean indIndisp;
    private boolean indIndispNull = true;
    private boolean indIndispModified = false;
    
    private boolean indPrel;
    private boolean indPrelNull = true;
    private boolean indPrelModified = false;
    
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    
    private boolean indOs;
    private boolean indOsNull = true;
    private boolean indOsModified = false;
    
    private boolean indFinal;
    private boolean indFinalNull = true;
    private boolean indFinalModified = false;
    
    private long numMinIndisponibilidad;
    private boolean numMinIndisponibilidadNull = true;
    private boolean numMinIndisponibilidadModified = false;
    
    private long numMinNoIndisponibilidad;
    private boolean numMinNoIndisponibilidadNull = true;
    private boolean numMinNoIndisponibilidadModified = false;
    /******************************************* 
     ***************GETTER & SETTER 
    *******************************************/

    /**
     * Accessor for <code>idHistReopen</code> field.
     * @return value of idHistReopen field
     */
    public long getIdHistReopen() {
        return idHistReopen;
    }
    
    /**
     * Modifier for <code>idHistReopen</code> field.
     * @param _idHistReopen idHistReopen object
     */
    public void setIdHistReopen(long _idHistReopen) {
        idHistReopen = _idHistReopen;
        idHistReopenModified = true;
        idHistReopenNull = false;
    }

    /**
     * Remove the idHistReopen value to set it to null
     */
    public void setNullIdHistReopen() {
        idHistReopen = 0;
        idHistReopenModified = true;
        idHistReopenNull = true;
    }

    /**
     * Function to get the sumatory value of ID_HIST_REOPEN column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of idHistReopen
     */
    public static double sumIdHistReopen(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_HIST_REOPEN");
    }   

    /**
     * Check if the idHistReopen has been loaded with null or an empty value
     * @return true if the field idHistReopen has been loaded with null or an empty value
     */
    public boolean isNullIdHistReopen() {
        return idHistReopenNull;
    }

    /**
     * Accessor for <code>codUsuario</code> field.
     * @return value of codUsuario field
     */
    public String getCodUsuario() {
        if(codUsuario == null)
        	return "";
        else if(codUsuario.equals("null"))
        	return "";
        else
        	return codUsuario;
    }
    
    /**
     * Modifier for <code>codUsuario</code> field.
     * @param _codUsuario codUsuario object
     */
    public void setCodUsuario(String _codUsuario) {
        codUsuario = _codUsuario;
        codUsuarioModified = true;
        codUsuarioNull = (codUsuario == null);
    }

    /**
     * Remove the codUsuario value to set it to null
     */
    public void setNullCodUsuario() {
        codUsuario = null;
        codUsuarioModified = true;
        codUsuarioNull = true;
    }

    /**
     * Check if the codUsuario has been loaded with null or an empty value
     * @return true if the field codUsuario has been loaded with null or an empty value
     */
    public boolean isNullCodUsuario() {
        return codUsuarioNull;
    }

    /**
     * Accessor for <code>fecCreateDateTs</code> field.
     * @return value of fecCreateDateTs field
     */
    public Timestamp getFecCreateDateTs() {
        return fecCreateDateTs;
    }
    
    /**
     * Modifier for <code>fecCreateDateTs</code> field.
     * @param _fecCreateDateTs fecCreateDateTs object
     */
    public void setFecCreateDateTs(Timestamp _fecCreateDateTs) {
        fecCreateDateTs = _fecCreateDateTs;
        fecCreateDateTsModified = true;
        fecCreateDateTsNull = (fecCreateDateTs == null);
    }

    /**
     * Remove the fecCreateDateTs value to set it to null
     */
    public void setNullFecCreateDateTs() {
        fecCreateDateTs = null;
        fecCreateDateTsModified = true;
        fecCreateDateTsNull = true;
    }

    /**
     * Check if the fecCreateDateTs has been loaded with null or an empty value
     * @return true if the field fecCreateDateTs has been loaded with null or an empty value
     */
    public boolean isNullFecCreateDateTs() {
        return fecCreateDateTsNull;
    }

    /**
     * Accessor for <code>optimistLock</code> field.
     * @return value of optimistLock field
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Modifier for <code>optimistLock</code> field.
     * @param _optimistLock optimistLock object
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Remove the optimistLock value to set it to null
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Function to get the sumatory value of OPTIMIST_LOCK column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of optimistLock
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }   

    /**
     * Check if the optimistLock has been loaded with null or an empty value
     * @return true if the field optimistLock has been loaded with null or an empty value
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Accessor for <code>idIncidencia</code> field.
     * @return value of idIncidencia field
     */
    public long getIdIncidencia() {
        return idIncidencia;
    }
    
    /**
     * Modifier for <code>idIncidencia</code> field.
     * @param _idIncidencia idIncidencia object
     */
    public void setIdIncidencia(long _idIncidencia) {
        idIncidencia = _idIncidencia;
        idIncidenciaModified = true;
        idIncidenciaNull = false;
    }

    /**
     * Remove the idIncidencia value to set it to null
     */
    public void setNullIdIncidencia() {
        idIncidencia = 0;
        idIncidenciaModified = true;
        idIncidenciaNull = true;
    }

    /**
     * Function to get the sumatory value of ID_INCIDENCIA column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of idIncidencia
     */
    public static double sumIdIncidencia(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
    }   

    /**
     * Check if the idIncidencia has been loaded with null or an empty value
     * @return true if the field idIncidencia has been loaded with null or an empty value
     */
    public boolean isNullIdIncidencia() {
        return idIncidenciaNull;
    }

    /**
     * Accessor for <code>fecHorIniTs</code> field.
     * @return value of fecHorIniTs field
     */
    public Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }
    
    /**
     * Modifier for <code>fecHorIniTs</code> field.
     * @param _fecHorIniTs fecHorIniTs object
     */
    public void setFecHorIniTs(Timestamp _fecHorIniTs) {
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    /**
     * Remove the fecHorIniTs value to set it to null
     */
    public void setNullFecHorIniTs() {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }

    /**
     * Check if the fecHorIniTs has been loaded with null or an empty value
     * @return true if the field fecHorIniTs has been loaded with null or an empty value
     */
    public boolean isNullFecHorIniTs() {
        return fecHorIniTsNull;
    }

    /**
     * Accessor for <code>fecHorFinTs</code> field.
     * @return value of fecHorFinTs field
     */
    public Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }
    
    /**
     * Modifier for <code>fecHorFinTs</code> field.
     * @param _fecHorFinTs fecHorFinTs object
     */
    public void setFecHorFinTs(Timestamp _fecHorFinTs) {
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    /**
     * Remove the fecHorFinTs value to set it to null
     */
    public void setNullFecHorFinTs() {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }

    /**
     * Check if the fecHorFinTs has been loaded with null or an empty value
     * @return true if the field fecHorFinTs has been loaded with null or an empty value
     */
    public boolean isNullFecHorFinTs() {
        return fecHorFinTsNull;
    }

    /**
     * Accessor for <code>codTipo</code> field.
     * @return value of codTipo field
     */
    public String getCodTipo() {
        if(codTipo == null)
        	return "";
        else if(codTipo.equals("null"))
        	return "";
        else
        	return codTipo;
    }
    
    /**
     * Modifier for <code>codTipo</code> field.
     * @param _codTipo codTipo object
     */
    public void setCodTipo(String _codTipo) {
        codTipo = _codTipo;
        codTipoModified = true;
        codTipoNull = (codTipo == null);
    }

    /**
     * Remove the codTipo value to set it to null
     */
    public void setNullCodTipo() {
        codTipo = null;
        codTipoModified = true;
        codTipoNull = true;
    }

    /**
     * Check if the codTipo has been loaded with null or an empty value
     * @return true if the field codTipo has been loaded with null or an empty value
     */
    public boolean isNullCodTipo() {
        return codTipoNull;
    }

    /**
     * Accessor for <code>codFallo</code> field.
     * @return value of codFallo field
     */
    public String getCodFallo() {
        if(codFallo == null)
        	return "";
        else if(codFallo.equals("null"))
        	return "";
        else
        	return codFallo;
    }
    
    /**
     * Modifier for <code>codFallo</code> field.
     * @param _codFallo codFallo object
     */
    public void setCodFallo(String _codFallo) {
        codFallo = _codFallo;
        codFalloModified = true;
        codFalloNull = (codFallo == null);
    }

    /**
     * Remove the codFallo value to set it to null
     */
    public void setNullCodFallo() {
        codFallo = null;
        codFalloModified = true;
        codFalloNull = true;
    }

    /**
     * Check if the codFallo has been loaded with null or an empty value
     * @return true if the field codFallo has been loaded with null or an empty value
     */
    public boolean isNullCodFallo() {
        return codFalloNull;
    }

    /**
     * Accessor for <code>codOrigen</code> field.
     * @return value of codOrigen field
     */
    public String getCodOrigen() {
        if(codOrigen == null)
        	return "";
        else if(codOrigen.equals("null"))
        	return "";
        else
        	return codOrigen;
    }
    
    /**
     * Modifier for <code>codOrigen</code> field.
     * @param _codOrigen codOrigen object
     */
    public void setCodOrigen(String _codOrigen) {
        codOrigen = _codOrigen;
        codOrigenModified = true;
        codOrigenNull = (codOrigen == null);
    }

    /**
     * Remove the codOrigen value to set it to null
     */
    public void setNullCodOrigen() {
        codOrigen = null;
        codOrigenModified = true;
        codOrigenNull = true;
    }

    /**
     * Check if the codOrigen has been loaded with null or an empty value
     * @return true if the field codOrigen has been loaded with null or an empty value
     */
    public boolean isNullCodOrigen() {
        return codOrigenNull;
    }

    /**
     * Accessor for <code>indIndisp</code> field.
     * @return value of indIndisp field
     */
    public boolean getIndIndisp() {
        return indIndisp;
    }
    
    /**
     * Modifier for <code>indIndisp</code> field.
     * @param _indIndisp indIndisp object
     */
    public void setIndIndisp(boolean _indIndisp) {
        indIndisp = _indIndisp;
        indIndispModified = true;
        indIndispNull = false;
    }

    /**
     * Remove the indIndisp value to set it to null
     */
    public void setNullIndIndisp() {
        indIndisp = false;
        indIndispModified = true;
        indIndispNull = true;
    }

    /**
     * Function to get the sumatory value of IND_INDISP column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of indIndisp
     */
    public static double sumIndIndisp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_INDISP");
    }   

    /**
     * Check if the indIndisp has been loaded with null or an empty value
     * @return true if the field indIndisp has been loaded with null or an empty value
     */
    public boolean isNullIndIndisp() {
        return indIndispNull;
    }

    /**
     * Accessor for <code>indPrel</code> field.
     * @return value of indPrel field
     */
    public boolean getIndPrel() {
        return indPrel;
    }
    
    /**
     * Modifier for <code>indPrel</code> field.
     * @param _indPrel indPrel object
     */
    public void setIndPrel(boolean _indPrel) {
        indPrel = _indPrel;
        indPrelModified = true;
        indPrelNull = false;
    }

    /**
     * Remove the indPrel value to set it to null
     */
    public void setNullIndPrel() {
        indPrel = false;
        indPrelModified = true;
        indPrelNull = true;
    }

    /**
     * Function to get the sumatory value of IND_PREL column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of indPrel
     */
    public static double sumIndPrel(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_PREL");
    }   

    /**
     * Check if the indPrel has been loaded with null or an empty value
     * @return true if the field indPrel has been loaded with null or an empty value
     */
    public boolean isNullIndPrel() {
        return indPrelNull;
    }

    /**
     * Accessor for <code>codNodoAsociado</code> field.
     * @return value of codNodoAsociado field
     */
    public String getCodNodoAsociado() {
        if(codNodoAsociado == null)
        	return "";
        else if(codNodoAsociado.equals("null"))
        	return "";
        else
        	return codNodoAsociado;
    }
    
    /**
     * Modifier for <code>codNodoAsociado</code> field.
     * @param _codNodoAsociado codNodoAsociado object
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = (codNodoAsociado == null);
    }

    /**
     * Remove the codNodoAsociado value to set it to null
     */
    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    /**
     * Check if the codNodoAsociado has been loaded with null or an empty value
     * @return true if the field codNodoAsociado has been loaded with null or an empty value
     */
    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    /**
     * Accessor for <code>indOs</code> field.
     * @return value of indOs field
     */
    public boolean getIndOs() {
        return indOs;
    }
    
    /**
     * Modifier for <code>indOs</code> field.
     * @param _indOs indOs object
     */
    public void setIndOs(boolean _indOs) {
        indOs = _indOs;
        indOsModified = true;
        indOsNull = false;
    }

    /**
     * Remove the indOs value to set it to null
     */
    public void setNullIndOs() {
        indOs = false;
        indOsModified = true;
        indOsNull = true;
    }

    /**
     * Function to get the sumatory value of IND_OS column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of indOs
     */
    public static double sumIndOs(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_OS");
    }   

    /**
     * Check if the indOs has been loaded with null or an empty value
     * @return true if the field indOs has been loaded with null or an empty value
     */
    public boolean isNullIndOs() {
        return indOsNull;
    }

    /**
     * Accessor for <code>indFinal</code> field.
     * @return value of indFinal field
     */
    public boolean getIndFinal() {
        return indFinal;
    }
    
    /**
     * Modifier for <code>indFinal</code> field.
     * @param _indFinal indFinal object
     */
    public void setIndFinal(boolean _indFinal) {
        indFinal = _indFinal;
        indFinalModified = true;
        indFinalNull = false;
    }

    /**
     * Remove the indFinal value to set it to null
     */
    public void setNullIndFinal() {
        indFinal = false;
        indFinalModified = true;
        indFinalNull = true;
    }

    /**
     * Function to get the sumatory value of IND_FINAL column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of indFinal
     */
    public static double sumIndFinal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_FINAL");
    }   

    /**
     * Check if the indFinal has been loaded with null or an empty value
     * @return true if the field indFinal has been loaded with null or an empty value
     */
    public boolean isNullIndFinal() {
        return indFinalNull;
    }

    /**
     * Accessor for <code>numMinIndisponibilidad</code> field.
     * @return value of numMinIndisponibilidad field
     */
    public long getNumMinIndisponibilidad() {
        return numMinIndisponibilidad;
    }
    
    /**
     * Modifier for <code>numMinIndisponibilidad</code> field.
     * @param _numMinIndisponibilidad numMinIndisponibilidad object
     */
    public void setNumMinIndisponibilidad(long _numMinIndisponibilidad) {
        numMinIndisponibilidad = _numMinIndisponibilidad;
        numMinIndisponibilidadModified = true;
        numMinIndisponibilidadNull = false;
    }

    /**
     * Remove the numMinIndisponibilidad value to set it to null
     */
    public void setNullNumMinIndisponibilidad() {
        numMinIndisponibilidad = 0;
        numMinIndisponibilidadModified = true;
        numMinIndisponibilidadNull = true;
    }

    /**
     * Function to get the sumatory value of NUM_MIN_INDISPONIBILIDAD column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of numMinIndisponibilidad
     */
    public static double sumNumMinIndisponibilidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_INDISPONIBILIDAD");
    }   

    /**
     * Check if the numMinIndisponibilidad has been loaded with null or an empty value
     * @return true if the field numMinIndisponibilidad has been loaded with null or an empty value
     */
    public boolean isNullNumMinIndisponibilidad() {
        return numMinIndisponibilidadNull;
    }

    /**
     * Accessor for <code>numMinNoIndisponibilidad</code> field.
     * @return value of numMinNoIndisponibilidad field
     */
    public long getNumMinNoIndisponibilidad() {
        return numMinNoIndisponibilidad;
    }
    
    /**
     * Modifier for <code>numMinNoIndisponibilidad</code> field.
     * @param _numMinNoIndisponibilidad numMinNoIndisponibilidad object
     */
    public void setNumMinNoIndisponibilidad(long _numMinNoIndisponibilidad) {
        numMinNoIndisponibilidad = _numMinNoIndisponibilidad;
        numMinNoIndisponibilidadModified = true;
        numMinNoIndisponibilidadNull = false;
    }

    /**
     * Remove the numMinNoIndisponibilidad value to set it to null
     */
    public void setNullNumMinNoIndisponibilidad() {
        numMinNoIndisponibilidad = 0;
        numMinNoIndisponibilidadModified = true;
        numMinNoIndisponibilidadNull = true;
    }

    /**
     * Function to get the sumatory value of NUM_MIN_NO_INDISPONIBILIDAD column
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @return sumatory value of numMinNoIndisponibilidad
     */
    public static double sumNumMinNoIndisponibilidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_NO_INDISPONIBILIDAD");
    }   

    /**
     * Check if the numMinNoIndisponibilidad has been loaded with null or an empty value
     * @return true if the field numMinNoIndisponibilidad has been loaded with null or an empty value
     */
    public boolean isNullNumMinNoIndisponibilidad() {
        return numMinNoIndisponibilidadNull;
    }

    /******************************************* 
     ***************OBJET MANAGEMENT
    *******************************************/
    
    /**
     * Make a copy of the object
     * @return New copy of the object
     */
    public CenopeIninHistReopen copy() {
        CenopeIninHistReopen newObj = new CenopeIninHistReopen();
        if(this.idHistReopenNull) {
            newObj.setNullIdHistReopen();
        } else {
            newObj.setIdHistReopen(getIdHistReopen());
        }
        if(this.codUsuarioNull) {
            newObj.setNullCodUsuario();
        } else {
            newObj.setCodUsuario(getCodUsuario());
        }
        if(this.fecCreateDateTsNull) {
            newObj.setNullFecCreateDateTs();
        } else {
            newObj.setFecCreateDateTs(getFecCreateDateTs());
        }
        if(this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if(this.idIncidenciaNull) {
            newObj.setNullIdIncidencia();
        } else {
            newObj.setIdIncidencia(getIdIncidencia());
        }
        if(this.fecHorIniTsNull) {
            newObj.setNullFecHorIniTs();
        } else {
            newObj.setFecHorIniTs(getFecHorIniTs());
        }
        if(this.fecHorFinTsNull) {
            newObj.setNullFecHorFinTs();
        } else {
            newObj.setFecHorFinTs(getFecHorFinTs());
        }
        if(this.codTipoNull) {
            newObj.setNullCodTipo();
        } else {
            newObj.setCodTipo(getCodTipo());
        }
        if(this.codFalloNull) {
            newObj.setNullCodFallo();
        } else {
            newObj.setCodFallo(getCodFallo());
        }
        if(this.codOrigenNull) {
            newObj.setNullCodOrigen();
        } else {
            newObj.setCodOrigen(getCodOrigen());
        }
        if(this.indIndispNull) {
            newObj.setNullIndIndisp();
        } else {
            newObj.setIndIndisp(getIndIndisp());
        }
        if(this.indPrelNull) {
            newObj.setNullIndPrel();
        } else {
            newObj.setIndPrel(getIndPrel());
        }
        if(this.codNodoAsociadoNull) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        }
        if(this.indOsNull) {
            newObj.setNullIndOs();
        } else {
            newObj.setIndOs(getIndOs());
        }
        if(this.indFinalNull) {
            newObj.setNullIndFinal();
        } else {
            newObj.setIndFinal(getIndFinal());
        }
        if(this.numMinIndisponibilidadNull) {
            newObj.setNullNumMinIndisponibilidad();
        } else {
            newObj.setNumMinIndisponibilidad(getNumMinIndisponibilidad());
        }
        if(this.numMinNoIndisponibilidadNull) {
            newObj.setNullNumMinNoIndisponibilidad();
        } else {
            newObj.setNumMinNoIndisponibilidad(getNumMinNoIndisponibilidad());
        }
        return newObj;
    }

    /**
     * Remove all the modified flags
     */
    protected void resetModifiedFlags() {
        this.idHistReopenModified = false;
        this.codUsuarioModified = false;
        this.fecCreateDateTsModified = false;
        this.optimistLockModified = false;
        this.idIncidenciaModified = false;
        this.fecHorIniTsModified = false;
        this.fecHorFinTsModified = false;
        this.codTipoModified = false;
        this.codFalloModified = false;
        this.codOrigenModified = false;
        this.indIndispModified = false;
        this.indPrelModified = false;
        this.codNodoAsociadoModified = false;
        this.indOsModified = false;
        this.indFinalModified = false;
        this.numMinIndisponibilidadModified = false;
        this.numMinNoIndisponibilidadModified = false;
    }
        
    /**
     * Set all the modified flags
     */
    protected void setModifiedFlags() {
        this.idHistReopenModified = true;
        this.codUsuarioModified = true;
        this.fecCreateDateTsModified = true;
        this.optimistLockModified = true;
        this.idIncidenciaModified = true;
        this.fecHorIniTsModified = true;
        this.fecHorFinTsModified = true;
        this.codTipoModified = true;
        this.codFalloModified = true;
        this.codOrigenModified = true;
        this.indIndispModified = true;
        this.indPrelModified = true;
        this.codNodoAsociadoModified = true;
        this.indOsModified = true;
        this.indFinalModified = true;
        this.numMinIndisponibilidadModified = true;
        this.numMinNoIndisponibilidadModified = true;
    }
        
    /**
     * Insert the current object values into database
     * @param _connection database connection
     * @return true if the insert was ok 
     */
    public boolean insert(Connection _connection) throws SQLException {
        int iIndex = 1;
        char cFirstTime = ' ';
        PreparedStatement ps = null;
                
        StringBuffer strColumns = new StringBuffer(276);
        StringBuffer strValues = new StringBuffer(51);
  
        if(idHistReopenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_HIST_REOPEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codUsuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecCreateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(idIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(codTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(codFalloModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_FALLO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(codOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(indIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(indPrelModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_PREL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(codNodoAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(indOsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_OS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(indFinalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_FINAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(numMinIndisponibilidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_INDISPONIBILIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
	    if(numMinNoIndisponibilidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_NO_INDISPONIBILIDAD");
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
                
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_ININ_HIST_REOPEN");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
                
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            
        if(idHistReopenModified) {
            if(idHistReopenNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idHistReopen);
            }
            iIndex++;
        }
        
        if(codUsuarioModified) {
            if(codUsuarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuario);
            }
            iIndex++;
        }
        
        if(fecCreateDateTsModified) {
		    if(fecCreateDateTsNull) {
		        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
		    } else {
		        ps.setTimestamp(iIndex, this.fecCreateDateTs);
		    }
		    iIndex++;
		}
        
		     if(idIncidenciaModified) {
		        if(idIncidenciaNull) {
		            ps.setNull(iIndex, java.sql.Types.NUMERIC);
		        } else {
		            ps.setLong(iIndex, this.idIncidencia);
		        }
		        iIndex++;
		    }
        
        if(fecHorIniTsModified) {
            if(fecHorIniTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, this.fecHorIniTs);
            }
            iIndex++;
        }
        
        if(fecHorFinTsModified) {
            if(fecHorFinTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, this.fecHorFinTs);
            }
            iIndex++;
        }
        
        if(codTipoModified) {
            if(codTipoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codTipo);
            }
            iIndex++;
        }
        
        if(codFalloModified) {
            if(codFalloNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codFallo);
            }
            iIndex++;
        }
        
        if(codOrigenModified) {
            if(codOrigenNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codOrigen);
            }
            iIndex++;
        }
        
        if(indIndispModified) {
            if(indIndispNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if(indIndisp) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }
        
        if(indPrelModified) {
            if(indPrelNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if(indPrel) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }
        
        if(codNodoAsociadoModified) {
            if(codNodoAsociadoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;
        }
        
        if(indOsModified) {
            if(indOsNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if(indOs) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }
        
        if(indFinalModified) {
            if(indFinalNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                if(indFinal) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }
            iIndex++;
        }
        
            if(numMinIndisponibilidadModified) {
                if(numMinIndisponibilidadNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numMinIndisponibilidad);
                }
                iIndex++;
            }
        
            if(numMinNoIndisponibilidadModified) {
                if(numMinNoIndisponibilidadNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numMinNoIndisponibilidad);
                }
                iIndex++;
            }
        
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }
        
    /**
     * Insert all the fields of the object into the table
     * @param _connection database connection
     * @return true if the the insert was ok 
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            if(idHistReopenNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idHistReopen);
            }
            iIndex++;
            
            if(codUsuarioNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuario);
            }
            iIndex++;
            
            if(fecCreateDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecCreateDateTs.getTime()));
            }
            iIndex++;
            
               if(idIncidenciaNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
                  ps.setLong(iIndex, this.idIncidencia);
              }
              iIndex++;
            
            if(fecHorIniTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniTs.getTime()));
            }
            iIndex++;
            
            if(fecHorFinTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinTs.getTime()));
            }
            iIndex++;
            
            if(codTipoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codTipo);
            }
            iIndex++;
            
            if(codFalloNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codFallo);
            }
            iIndex++;
            
            if(codOrigenNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codOrigen);
            }
            iIndex++;
            
            if(indIndispNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indIndisp ? 1 : 0);
            }
            iIndex++;
            
            if(indPrelNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indPrel ? 1 : 0);
            }
            iIndex++;
            
            if(codNodoAsociadoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;
            
            if(indOsNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indOs ? 1 : 0);
            }
            iIndex++;
            
            if(indFinalNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indFinal ? 1 : 0);
            }
            iIndex++;
            
            if(numMinIndisponibilidadNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numMinIndisponibilidad);
            }
            iIndex++;
            
            if(numMinNoIndisponibilidadNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numMinNoIndisponibilidad);
            }
            iIndex++;
            
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }
        
    /**
     * Update the object values into the database
     * @param _connection database connection
     * @throws GcgcCorruptedRegisterException if no row matches the id and optimistic lock
     * @return true if the update was ok 
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
        int iIndex = 1;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        PreparedStatement psUpdate = null;        
        StringBuffer strSet = new StringBuffer(310);
        
        if(idHistReopenModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_HIST_REOPEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codUsuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecCreateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
		if(idIncidenciaModified) {
		      strSet.append(cFirstTime);
		      strSet.append("ID_INCIDENCIA");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(fecHorIniTsModified) {
		      strSet.append(cFirstTime);
		      strSet.append("FEC_HOR_INI_TS");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(fecHorFinTsModified) {
		      strSet.append(cFirstTime);
		      strSet.append("FEC_HOR_FIN_TS");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(codTipoModified) {
		      strSet.append(cFirstTime);
		      strSet.append("COD_TIPO");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(codFalloModified) {
		      strSet.append(cFirstTime);
		      strSet.append("COD_FALLO");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(codOrigenModified) {
		      strSet.append(cFirstTime);
		      strSet.append("COD_ORIGEN");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(indIndispModified) {
		      strSet.append(cFirstTime);
		      strSet.append("IND_INDISP");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(indPrelModified) {
		      strSet.append(cFirstTime);
		      strSet.append("IND_PREL");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(codNodoAsociadoModified) {
		      strSet.append(cFirstTime);
		      strSet.append("COD_NODO_ASOCIADO");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(indOsModified) {
		      strSet.append(cFirstTime);
		      strSet.append("IND_OS");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(indFinalModified) {
		      strSet.append(cFirstTime);
		      strSet.append("IND_FINAL");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(numMinIndisponibilidadModified) {
		      strSet.append(cFirstTime);
		      strSet.append("NUM_MIN_INDISPONIBILIDAD");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
		if(numMinNoIndisponibilidadModified) {
		      strSet.append(cFirstTime);
		      strSet.append("NUM_MIN_NO_INDISPONIBILIDAD");
		      strSet.append("=?");
		      cFirstTime = ',';
		      hasColumnToUpdate = true;
		  }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
            strSentence.append("UPDATE ");
            strSentence.append("CENOPE_ININ_HIST_REOPEN");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_HIST_REOPEN=? AND OPTIMIST_LOCK=?");
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                if(idHistReopenModified) {
                    if(idHistReopenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idHistReopen);
                    }
                    iIndex++;
                }
                
                if(codUsuarioModified) {
                    if(codUsuarioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuario);
                    }
                    iIndex++;
                }
                
                if(fecCreateDateTsModified) {
                    if(fecCreateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecCreateDateTs);
                    }
                    iIndex++;
                }
                
			  if(idIncidenciaModified) {
			        if(idIncidenciaNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            psUpdate.setLong(iIndex, this.idIncidencia);
			        }
			        iIndex++;
			    }
                
			  if(fecHorIniTsModified) {
			        if(fecHorIniTsNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
			        } else {
			            psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
			        }
			        iIndex++;
			    }
                
			  if(fecHorFinTsModified) {
			        if(fecHorFinTsNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
			        } else {
			            psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
			        }
			        iIndex++;
			    }
                
			  if(codTipoModified) {
			        if(codTipoNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
			        } else {
			        	psUpdate.setString(iIndex, this.codTipo);
			        }
			        iIndex++;
			    }
                
			  if(codFalloModified) {
			        if(codFalloNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
			        } else {
			        	psUpdate.setString(iIndex, this.codFallo);
			        }
			        iIndex++;
			    }
                
			  if(codOrigenModified) {
			        if(codOrigenNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
			        } else {
			        	psUpdate.setString(iIndex, this.codOrigen);
			        }
			        iIndex++;
			    }
                
			  if(indIndispModified) {
			        if(indIndispNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            if(indIndisp) {
			                psUpdate.setInt(iIndex, 1);
			            } else {
			                psUpdate.setInt(iIndex, 0);
			            }
			        }
			        iIndex++;
			    }
                
			  if(indPrelModified) {
			        if(indPrelNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            if(indPrel) {
			                psUpdate.setInt(iIndex, 1);
			            } else {
			                psUpdate.setInt(iIndex, 0);
			            }
			        }
			        iIndex++;
			    }
                
			  if(codNodoAsociadoModified) {
			        if(codNodoAsociadoNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
			        } else {
			        	psUpdate.setString(iIndex, this.codNodoAsociado);
			        }
			        iIndex++;
			    }
                
			  if(indOsModified) {
			        if(indOsNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            if(indOs) {
			                psUpdate.setInt(iIndex, 1);
			            } else {
			                psUpdate.setInt(iIndex, 0);
			            }
			        }
			        iIndex++;
			    }
                
			  if(indFinalModified) {
			        if(indFinalNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            if(indFinal) {
			                psUpdate.setInt(iIndex, 1);
			            } else {
			                psUpdate.setInt(iIndex, 0);
			            }
			        }
			        iIndex++;
			    }
                
			  if(numMinIndisponibilidadModified) {
			        if(numMinIndisponibilidadNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            psUpdate.setLong(iIndex, this.numMinIndisponibilidad);
			        }
			        iIndex++;
			    }
                
			  if(numMinNoIndisponibilidadModified) {
			        if(numMinNoIndisponibilidadNull) {
			            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
			        } else {
			            psUpdate.setLong(iIndex, this.numMinNoIndisponibilidad);
			        }
			        iIndex++;
			    }
                
                // the optimistic lock cycles from 1 to 99
                if(optimistLock < 99) {
                	lNextOptimistLock = optimistLock + 1;
                } else {
                	lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idHistReopen);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                
                if(psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_HIST_REOPEN");
                }
            } finally {
                if(psUpdate != null) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }
        
    /**
     * Remove from the database the current object values
     * @param _connection database connection
     * @throws GcgcCorruptedRegisterException if no row matches the id and optimistic lock
     * @return true if the deletion was ok 
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            
            ps.setLong(iIndex, idHistReopen);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            
            if(ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_HIST_REOPEN");
            }
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }
        
    /**
     * Function to read the values from the database
     * @param _connection database connection
     * @param _idHistReopen idHistReopen
     * @return The object that matches the given value, or null if none
     */
    public static CenopeIninHistReopen read(Connection _connection, long _idHistReopen) throws SQLException {
        CenopeIninHistReopen refCenopeIninHistReopen = new CenopeIninHistReopen();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idHistReopen);        
        iIndex++;
        
        rs = ps.executeQuery();
        if(rs.next()) {
            refCenopeIninHistReopen.loadResultSet(rs);
        } else {
            refCenopeIninHistReopen = null;
        }
        ps.close();
        return refCenopeIninHistReopen;
    }
        
    /**
     * Load into the object the current record of the resultset
     * @param _rs ResultSet with records
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idHistReopen = _rs.getLong("ID_HIST_REOPEN");
        idHistReopenNull = (_rs.wasNull());
        codUsuario = _rs.getString("COD_USUARIO");
        codUsuarioNull = (_rs.wasNull());
        if(_rs.getTimestamp("FEC_CREATE_DATE_TS") != null) {
            fecCreateDateTs = _rs.getTimestamp("FEC_CREATE_DATE_TS");
        } else {
            fecCreateDateTs = null;
        }
        fecCreateDateTsNull = (_rs.wasNull());
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = (_rs.wasNull());
        idIncidencia = _rs.getLong("ID_INCIDENCIA");
        idIncidenciaNull = (_rs.wasNull());
        if(_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
            fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        } else {
            fecHorIniTs = null;
        }
        fecHorIniTsNull = (_rs.wasNull());
        if(_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
            fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        } else {
            fecHorFinTs = null;
        }
        fecHorFinTsNull = (_rs.wasNull());
        codTipo = _rs.getString("COD_TIPO");
        codTipoNull = (_rs.wasNull());
        codFallo = _rs.getString("COD_FALLO");
        codFalloNull = (_rs.wasNull());
        codOrigen = _rs.getString("COD_ORIGEN");
        codOrigenNull = (_rs.wasNull());
        indIndisp = _rs.getBoolean("IND_INDISP");
        indIndispNull = (_rs.wasNull());
        indPrel = _rs.getBoolean("IND_PREL");
        indPrelNull = (_rs.wasNull());
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        codNodoAsociadoNull = (_rs.wasNull());
        indOs = _rs.getBoolean("IND_OS");
        indOsNull = (_rs.wasNull());
        indFinal = _rs.getBoolean("IND_FINAL");
        indFinalNull = (_rs.wasNull());
        numMinIndisponibilidad = _rs.getLong("NUM_MIN_INDISPONIBILIDAD");
        numMinIndisponibilidadNull = (_rs.wasNull());
        numMinNoIndisponibilidad = _rs.getLong("NUM_MIN_NO_INDISPONIBILIDAD");
        numMinNoIndisponibilidadNull = (_rs.wasNull());
        this.resetModifiedFlags();
    }
    
    /**
     * Query the database with the given parameters to find the objects
     * @param _connection database connection
     * @param _where query condition.
     * @param _sort query sort.
     * @return Vector with the objects returned by the query
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_ININ_HIST_REOPEN ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIninHistReopenes = new Vector();
        while(ls_rs.next()) {
            CenopeIninHistReopen myCenopeIninHistReopen = new CenopeIninHistReopen();
            myCenopeIninHistReopen.loadResultSet(ls_rs);
            myCenopeIninHistReopenes.addElement(myCenopeIninHistReopen);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIninHistReopenes;
    }

    /**
     * Query the database with the given parameters to have an iterator over the objects
     * @param _connection database connection
     * @param _where query condition.
     * @param _sort query sort.
     * @return Iterator over the objects returned by the query
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_ININ_HIST_REOPEN ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIninHistReopenes = new SQLIterator(ls_rs);
        return itCenopeIninHistReopenes;
    }
    
    /**
     * Count the number of records that matches the given condition
     * @param _connection database connection
     * @param _where query condition.
     * @return The number of records
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        long ll_recordCount = 0;
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_HIST_REOPEN ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Function to get the sumatory of a column according to the condition
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the sumatory
     * @param _columnName column to calculate the sumatory
     * @return sumatory value of the column
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        double ld_sumatory = 0;
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_HIST_REOPEN ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Function to get the value of a function applied to a column according to the condition
     * @param _connection database connection
     * @param _where condition to find the registers to apply the function to
     * @param _columnName column to apply the function to
     * @param _function SQL aggregate function to apply
     * @return result of the function, or null if there is no result
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_HIST_REOPEN ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Function to get the maximun value of a column according to the condition
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the maximun value
     * @param _columnName column to calculate the maximun value
     * @return maximun value of the column
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Function to get the minimum value of a column according to the condition
     * @param _connection database connection
     * @param _where condition to find the registers to calculate the minimum value
     * @param _columnName column to calculate the minimum value
     * @return minimum value of the column
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

   /**
    * Assign an ID of the primary key from the corresponding sequence
    */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_HIST_REOPEN.NEXTVAL FROM DUAL");
            if(rs.next()) {
                this.setIdHistReopen(rs.getLong(1));
            }
            rs.close();
      } finally {
          if(st != null) {
            st.close();
          }
      }
    }
   /**
    * Assign an ID of the primary key from the corresponding sequence
    */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if(conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
            
        public boolean hasNext() throws SQLException {
            return ne;
        }
            
        public Object next() throws SQLException {
            if(this.hasNext()) {
                CenopeIninHistReopen myCenopeIninHistReopen = new CenopeIninHistReopen();
                myCenopeIninHistReopen.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIninHistReopen;
            } else {
                throw new NoSuchElementException();
            }
        }
        
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
