/*
 * Maps one row of the CENOPE_TEN_CONSIGNAS table, keyed by ID_MENSAJE, to an object and moves it
 * to and from the database over a JDBC connection the caller supplies. Each column has a value
 * field plus a null flag and a modified flag. Setters raise these flags, loadResultSet fills every
 * value and clears the modified flags, and insert and update build their SQL only from flagged
 * columns. OPTIMIST_LOCK acts as a row version: inserts write 1, update advances it, and update
 * and delete match the current value and throw GcgcCorruptedRegisterException when no row matches.
 * Static methods read by key, search with raw SQL fragments, aggregate, and draw new keys from a
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds one row. A new instance has every column null and unmodified, so inserting it straight
 * after construction writes only OPTIMIST_LOCK.
 */
public class CenopeTenConsignas {

	/**
	 * The column order here fixes the bind order in insertAll. Its 18 placeholders are filled in
	 * exactly this sequence, ending with OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_TEN_CONSIGNAS(ID_MENSAJE,IDENT_MENSAJE,VERSION,TIPO_INF,TIPO_HORIZONTE,TIPO_NUDO,ID_REMITENTE,COD_REMITENTE,FUNC_REMITENTE,ID_DESTINO,COD_DESTINO,FUNC_DESTINO,FEC_HOR_MENSAJE,HORIZONTE_INI,HORIZONTE_FIN,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the lock value. If the row's lock has changed since this object
	 * read or wrote it, nothing is deleted and delete reports zero rows.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_TEN_CONSIGNAS WHERE ID_MENSAJE=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so that loadResultSet finds each name it reads.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_TEN_CONSIGNAS WHERE ID_MENSAJE=?";
	/**
	 * Each column is kept as three fields. The value; a Null flag saying whether the column is SQL
	 * NULL; and a Modified flag saying whether insert and update must include it. Numeric columns
	 * use long, so a NULL number is held as 0 with the flag set.
	 */
	private long idMensaje;
	/**
	 * Starts true, so an untouched column counts as NULL. insertAll writes such a column as NULL
	 * explicitly, while insert leaves it out of the statement.
	 */
	private boolean idMensajeNull=true;
	/**
	 * Set by every setter, including the setNull variants. Cleared by loadResultSet and after a
	 * successful insert, insertAll or update.
	 */
	private boolean idMensajeModified=false;
	private String identMensaje;
	private boolean identMensajeNull=true;
	private boolean identMensajeModified=false;
	private long version;
	private boolean versionNull=true;
	private boolean versionModified=false;
	private String tipoInf;
	private boolean tipoInfNull=true;
	private boolean tipoInfModified=false;
	private String tipoHorizonte;
	private boolean tipoHorizonteNull=true;
	private boolean tipoHorizonteModified=false;
	private String tipoNudo;
	private boolean tipoNudoNull=true;
	private boolean tipoNudoModified=false;
	private String idRemitente;
	private boolean idRemitenteNull=true;
	private boolean idRemitenteModified=false;
	private String codRemitente;
	private boolean codRemitenteNull=true;
	private boolean codRemitenteModified=false;
	private String funcRemitente;
	private boolean funcRemitenteNull=true;
	private boolean funcRemitenteModified=false;
	private String idDestino;
	private boolean idDestinoNull=true;
	private boolean idDestinoModified=false;
	private String codDestino;
	private boolean codDestinoNull=true;
	private boolean codDestinoModified=false;
	private String funcDestino;
	private boolean funcDestinoNull=true;
	private boolean funcDestinoModified=false;
	/**
	 * Date columns are held as java.sql.Date but written with setTimestamp. Any time of day kept
	 * in the value therefore reaches the database.
	 */
	private Date fecHorMensaje;
	private boolean fecHorMensajeNull=true;
	private boolean fecHorMensajeModified=false;
	private Date horizonteIni;
	private boolean horizonteIniNull=true;
	private boolean horizonteIniModified=false;
	private Date horizonteFin;
	private boolean horizonteFinNull=true;
	private boolean horizonteFinModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	/**
	 * Row version used by update and delete. insert and insertAll always store 1 here, and update
	 * then cycles it through 2 up to 99 and back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

		    /**
	     * Get ID_MENSAJE.
	     * @return long
	     */
	    public long getIdMensaje() {
		        // Returns 0 both for a stored 0 and for NULL; isNullIdMensaje tells the two apart.
		        return idMensaje;
		    }
	    /**
	     * Set ID_MENSAJE.
	     * @param _idMensaje
	     */
	    public void setIdMensaje(long _idMensaje) {
		        // Any value, 0 included, marks the column as non-null and modified.
		        idMensaje = _idMensaje;
		        idMensajeModified=true;
		        idMensajeNull=false;
		    }
	    /**
	     * Set null ID_MENSAJE.
	     */		 
   	public void setNullIdMensaje () {
		    	// NULL keeps 0 in the value so the getter has something to return; the flags carry
		    	// the real state.
		    	idMensaje=0;
			    idMensajeModified=true;
			    idMensajeNull=true;
		}
	    /**
	     * Sum ID_MENSAJE.
	     * @return double
	     */	
	public static double sumIdMensaje (Connection _connection,String _where) throws SQLException {
			// Delegates to sumByCriteria with a fixed column name. _where is placed into the SQL
			// text as given.
			return sumByCriteria (_connection, _where,"ID_MENSAJE");
		}
			    
	    /**
	     * Do ID_MENSAJE is null.
	     * @return boolean
	     */
	    public boolean isNullIdMensaje () {
		        return idMensajeNull;
		    }
	    		    /**
	     * Get IDENT_MENSAJE.
	     * @return String
	     */
	    public String getIdentMensaje() {
		        // Both a Java null and the literal text "null" come back as "", so this getter
		        // cannot tell NULL from an empty value. Use isNullIdentMensaje for that.
		        if (identMensaje==null) {
		        	return "";
		        }
		        else if (identMensaje.equals("null")) {
		        	return "";
		        }
		        else {
		        	return identMensaje;
		        }
		    }
	    /**
	     * Set IDENT_MENSAJE.
	     * @param _identMensaje
	     */
	    public void setIdentMensaje(String _identMensaje) {
		        identMensaje = _identMensaje;
		        identMensajeModified=true;
		        // The null flag follows the argument, so setIdentMensaje(null) has the same effect
		        // as setNullIdentMensaje. An empty string is stored as a non-null value.
		        identMensajeNull=(identMensaje==null);
		    }
	    /**
	     * Set null IDENT_MENSAJE.
	     */		 
   	public void setNullIdentMensaje () {
		    	identMensaje=null;
			    identMensajeModified=true;
			    identMensajeNull=true;
		}
	    /**
	     * Do IDENT_MENSAJE is null.
	     * @return boolean
	     */
	    public boolean isNullIdentMensaje () {
		        return identMensajeNull;
		    }
	    		    /**
	     * Get VERSION.
	     * @return long
	     */
	    public long getVersion() {
		        return version;
		    }
	    /**
	     * Set VERSION.
	     * @param _version
	     */
	    public void setVersion(long _version) {
		        version = _version;
		        versionModified=true;
		        versionNull=false;
		    }
	    /**
	     * Set null VERSION.
	     */		 
   	public void setNullVersion () {
		    	version=0;
			    versionModified=true;
			    versionNull=true;
		}
	    /**
	     * Sum VERSION.
	     * @return double
	     */	
	public static double sumVersion (Connection _connection,String _where) throws SQLException {
			return sumByCriteria (_connection, _where,"VERSION");
		}
			    
	    /**
	     * Do VERSION is null.
	     * @return boolean
	     */
	    public boolean isNullVersion () {
		        return versionNull;
		    }
	    		    /**
	     * Get TIPO_INF.
	     * @return String
	     */
	    public String getTipoInf() {
		        if (tipoInf==null) {
		        	return "";
		        }
		        else if (tipoInf.equals("null")) {
		        	return "";
		        }
		        else {
		        	return tipoInf;
		        }
		    }
	    /**
	     * Set TIPO_INF.
	     * @param _tipoInf
	     */
	    public void setTipoInf(String _tipoInf) {
		        tipoInf = _tipoInf;
		        tipoInfModified=true;
		        tipoInfNull=(tipoInf==null);
		    }
	    /**
	     * Set null TIPO_INF.
	     */		 
   	public void setNullTipoInf () {
		    	tipoInf=null;
			    tipoInfModified=true;
			    tipoInfNull=true;
		}
	    /**
	     * Do TIPO_INF is null.
	     * @return boolean
	     */
	    public boolean isNullTipoInf () {
		        return tipoInfNull;
		    }
	    		    /**
	     * Get TIPO_HORIZONTE.
	     * @return String
	     */
	    public String getTipoHorizonte() {
		        if (tipoHorizonte==null) {
		        	return "";
		        }
		        else if (tipoHorizonte.equals("null")) {
		        	return "";
		        }
		        else {
		        	return tipoHorizonte;
		        }
		    }
	    /**
	     * Set TIPO_HORIZONTE.
	     * @param _tipoHorizonte
	     */
	    public void setTipoHorizonte(String _tipoHorizonte) {
		        tipoHorizonte = _tipoHorizonte;
		        tipoHorizonteModified=true;
		        tipoHorizonteNull=(tipoHorizonte==null);
		    }
	    /**
	     * Set null TIPO_HORIZONTE.
	     */		 
   	public void setNullTipoHorizonte () {
		    	tipoHorizonte=null;
			    tipoHorizonteModified=true;
			    tipoHorizonteNull=true;
		}
	    /**
	     * Do TIPO_HORIZONTE is null.
	     * @return boolean
	     */
	    public boolean isNullTipoHorizonte () {
		        return tipoHorizonteNull;
		    }
	    		    /**
	     * Get TIPO_NUDO.
	     * @return String
	     */
	    public String getTipoNudo() {
		        if (tipoNudo==null) {
		        	return "";
		        }
		        else if (tipoNudo.equals("null")) {
		        	return "";
		        }
		        else {
		        	return tipoNudo;
		        }
		    }
	    /**
	     * Set TIPO_NUDO.
	     * @param _tipoNudo
	     */
	    public void setTipoNudo(String _tipoNudo) {
		        tipoNudo = _tipoNudo;
		        tipoNudoModified=true;
		        tipoNudoNull=(tipoNudo==null);
		    }
	    /**
	     * Set null TIPO_NUDO.
	     */		 
   	public void setNullTipoNudo () {
		    	tipoNudo=null;
			    tipoNudoModified=true;
			    tipoNudoNull=true;
		}
	    /**
	     * Do TIPO_NUDO is null.
	     * @return boolean
	     */
	    public boolean isNullTipoNudo () {
		        return tipoNudoNull;
		    }
	    		    /**
	     * Get ID_REMITENTE.
	     * @return String
	     */
	    public String getIdRemitente() {
		        if (idRemitente==null) {
		        	return "";
		        }
		        else if (idRemitente.equals("null")) {
		        	return "";
		        }
		        else {
		        	return idRemitente;
		        }
		    }
	    /**
	     * Set ID_REMITENTE.
	     * @param _idRemitente
	     */
	    public void setIdRemitente(String _idRemitente) {
		        idRemitente = _idRemitente;
		        idRemitenteModified=true;
		        idRemitenteNull=(idRemitente==null);
		    }
	    /**
	     * Set null ID_REMITENTE.
	     */		 
   	public void setNullIdRemitente () {
		    	idRemitente=null;
			    idRemitenteModified=true;
			    idRemitenteNull=true;
		}
	    /**
	     * Do ID_REMITENTE is null.
	     * @return boolean
	     */
	    public boolean isNullIdRemitente () {
		        return idRemitenteNull;
		    }
	    		    /**
	     * Get COD_REMITENTE.
	     * @return String
	     */
	    public String getCodRemitente() {
		        if (codRemitente==null) {
		        	return "";
		        }
		        else if (codRemitente.equals("null")) {
		        	return "";
		        }
		        else {
		        	return codRemitente;
		        }
		    }
	    /**
	     * Set COD_REMITENTE.
	     * @param _codRemitente
	     */
	    public void setCodRemitente(String _codRemitente) {
		        codRemitente = _codRemitente;
		        codRemitenteModified=true;
		        codRemitenteNull=(codRemitente==null);
		    }
	    /**
	     * Set null COD_REMITENTE.
	     */		 
   	public void setNullCodRemitente () {
		    	codRemitente=null;
			    codRemitenteModified=true;
			    codRemitenteNull=true;
		}
	    /**
	     * Do COD_REMITENTE is null.
	     * @return boolean
	     */
	    public boolean isNullCodRemitente () {
		        return codRemitenteNull;
		    }
	    		    /**
	     * Get FUNC_REMITENTE.
	     * @return String
	     */
	    public String getFuncRemitente() {
		        if (funcRemitente==null) {
		        	return "";
		        }
		        else if (funcRemitente.equals("null")) {
		        	return "";
		        }
		        else {
		        	return funcRemitente;
		        }
		    }
	    /**
	     * Set FUNC_REMITENTE.
	     * @param _funcRemitente
	     */
	    public void setFuncRemitente(String _funcRemitente) {
		        funcRemitente = _funcRemitente;
		        funcRemitenteModified=true;
		        funcRemitenteNull=(funcRemitente==null);
		    }
	    /**
	     * Set null FUNC_REMITENTE.
	     */		 
   	public void setNullFuncRemitente () {
		    	funcRemitente=null;
			    funcRemitenteModified=true;
			    funcRemitenteNull=true;
		}
	    /**
	     * Do FUNC_REMITENTE is null.
	     * @return boolean
	     */
	    public boolean isNullFuncRemitente () {
		        return funcRemitenteNull;
		    }
	    		    /**
	     * Get ID_DESTINO.
	     * @return String
	     */
	    public String getIdDestino() {
		        if (idDestino==null) {
		        	return "";
		        }
		        else if (idDestino.equals("null")) {
		        	return "";
		        }
		        else {
		        	return idDestino;
		        }
		    }
	    /**
	     * Set ID_DESTINO.
	     * @param _idDestino
	     */
	    public void setIdDestino(String _idDestino) {
		        idDestino = _idDestino;
		        idDestinoModified=true;
		        idDestinoNull=(idDestino==null);
		    }
	    /**
	     * Set null ID_DESTINO.
	     */		 
   	public void setNullIdDestino () {
		    	idDestino=null;
			    idDestinoModified=true;
			    idDestinoNull=true;
		}
	    /**
	     * Do ID_DESTINO is null.
	     * @return boolean
	     */
	    public boolean isNullIdDestino () {
		        return idDestinoNull;
		    }
	    		    /**
	     * Get COD_DESTINO.
	     * @return String
	     */
	    public String getCodDestino() {
		        if (codDestino==null) {
		        	return "";
		        }
		        else if (codDestino.equals("null")) {
		        	return "";
		        }
		        else {
		        	return codDestino;
		        }
		    }
	    /**
	     * Set COD_DESTINO.
	     * @param _codDestino
	     */
	    public void setCodDestino(String _codDestino) {
		        codDestino = _codDestino;
		        codDestinoModified=true;
		        codDestinoNull=(codDestino==null);
		    }
	    /**
	     * Set null COD_DESTINO.
	     */		 
   	public void setNullCodDestino () {
		    	codDestino=null;
			    codDestinoModified=true;
			    codDestinoNull=true;
		}
	    /**
	     * Do COD_DESTINO is null.
	     * @return boolean
	     */
	    public boolean isNullCodDestino () {
		        return codDestinoNull;
		    }
	    		    /**
	     * Get FUNC_DESTINO.
	     * @return String
	     */
	    public String getFuncDestino() {
		        if (funcDestino==null) {
		        	return "";
		        }
		        else if (funcDestino.equals("null")) {
		        	return "";
		        }
		        else {
		        	return funcDestino;
		        }
		    }
	    /**
	     * Set FUNC_DESTINO.
	     * @param _funcDestino
	     */
	    public void setFuncDestino(String _funcDestino) {
		        funcDestino = _funcDestino;
		        funcDestinoModified=true;
		        funcDestinoNull=(funcDestino==null);
		    }
	    /**
	     * Set null FUNC_DESTINO.
	     */		 
   	public void setNullFuncDestino () {
		    	funcDestino=null;
			    funcDestinoModified=true;
			    funcDestinoNull=true;
		}
	    /**
	     * Do FUNC_DESTINO is null.
	     * @return boolean
	     */
	    public boolean isNullFuncDestino () {
		        return funcDestinoNull;
		    }
	    		    /**
	     * Get FEC_HOR_MENSAJE.
	     * @return Date
	     */
	    public Date getFecHorMensaje() {
		        // Returns the stored object itself, or null when the column is NULL.
		        return fecHorMensaje;
		    }
	    /**
	     * Set FEC_HOR_MENSAJE.
	     * @param _fecHorMensaje
	     */
	    public void setFecHorMensaje(Date _fecHorMensaje) {
		        // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before
		        // storing it. The null flag is computed from the helper's result, not from the
		        // argument.
		        fecHorMensaje = SQLLanguageHelper.simpleDateWithoutTime (_fecHorMensaje);
		        fecHorMensajeModified=true;
		        fecHorMensajeNull=(fecHorMensaje==null);
		    }
	    /**
	     * Set Extended FEC_HOR_MENSAJE.
	     * @param _fecHorMensaje
	     */	 
   	public void setFecHorMensajeExtended(Date _fecHorMensaje) {
           // Stores the argument unchanged, skipping the helper step. copy uses this variant, so a
           // copied object refers to the same Date instance.
           fecHorMensaje =  _fecHorMensaje;
			fecHorMensajeModified=true;
			fecHorMensajeNull=(fecHorMensaje==null);
    }
	    /**
	     * Set null FEC_HOR_MENSAJE.
	     */		 
   	public void setNullFecHorMensaje () {
		    	fecHorMensaje=null;
			    fecHorMensajeModified=true;
			    fecHorMensajeNull=true;
		}
	    /**
	     * Do FEC_HOR_MENSAJE is null.
	     * @return boolean
	     */
	    public boolean isNullFecHorMensaje () {
		        return fecHorMensajeNull;
		    }
	    		    /**
	     * Get HORIZONTE_INI.
	     * @return Date
	     */
	    public Date getHorizonteIni() {
		        return horizonteIni;
		    }
	    /**
	     * Set HORIZONTE_INI.
	     * @param _horizonteIni
	     */
	    public void setHorizonteIni(Date _horizonteIni) {
		        horizonteIni = SQLLanguageHelper.simpleDateWithoutTime (_horizonteIni);
		        horizonteIniModified=true;
		        horizonteIniNull=(horizonteIni==null);
		    }
	    /**
	     * Set Extended HORIZONTE_INI.
	     * @param _horizonteIni
	     */	 
   	public void setHorizonteIniExtended(Date _horizonteIni) {
           horizonteIni =  _horizonteIni;
			horizonteIniModified=true;
			horizonteIniNull=(horizonteIni==null);
    }
	    /**
	     * Set null HORIZONTE_INI.
	     */		 
   	public void setNullHorizonteIni () {
		    	horizonteIni=null;
			    horizonteIniModified=true;
			    horizonteIniNull=true;
		}
	    /**
	     * Do HORIZONTE_INI is null.
	     * @return boolean
	     */
	    public boolean isNullHorizonteIni () {
		        return horizonteIniNull;
		    }
	    		    /**
	     * Get HORIZONTE_FIN.
	     * @return Date
	     */
	    public Date getHorizonteFin() {
		        return horizonteFin;
		    }
	    /**
	     * Set HORIZONTE_FIN.
	     * @param _horizonteFin
	     */
	    public void setHorizonteFin(Date _horizonteFin) {
		        horizonteFin = SQLLanguageHelper.simpleDateWithoutTime (_horizonteFin);
		        horizonteFinModified=true;
		        horizonteFinNull=(horizonteFin==null);
		    }
	    /**
	     * Set Extended HORIZONTE_FIN.
	     * @param _horizonteFin
	     */	 
   	public void setHorizonteFinExtended(Date _horizonteFin) {
           horizonteFin =  _horizonteFin;
			horizonteFinModified=true;
			horizonteFinNull=(horizonteFin==null);
    }
	    /**
	     * Set null HORIZONTE_FIN.
	     */		 
   	public void setNullHorizonteFin () {
		    	horizonteFin=null;
			    horizonteFinModified=true;
			    horizonteFinNull=true;
		}
	    /**
	     * Do HORIZONTE_FIN is null.
	     * @return boolean
	     */
	    public boolean isNullHorizonteFin () {
		        return horizonteFinNull;
		    }
	    		    /**
	     * Get COD_USUARIO_ACT.
	     * @return String
	     */
	    public String getCodUsuarioAct() {
		        if (codUsuarioAct==null) {
		        	return "";
		        }
		        else if (codUsuarioAct.equals("null")) {
		        	return "";
		        }
		        else {
		        	return codUsuarioAct;
		        }
		    }
	    /**
	     * Set COD_USUARIO_ACT.
	     * @param _codUsuarioAct
	     */
	    public void setCodUsuarioAct(String _codUsuarioAct) {
		        codUsuarioAct = _codUsuarioAct;
		        codUsuarioActModified=true;
		        codUsuarioActNull=(codUsuarioAct==null);
		    }
	    /**
	     * Set null COD_USUARIO_ACT.
	     */		 
   	public void setNullCodUsuarioAct () {
		    	codUsuarioAct=null;
			    codUsuarioActModified=true;
			    codUsuarioActNull=true;
		}
	    /**
	     * Do COD_USUARIO_ACT is null.
	     * @return boolean
	     */
	    public boolean isNullCodUsuarioAct () {
		        return codUsuarioActNull;
		    }
	    		    /**
	     * Get FEC_HOR_ACT.
	     * @return Date
	     */
	    public Date getFecHorAct() {
		        return fecHorAct;
		    }
	    /**
	     * Set FEC_HOR_ACT.
	     * @param _fecHorAct
	     */
	    public void setFecHorAct(Date _fecHorAct) {
		        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime (_fecHorAct);
		        fecHorActModified=true;
		        fecHorActNull=(fecHorAct==null);
		    }
	    /**
	     * Set Extended FEC_HOR_ACT.
	     * @param _fecHorAct
	     */	 
   	public void setFecHorActExtended(Date _fecHorAct) {
           fecHorAct =  _fecHorAct;
			fecHorActModified=true;
			fecHorActNull=(fecHorAct==null);
    }
	    /**
	     * Set null FEC_HOR_ACT.
	     */		 
   	public void setNullFecHorAct () {
		    	fecHorAct=null;
			    fecHorActModified=true;
			    fecHorActNull=true;
		}
	    /**
	     * Do FEC_HOR_ACT is null.
	     * @return boolean
	     */
	    public boolean isNullFecHorAct () {
		        return fecHorActNull;
		    }
	    		    /**
	     * Get OPTIMIST_LOCK.
	     * @return long
	     */
	    public long getOptimistLock() {
		        return optimistLock;
		    }
	    /**
	     * Set OPTIMIST_LOCK.
	     * @param _optimistLock
	     */
	    public void setOptimistLock(long _optimistLock) {
		        // insert, insertAll and update call this themselves to record the lock they wrote.
		        // Setting it by hand changes the value that update and delete match in their WHERE
		        // clause.
		        optimistLock = _optimistLock;
		        optimistLockModified=true;
		        optimistLockNull=false;
		    }
	    /**
	     * Set null OPTIMIST_LOCK.
	     */		 
   	public void setNullOptimistLock () {
		    	optimistLock=0;
			    optimistLockModified=true;
			    optimistLockNull=true;
		}
	    /**
	     * Sum OPTIMIST_LOCK.
	     * @return double
	     */	
	public static double sumOptimistLock (Connection _connection,String _where) throws SQLException {
			return sumByCriteria (_connection, _where,"OPTIMIST_LOCK");
		}
			    
	    /**
	     * Do OPTIMIST_LOCK is null.
	     * @return boolean
	     */
	    public boolean isNullOptimistLock () {
		        return optimistLockNull;
		    }
	    
	    /**
	     * Make a new copy of the object.
	     * @return CenopeTenConsignas
	     */
	public CenopeTenConsignas copy ()
	{
		// Builds the copy through the public setters, so every Modified flag on the new object
		// ends up true whatever this object's flags are. Inserting the copy therefore writes every
		// column.
		CenopeTenConsignas newObj = new CenopeTenConsignas();
		if (idMensajeNull) newObj.setNullIdMensaje();
        else newObj.setIdMensaje(getIdMensaje());
		// Text columns are copied through their getters, so a stored literal "null" arrives in the
		// copy as "".
		if (identMensajeNull) newObj.setNullIdentMensaje();
        else newObj.setIdentMensaje(getIdentMensaje());
		if (versionNull) newObj.setNullVersion();
        else newObj.setVersion(getVersion());
		if (tipoInfNull) newObj.setNullTipoInf();
        else newObj.setTipoInf(getTipoInf());
		if (tipoHorizonteNull) newObj.setNullTipoHorizonte();
        else newObj.setTipoHorizonte(getTipoHorizonte());
		if (tipoNudoNull) newObj.setNullTipoNudo();
        else newObj.setTipoNudo(getTipoNudo());
		if (idRemitenteNull) newObj.setNullIdRemitente();
        else newObj.setIdRemitente(getIdRemitente());
		if (codRemitenteNull) newObj.setNullCodRemitente();
        else newObj.setCodRemitente(getCodRemitente());
		if (funcRemitenteNull) newObj.setNullFuncRemitente();
        else newObj.setFuncRemitente(getFuncRemitente());
		if (idDestinoNull) newObj.setNullIdDestino();
        else newObj.setIdDestino(getIdDestino());
		if (codDestinoNull) newObj.setNullCodDestino();
        else newObj.setCodDestino(getCodDestino());
		if (funcDestinoNull) newObj.setNullFuncDestino();
        else newObj.setFuncDestino(getFuncDestino());
		// Date columns use the Extended setters, so the helper step is skipped and the copy shares
		// the same Date objects.
		if (fecHorMensajeNull) newObj.setNullFecHorMensaje();
        else newObj.setFecHorMensajeExtended(getFecHorMensaje());
		if (horizonteIniNull) newObj.setNullHorizonteIni();
        else newObj.setHorizonteIniExtended(getHorizonteIni());
		if (horizonteFinNull) newObj.setNullHorizonteFin();
        else newObj.setHorizonteFinExtended(getHorizonteFin());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
        else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(getFecHorAct());
		// The lock value is copied too, so update or delete on the copy matches the same row
		// version as this object.
		if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}
    
	   /**
     * Reset all modified flags.
     */
    protected void resetModifiedFlags ()
	{
			    // With every flag cleared, a later update sends no statement until some setter
			    // runs again. loadResultSet, insert, insertAll and update call this.
			    idMensajeModified=false;
			    identMensajeModified=false;
			    versionModified=false;
			    tipoInfModified=false;
			    tipoHorizonteModified=false;
			    tipoNudoModified=false;
			    idRemitenteModified=false;
			    codRemitenteModified=false;
			    funcRemitenteModified=false;
			    idDestinoModified=false;
			    codDestinoModified=false;
			    funcDestinoModified=false;
			    fecHorMensajeModified=false;
			    horizonteIniModified=false;
			    horizonteFinModified=false;
			    codUsuarioActModified=false;
			    fecHorActModified=false;
			    optimistLockModified=false;
			}
    /**
     * Set all modified flags.
     */
    protected void setModifiedFlags ()
	{
			    // Called after a successful delete. A later insert of this object then lists every
			    // data column plus OPTIMIST_LOCK, writing all current values back.
			    idMensajeModified=true;
			    identMensajeModified=true;
			    versionModified=true;
			    tipoInfModified=true;
			    tipoHorizonteModified=true;
			    tipoNudoModified=true;
			    idRemitenteModified=true;
			    codRemitenteModified=true;
			    funcRemitenteModified=true;
			    idDestinoModified=true;
			    codDestinoModified=true;
			    funcDestinoModified=true;
			    fecHorMensajeModified=true;
			    horizonteIniModified=true;
			    horizonteFinModified=true;
			    codUsuarioActModified=true;
			    fecHorActModified=true;
			    optimistLockModified=true;
			}
	
	/**
	 * Insert the object into the database and then reset all the modified flags if all goes well.
     * @param _connection connetion
	 * 
	 * @return true if the operation is done
	 *
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException{

		// The capacities only size the initial buffers; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(267);    
		StringBuffer strValues = new StringBuffer(54);
		// Separator written before each entry: a space before the first and a comma after that, so
		// no leading comma has to be removed. With only ID_MENSAJE and VERSION modified, the lists
		// become "ID_MENSAJE","VERSION","OPTIMIST_LOCK" and ?,?,? after a leading space.
		char cFirstTime=' ';
		
			    // Each block appends one quoted column name and one placeholder. The binding steps
			    // below must test the same flags in the same order, or values land in the wrong
			    // columns.
			    if (idMensajeModified) {
			    	strColumns.append(cFirstTime);
			    	// Double quotes make the names quoted identifiers, matched exactly as written
			    	// in upper case.
			    	strColumns.append('"');
					strColumns.append("ID_MENSAJE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (identMensajeModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("IDENT_MENSAJE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (versionModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("VERSION");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (tipoInfModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("TIPO_INF");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (tipoHorizonteModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("TIPO_HORIZONTE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (tipoNudoModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("TIPO_NUDO");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (idRemitenteModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("ID_REMITENTE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (codRemitenteModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("COD_REMITENTE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (funcRemitenteModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("FUNC_REMITENTE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (idDestinoModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("ID_DESTINO");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (codDestinoModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("COD_DESTINO");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (funcDestinoModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("FUNC_DESTINO");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (fecHorMensajeModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("FEC_HOR_MENSAJE");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (horizonteIniModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("HORIZONTE_INI");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (horizonteFinModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("HORIZONTE_FIN");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (codUsuarioActModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("COD_USUARIO_ACT");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
			    if (fecHorActModified) {
			    	strColumns.append(cFirstTime);
			    	strColumns.append('"');
					strColumns.append("FEC_HOR_ACT");
			    	strColumns.append('"');
			    	strValues.append(cFirstTime);
					strValues.append('?');	
					cFirstTime=',';
			    }
		     	// OPTIMIST_LOCK is appended unconditionally, so even an object with no modified
		     	// column yields a valid one-column insert.
		     	strColumns.append(cFirstTime);
			    strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			    strColumns.append('"');
		    	strValues.append(cFirstTime);
				strValues.append('?');	
				cFirstTime=',';
		
		StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
		// With only ID_MENSAJE modified the text becomes INSERT INTO CENOPE_TEN_CONSIGNAS(
		// "ID_MENSAJE","OPTIMIST_LOCK") VALUES ( ?,?).
		strSentence.append("INSERT INTO CENOPE_TEN_CONSIGNAS");
   	strSentence.append('(');
   	strSentence.append(strColumns);
   	strSentence.append(')');
   	strSentence.append(" VALUES ");
   	strSentence.append('(');
       strSentence.append(strValues);
   	strSentence.append(')');    
        
		// Declared outside the try so the finally block can close it; it stays null if
		// prepareStatement throws.
		PreparedStatement ps = null;
		int iIndex=1;
        
		try {
        	// Values are bound as parameters, not spliced into the SQL text. iIndex counts
        	// placeholders in the order they were appended above.
        	ps = _connection.prepareStatement(strSentence.toString());
				    
			if (idMensajeModified) { 
				// A modified column whose null flag is set is written as NULL, using the JDBC type
				// that matches the column kind.
				if (idMensajeNull)	ps.setNull(iIndex,Types.NUMERIC);
				else	ps.setLong(iIndex,this.idMensaje);
				iIndex++;
			}
			if (identMensajeModified) { 
				if (identMensajeNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.identMensaje);
				iIndex++;
			}
			if (versionModified) { 
				if (versionNull)	ps.setNull(iIndex,Types.NUMERIC);
				else	ps.setLong(iIndex,this.version);
				iIndex++;
			}
			if (tipoInfModified) { 
				if (tipoInfNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.tipoInf);
				iIndex++;
			}
			if (tipoHorizonteModified) { 
				if (tipoHorizonteNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.tipoHorizonte);
				iIndex++;
			}
			if (tipoNudoModified) { 
				if (tipoNudoNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.tipoNudo);
				iIndex++;
			}
			if (idRemitenteModified) { 
				if (idRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.idRemitente);
				iIndex++;
			}
			if (codRemitenteModified) { 
				if (codRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.codRemitente);
				iIndex++;
			}
			if (funcRemitenteModified) { 
				if (funcRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.funcRemitente);
				iIndex++;
			}
			if (idDestinoModified) { 
				if (idDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.idDestino);
				iIndex++;
			}
			if (codDestinoModified) { 
				if (codDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.codDestino);
				iIndex++;
			}
			if (funcDestinoModified) { 
				if (funcDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.funcDestino);
				iIndex++;
			}
			// Dates are sent as Timestamps built from the millisecond value, so the time of day
			// held in the Date reaches the column. NULL is sent with Types.DATE.
			if (fecHorMensajeModified) { 
				if (fecHorMensajeNull)	ps.setNull(iIndex,Types.DATE);
				else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorMensaje.getTime()));
				iIndex++;
			}
			if (horizonteIniModified) { 
				if (horizonteIniNull)	ps.setNull(iIndex,Types.DATE);
				else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteIni.getTime()));
				iIndex++;
			}
			if (horizonteFinModified) { 
				if (horizonteFinNull)	ps.setNull(iIndex,Types.DATE);
				else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteFin.getTime()));
				iIndex++;
			}
			if (codUsuarioActModified) { 
				if (codUsuarioActNull)	ps.setNull(iIndex,Types.VARCHAR);
				else	ps.setString(iIndex,this.codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified) { 
				if (fecHorActNull)	ps.setNull(iIndex,Types.DATE);
				else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
	        // The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
	        // 1. The field is set to 1 to match before the statement runs.
	        ps.setLong(iIndex, 1);
	        this.setOptimistLock(1);
	        ps.executeUpdate();
		} finally {
			// Closed in finally so the statement is released whether or not executeUpdate throws.
			if (ps != null) ps.close();
		}
		// Reached only if executeUpdate did not throw. On failure the modified flags stay as they
		// were, so the same insert can be tried again.
		resetModifiedFlags();
		// Always true; failure is reported only through SQLException.
		return true;
	}
	
	/**
	 * Insert All the fields.
     * @param _connection connection
	 * 
	 * @return true if the operation is done
	 *
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
        
		PreparedStatement ps = null;
		int iIndex=1;
        
		try {
        	// Binds all 18 columns in the order of SQL_INSERT_ALL and ignores the Modified flags.
        	// Columns never set are written as NULL instead of being omitted.
        	ps = _connection.prepareStatement(SQL_INSERT_ALL);
				    
			// A NULL number is bound with setNull and Types.NUMERIC, not as the 0 held in the
			// field.
			if (idMensajeNull)	ps.setNull(iIndex,Types.NUMERIC);
			else	ps.setLong(iIndex,this.idMensaje);
			iIndex++;
			if (identMensajeNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.identMensaje);
			iIndex++;
			if (versionNull)	ps.setNull(iIndex,Types.NUMERIC);
			else	ps.setLong(iIndex,this.version);
			iIndex++;
			if (tipoInfNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.tipoInf);
			iIndex++;
			if (tipoHorizonteNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.tipoHorizonte);
			iIndex++;
			if (tipoNudoNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.tipoNudo);
			iIndex++;
			if (idRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.idRemitente);
			iIndex++;
			if (codRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.codRemitente);
			iIndex++;
			if (funcRemitenteNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.funcRemitente);
			iIndex++;
			if (idDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.idDestino);
			iIndex++;
			if (codDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.codDestino);
			iIndex++;
			if (funcDestinoNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.funcDestino);
			iIndex++;
			if (fecHorMensajeNull)	ps.setNull(iIndex,Types.DATE);
			else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorMensaje.getTime()));
			iIndex++;
			if (horizonteIniNull)	ps.setNull(iIndex,Types.DATE);
			else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteIni.getTime()));
			iIndex++;
			if (horizonteFinNull)	ps.setNull(iIndex,Types.DATE);
			else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteFin.getTime()));
			iIndex++;
			if (codUsuarioActNull)	ps.setNull(iIndex,Types.VARCHAR);
			else	ps.setString(iIndex,this.codUsuarioAct);
			iIndex++;
			if (fecHorActNull)	ps.setNull(iIndex,Types.DATE);
			else	ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
	        // As in insert, the row always starts with OPTIMIST_LOCK 1.
	        ps.setLong(iIndex, 1);
	        this.setOptimistLock(1);
	        ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}    
	
	/**
	 * Update the object into the database and then reset all the modified flags if all goes well.
     * @param _connection connection
	 * 
	 * @return true if the operation is done
	 *
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(303);    
		char cFirstTime=' ';
		// Only data columns set this. OPTIMIST_LOCK, which is always appended, does not, so an
		// object with nothing modified sends no statement and still returns true.
		boolean hasColumnToUpdate=false;
		// Default only; it is replaced from the current lock before binding.
		long lNextOptimistLock=1;
		
			    if (idMensajeModified) {
			    	strSet.append(cFirstTime);
					strSet.append("ID_MENSAJE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (identMensajeModified) {
			    	strSet.append(cFirstTime);
					strSet.append("IDENT_MENSAJE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (versionModified) {
			    	strSet.append(cFirstTime);
					strSet.append("VERSION");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (tipoInfModified) {
			    	strSet.append(cFirstTime);
					strSet.append("TIPO_INF");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (tipoHorizonteModified) {
			    	strSet.append(cFirstTime);
					strSet.append("TIPO_HORIZONTE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (tipoNudoModified) {
			    	strSet.append(cFirstTime);
					strSet.append("TIPO_NUDO");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (idRemitenteModified) {
			    	strSet.append(cFirstTime);
					strSet.append("ID_REMITENTE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (codRemitenteModified) {
			    	strSet.append(cFirstTime);
					strSet.append("COD_REMITENTE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (funcRemitenteModified) {
			    	strSet.append(cFirstTime);
					strSet.append("FUNC_REMITENTE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (idDestinoModified) {
			    	strSet.append(cFirstTime);
					strSet.append("ID_DESTINO");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (codDestinoModified) {
			    	strSet.append(cFirstTime);
					strSet.append("COD_DESTINO");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (funcDestinoModified) {
			    	strSet.append(cFirstTime);
					strSet.append("FUNC_DESTINO");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (fecHorMensajeModified) {
			    	strSet.append(cFirstTime);
					strSet.append("FEC_HOR_MENSAJE");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (horizonteIniModified) {
			    	strSet.append(cFirstTime);
					strSet.append("HORIZONTE_INI");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (horizonteFinModified) {
			    	strSet.append(cFirstTime);
					strSet.append("HORIZONTE_FIN");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (codUsuarioActModified) {
			    	strSet.append(cFirstTime);
					strSet.append("COD_USUARIO_ACT");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
			    if (fecHorActModified) {
			    	strSet.append(cFirstTime);
					strSet.append("FEC_HOR_ACT");
					strSet.append("=?");
					cFirstTime=',';
					hasColumnToUpdate=true;
			    }
		     	// The lock column comes last in the SET list, so its placeholder sits right after
		     	// the data columns and before the two WHERE placeholders.
		     	strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			
		// Update only if one of the colums has been modified
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(71+strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_CONSIGNAS SET ");
	    	strSentence.append(strSet);
			// The WHERE clause matches the key and the lock value this object last read or wrote.
			// An update by another writer advances the row's lock, so this statement then matches
			// nothing.
			strSentence.append(" WHERE ID_MENSAJE=? AND OPTIMIST_LOCK=?");
	    
			PreparedStatement psUpdate = null;
			int iIndex=1;
	        
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				    
				// Binding walks the same flags in the same order as the SET list above, keeping
				// placeholders and values aligned.
				if (idMensajeModified) { 
					if (idMensajeNull)	psUpdate.setNull(iIndex,Types.NUMERIC);
					else	psUpdate.setLong(iIndex,this.idMensaje);
					iIndex++;
				}
				if (identMensajeModified) { 
					if (identMensajeNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.identMensaje);
					iIndex++;
				}
				if (versionModified) { 
					if (versionNull)	psUpdate.setNull(iIndex,Types.NUMERIC);
					else	psUpdate.setLong(iIndex,this.version);
					iIndex++;
				}
				if (tipoInfModified) { 
					if (tipoInfNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.tipoInf);
					iIndex++;
				}
				if (tipoHorizonteModified) { 
					if (tipoHorizonteNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.tipoHorizonte);
					iIndex++;
				}
				if (tipoNudoModified) { 
					if (tipoNudoNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.tipoNudo);
					iIndex++;
				}
				if (idRemitenteModified) { 
					if (idRemitenteNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.idRemitente);
					iIndex++;
				}
				if (codRemitenteModified) { 
					if (codRemitenteNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.codRemitente);
					iIndex++;
				}
				if (funcRemitenteModified) { 
					if (funcRemitenteNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.funcRemitente);
					iIndex++;
				}
				if (idDestinoModified) { 
					if (idDestinoNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.idDestino);
					iIndex++;
				}
				if (codDestinoModified) { 
					if (codDestinoNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.codDestino);
					iIndex++;
				}
				if (funcDestinoModified) { 
					if (funcDestinoNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.funcDestino);
					iIndex++;
				}
				if (fecHorMensajeModified) { 
					if (fecHorMensajeNull)	psUpdate.setNull(iIndex,Types.DATE);
					else	psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorMensaje.getTime()));
					iIndex++;
				}
				if (horizonteIniModified) { 
					if (horizonteIniNull)	psUpdate.setNull(iIndex,Types.DATE);
					else	psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteIni.getTime()));
					iIndex++;
				}
				if (horizonteFinModified) { 
					if (horizonteFinNull)	psUpdate.setNull(iIndex,Types.DATE);
					else	psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.horizonteFin.getTime()));
					iIndex++;
				}
				if (codUsuarioActModified) { 
					if (codUsuarioActNull)	psUpdate.setNull(iIndex,Types.VARCHAR);
					else	psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified) { 
					if (fecHorActNull)	psUpdate.setNull(iIndex,Types.DATE);
					else	psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				// The next version wraps back to 1 after 99. A lock of 5 becomes 6, 99 becomes 1,
				// and 0, which is also what a NULL lock holds, becomes 1.
				if (optimistLock <99) lNextOptimistLock = optimistLock+1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// The key is bound from the current idMensaje field. If setIdMensaje ran before
				// update, the WHERE clause looks for the new key while the SET list also writes
				// it.
				psUpdate.setLong(iIndex, idMensaje);
				iIndex++;
				
				// The old lock value goes last, so only the row version this object knows about
				// can match.
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means no row has this key with this lock. The exception is raised
				// before the local lock or flags change.
				if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_TEN_CONSIGNAS");
				
			} finally {
				// Closed in finally, so the statement is released even when the exception above is
				// thrown.
				if (psUpdate != null) psUpdate.close();
			}
			// Local state changes only after success: the object takes the new lock and its flags
			// are cleared, so a second update without changes does nothing.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		
		}
		return true;
	}
	
		/**
	 * Delete the object from the database.
     * @param _connection connection
	 * 
	 * @return true if the operation is done
	 *
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    
		PreparedStatement ps = null;
		int iIndex=1;
		
		try {
			// Delete ignores the Modified flags and uses only the key and lock fields.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idMensaje);
			iIndex ++;
			ps.setLong(iIndex,this.optimistLock);
			// As in update, zero rows means the key is gone or the lock no longer matches. The
			// flags then stay unchanged.
			if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_TEN_CONSIGNAS");
		} finally {
			if (ps != null) ps.close();
		}

		// After a successful delete every column is marked modified, so inserting this object
		// again writes all of its values.
		setModifiedFlags();
		
    	return true;
    }
	
	/**
	 * Read record from database given an primary key.
	 * 
     * @param _connection connection
	 * @param _idMensaje long
	 * @return CenopeTenConsignas
	 *
	 * @throws SQLException
	 */
	public static CenopeTenConsignas read (Connection _connection, long _idMensaje) throws SQLException {
		// Starts with a fresh object and replaces it with null when no row has the key, so callers
		// must check for null.
		CenopeTenConsignas refCenopeTenConsignas=new CenopeTenConsignas();
		
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idMensaje);
		iIndex++;
		rs = ps.executeQuery();
		// Only the first returned row is loaded into the object.
		if (rs.next()) 	refCenopeTenConsignas.loadResultSet (rs);
		else	refCenopeTenConsignas=null;
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopeTenConsignas;
	}
	
	/**
	 * Load the ResultSet into the object variables and then reset all
	 * the flags.
     * @param _rs result set
	 * 
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Reads by column name. Each wasNull call must come right after the getter for the same
		// column, because it reports on the most recent read. A NULL number reads as 0 and a NULL
		// text as null.
		this.idMensaje=_rs.getLong("ID_MENSAJE");		this.idMensajeNull=_rs.wasNull();
			    this.identMensaje=_rs.getString("IDENT_MENSAJE");		this.identMensajeNull=_rs.wasNull();
			    this.version=_rs.getLong("VERSION");		this.versionNull=_rs.wasNull();
			    this.tipoInf=_rs.getString("TIPO_INF");		this.tipoInfNull=_rs.wasNull();
			    this.tipoHorizonte=_rs.getString("TIPO_HORIZONTE");		this.tipoHorizonteNull=_rs.wasNull();
			    this.tipoNudo=_rs.getString("TIPO_NUDO");		this.tipoNudoNull=_rs.wasNull();
			    this.idRemitente=_rs.getString("ID_REMITENTE");		this.idRemitenteNull=_rs.wasNull();
			    this.codRemitente=_rs.getString("COD_REMITENTE");		this.codRemitenteNull=_rs.wasNull();
			    this.funcRemitente=_rs.getString("FUNC_REMITENTE");		this.funcRemitenteNull=_rs.wasNull();
			    this.idDestino=_rs.getString("ID_DESTINO");		this.idDestinoNull=_rs.wasNull();
			    this.codDestino=_rs.getString("COD_DESTINO");		this.codDestinoNull=_rs.wasNull();
			    this.funcDestino=_rs.getString("FUNC_DESTINO");		this.funcDestinoNull=_rs.wasNull();
		// Each date column is read once for the test and, when non-null, again to build a new
		// java.sql.Date from its milliseconds. wasNull then reports on the last of these reads,
		// which is the same column.
		if (_rs.getDate("FEC_HOR_MENSAJE")!=null) 
		    this.fecHorMensaje=new java.sql.Date(_rs.getDate("FEC_HOR_MENSAJE").getTime());
		else 
		    this.fecHorMensaje = null;		this.fecHorMensajeNull=_rs.wasNull();
		if (_rs.getDate("HORIZONTE_INI")!=null) 
		    this.horizonteIni=new java.sql.Date(_rs.getDate("HORIZONTE_INI").getTime());
		else 
		    this.horizonteIni = null;		this.horizonteIniNull=_rs.wasNull();
		if (_rs.getDate("HORIZONTE_FIN")!=null) 
		    this.horizonteFin=new java.sql.Date(_rs.getDate("HORIZONTE_FIN").getTime());
		else 
		    this.horizonteFin = null;		this.horizonteFinNull=_rs.wasNull();
			    this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");		this.codUsuarioActNull=_rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null) 
		    this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else 
		    this.fecHorAct = null;		this.fecHorActNull=_rs.wasNull();
			    // The lock read here is the value that update and delete later match on.
			    this.optimistLock=_rs.getLong("OPTIMIST_LOCK");		this.optimistLockNull=_rs.wasNull();
		
		// The loaded values match the database, so nothing counts as modified.
		resetModifiedFlags();
	}
	
	/**
	 * Search records into the database given a clause and an order by.
     * @param _connection connection
	 * @param _where where clause
	 * @param _sort order
	 * @return CenopeTenConsignas vector
	 *
	 * @throws SQLException
	 */
	public static Vector search (Connection _connection, String _where, String _sort) throws SQLException {
		// The trailing space lets WHERE and ORDER BY be appended directly.
		String query = "SELECT * FROM CENOPE_TEN_CONSIGNAS "; 	// Real select
        
		// _where and _sort go into the SQL text verbatim, without the keywords, which this method
		// adds. Null or blank arguments are skipped. With _where VERSION=2 and _sort ID_MENSAJE,
		// the query reads SELECT * FROM CENOPE_TEN_CONSIGNAS WHERE VERSION=2 ORDER BY ID_MENSAJE.
		if (_where!=null && _where.trim().length()>0) query += "WHERE "+_where+" "; // where condition
            
		if (_sort!=null && _sort.trim().length()>0) query += " ORDER BY "+_sort+" "; // order condition
        
		// A plain Statement is used because the fragments are already in the text and there are no
		// parameters to bind.
		Statement myStatement = _connection.createStatement(); // obtain statement object
		ResultSet ls_rs = myStatement.executeQuery(query); // execute query
		// Raw Vector whose elements are CenopeTenConsignas objects. It is empty, not null, when no
		// row matches.
		Vector myCenopeTenConsignases = new Vector();
		while (ls_rs.next()) {
    		CenopeTenConsignas myCenopeTenConsignas = new CenopeTenConsignas();
   			// Each row becomes a new object with clean Modified flags.
   			myCenopeTenConsignas.loadResultSet(ls_rs); // populate element
   			myCenopeTenConsignases.addElement(myCenopeTenConsignas);
		}
		ls_rs.close(); // close resultset
		myStatement.close(); // close statement
		return myCenopeTenConsignases;
	}
	

	/**
	 * Search records into the database given a clause and an order by.
     * @param _connection connection
	 * @param _where where clause
	 * @param _sort order
	 * @return ISQLIterator
     *
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search, but the returned iterator turns rows into objects one
		// at a time.
		String query = "SELECT * FROM CENOPE_TEN_CONSIGNAS "; 	// Real select
        
		if (_where!=null && _where.trim().length()>0) query += "WHERE "+_where+" "; // where condition
            
		if (_sort!=null && _sort.trim().length()>0) query += " ORDER BY "+_sort+" "; // order condition
        
		Statement myStatement = _connection.createStatement(); // obtain statement object
		// The Statement stays open and is reached later through the result set. The caller must
		// call close() on the iterator to release both.
		ResultSet ls_rs = myStatement.executeQuery(query); // execute query
		ISQLIterator itCenopeTenConsignases = new SQLIterator(ls_rs);
		return itCenopeTenConsignases;
	}
	
	/**
	 * count records into the database given a clause
     * @param _connection connection
	 * @param _where where clause
	 * @return long
	 *
	 * @throws SQLException
	 */
	public static long countByCriteria (Connection _connection, String _where) throws SQLException { 
		String query =  "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_CONSIGNAS ";
            
		// _where is added to the SQL text unchanged, as in search.
		if (_where!=null && _where.trim().length()>0) query += "WHERE "+_where+" "; // where condition
            
		Statement myStatement = _connection.createStatement(); // obtain statement object
		ResultSet ls_rs = myStatement.executeQuery(query); // execute query
		ls_rs.next(); // because count function always return a record
		// The alias RECORD_COUNT is the name getLong reads, so the query text and this string must
		// stay in step.
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); // record count
		ls_rs.close(); // close resultset
		myStatement.close(); // close statement
		return ll_recordCount;
	}
	
	/**
	 * sum fields through records in the database, if the field is null is translate to 0
     * @param _connection connection
	 * @param _where where clause
	 * @param _columnName table column to sum
	 * @return double
	 *
	 * @throws SQLException
	 */
	private static double sumByCriteria (Connection _connection, String _where, String _columnName) throws SQLException { 
		// _columnName is placed in the SQL text directly. The sum methods in this class pass
		// ID_MENSAJE, VERSION or OPTIMIST_LOCK.
		String query =  "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_TEN_CONSIGNAS ";
            
		if (_where!=null && _where.trim().length()>0) query += "WHERE "+_where+" "; // where condition
            
		Statement myStatement = _connection.createStatement(); // obtain statement object
		ResultSet ls_rs = myStatement.executeQuery(query); // execute query
		ls_rs.next(); // because sum function always return a record
		// SUM over no rows, or over only NULLs, yields SQL NULL. getDouble returns 0 for that, so
		// those cases read as 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); // sumatory
		ls_rs.close(); // close resultset
		myStatement.close(); // close statement
		return ld_sumatory;
	}
	
	/**
	 * Function calculation through records in the database, the result has the type of the column
     * @param _connection connection
	 * @param _where where clause
	 * @param _columnName table column the function is applied to
	 * @param _function SQL aggregate function name
	 * @return Object
	 *
	 * @throws SQLException
	 */
	private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function) throws SQLException { 
		// _function and _columnName are concatenated into the SQL text. maxByCriteria and
		// minByCriteria pass MAX or MIN and forward the caller's column name.
		String query =  "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_TEN_CONSIGNAS ";

		if (_where!=null && _where.trim().length()>0) query += "WHERE "+_where+" "; // where condition

		Statement myStatement = _connection.createStatement(); // obtain statement object
		ResultSet ls_rs = myStatement.executeQuery(query); // execute query
		Object obj_result = null;
		// An aggregate returns one row even with no matches. Its value is then SQL NULL and
		// getObject gives null, so callers must handle a null result.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION"); // the return type depend of the column
			// A BigDecimal result becomes a Double, and a Timestamp becomes a java.sql.Date with
			// the same milliseconds. Any other type, such as a String from MIN on a text column,
			// is returned as the driver gave it.
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close(); // close resultset
		myStatement.close(); // close statement
		return obj_result;
	}
	
	/**
	 * Public wrapper for MAX. The result may be a Double, a Date, another driver type, or null,
	 * following the conversions in functionByCriteria.
	 */
	public static Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same as maxByCriteria, but with MIN.
	 */
	public static Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MIN");
	} 

	/**
	 * Draws the next value of the sequence CENOPE_SEQ_TEN_CONSIGNAS with NEXTVAL FROM DUAL, which
	 * is Oracle syntax. It stores the value through setIdMensaje, so the key becomes non-null and
	 * modified and the next insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery ("SELECT CENOPE_SEQ_TEN_CONSIGNAS.NEXTVAL FROM DUAL");
			// If the query returns no row, idMensaje keeps its previous value and no error is
			// raised.
			if (rs.next()) {
				this.setIdMensaje(rs.getLong(1));
			}
			rs.close();
		} finally {
			// The statement is closed even if the query throws; closing it also closes its result
			// set.
			if (st != null) st.close();
		}
	}
	
	/**
	 * Method for newId. If not connection is supplied is going to 
	 * get one from the pool.
	 * @throws SQLException
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool instance and always hands it back in finally,
		// even when newId(Connection) throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;											
		try {
			conn = refPool.getConnection();
			this.newId (conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	
/**
	 * Define an iterator.  
	 */
	protected static class SQLIterator implements ISQLIterator {

		/**
		 * Cursor of the query built in searchIterator. Its Statement is reached through it in
		 * close().
		 */
		ResultSet rs;
		/**
		 * True when rs is positioned on a row that next() has not yet returned; the iterator
		 * always reads one row ahead.
		 */
		boolean ne;
		
		/**
		 * Constructor
		 * @param _rs
		 * @throws SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Reads ahead once so hasNext can answer without touching the database. With two rows,
			// ne is true on row 1 after construction. The first next() loads row 1 and moves to
			// row 2, the second loads row 2 and sets ne to false, and a third throws
			// NoSuchElementException.
			ne = rs.next();			
 		}
		
		/**
		 * Has next record
		 * @return boolean
		 * @throws SQLException
		 */
		public boolean hasNext() throws SQLException {
			// No database access; it only reports the read-ahead result.
			return ne;
		}
		/**
		 * Next
		 * @return Object
		 * @throws SQLException
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeTenConsignas myCenopeTenConsignas = new CenopeTenConsignas();
   				// The object must be loaded before advancing, because rs.next() moves the cursor
   				// off the current row.
   				myCenopeTenConsignas.loadResultSet(rs); 
   				ne = rs.next();
    			return myCenopeTenConsignas;
			} else throw new NoSuchElementException();
		}
		/**
		 * Close
		 * @throws SQLException
		 */
		public void close() throws SQLException  {
			// The Statement is fetched before the result set is closed, since JDBC methods on a
			// closed result set throw SQLException.
			Statement st = rs.getStatement();
			rs.close();	
			st.close();
 		} 
 	}		
}
