package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenshpFechasBalances {

	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_FECHAS_BALANCES(ID_FECHAS_BALANCES,TIPO_BALANCE,FEC_ACTUALIZADO_HASTA,FEC_DESDE,FEC_ULTIMA_ACTUALIZACION,FEC_INI_MODIFICACION,FEC_FIN_MODIFICACION,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,EN_EJEC_BATCH,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The delete statement prepared to delete the row, checking the optimist lock
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_FECHAS_BALANCES WHERE ID_FECHAS_BALANCES=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_FECHAS_BALANCES WHERE ID_FECHAS_BALANCES=?";

	/**
	 * ID_FECHAS_BALANCES column
	 */
	private long idFechasBalances;
	private boolean idFechasBalancesNull=true;
	private boolean idFechasBalancesModified=false;
	/**
	 * TIPO_BALANCE column
	 */
	private String tipoBalance;
	private boolean tipoBalanceNull=true;
	private boolean tipoBalanceModified=false;
	/**
	 * FEC_ACTUALIZADO_HASTA column
	 */
	private String fecActualizadoHasta;
	private boolean fecActualizadoHastaNull=true;
	private boolean fecActualizadoHastaModified=false;
	/**
	 * FEC_DESDE column
	 */
	private String fecDesde;
	private boolean fecDesdeNull=true;
	private boolean fecDesdeModified=false;
	/**
	 * FEC_ULTIMA_ACTUALIZACION column
	 */
	private String fecUltimaActualizacion;
	private boolean fecUltimaActualizacionNull=true;
	private boolean fecUltimaActualizacionModified=false;
	/**
	 * FEC_INI_MODIFICACION column
	 */
	private String fecIniModificacion;
	private boolean fecIniModificacionNull=true;
	private boolean fecIniModificacionModified=false;
	/**
	 * FEC_FIN_MODIFICACION column
	 */
	private String fecFinModificacion;
	private boolean fecFinModificacionNull=true;
	private boolean fecFinModificacionModified=false;
	/**
	 * FEC_HOR_ACT column
	 */
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	/**
	 * COD_USUARIO_ACT column
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	/**
	 * OPTIMIST_LOCK column
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	/**
	 * FEC_HOR_CREACION column
	 */
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull=true;
	private boolean fecHorCreacionModified=false;
	/**
	 * PROGRAMA_ACT column
	 */
	private String programaAct;
	private boolean programaActNull=true;
	private boolean programaActModified=false;
	/**
	 * EN_EJEC_BATCH column
	 */
	private boolean enEjecBatch;
	private boolean enEjecBatchNull=true;
	private boolean enEjecBatchModified=false;
	/**
	 * Getter method for ID_FECHAS_BALANCES column
	 */
	public long getIdFechasBalances(){
		return idFechasBalances;
	}
	/**
	 * Setter method for ID_FECHAS_BALANCES column
	 */
	public void setIdFechasBalances(long _idFechasBalances){
		idFechasBalances=_idFechasBalances;
		idFechasBalancesModified=true;
		idFechasBalancesNull=false;
	}
	/**
	 * Setter null method for ID_FECHAS_BALANCES column
	 */
	public void setNullIdFechasBalances(){
		idFechasBalances=0;
		idFechasBalancesModified=true;
		idFechasBalancesNull=true;
	}
	/**
	 * Sum method for ID_FECHAS_BALANCES column
	 * @param _connection	Connection to the database
	 *
	 * @return we return the sum in a double variable
	 *
	 * @exception java.sql.SQLException
	 */
	public static double sumIdFechasBalances(Connection _connection, String _where)throws java.sql.SQLException{
		return CenshpFechasBalances.sumByCriteria(_connection, _where, "ID_FECHAS_BALANCES");
	}
	/**
	 * Getter method for ID_FECHAS_BALANCES column
	 */
	public boolean isNullIdFechasBalances(){
		return idFechasBalancesNull;
	}
	/**
	 * Getter method for TIPO_BALANCE column
	 */
	public String getTipoBalance(){
		if( tipoBalance == null ){
			return "";
		}
		if( tipoBalance.equals("null") ){
			return "";
		}
		return tipoBalance;
	}
	/**
	 * Setter method for TIPO_BALANCE column
	 */
	public void setTipoBalance(String _tipoBalance){
		tipoBalance= _tipoBalance;
		tipoBalanceModified=true;
		tipoBalanceNull= ( tipoBalance==null );
	}
	/**
	 * Setter null method for TIPO_BALANCE column
	 */
	public void setNullTipoBalance(){
		tipoBalance=null;
		tipoBalanceModified=true;
		tipoBalanceNull=true;
	}
	/**
	 * Getter method for TIPO_BALANCE column
	 */
	public boolean isNullTipoBalance(){
		return tipoBalanceNull;
	}
	/**
	 * Getter method for FEC_ACTUALIZADO_HASTA column
	 */
	public String getFecActualizadoHasta(){
		if( fecActualizadoHasta == null ){
			return "";
		}
		if( fecActualizadoHasta.equals("null") ){
			return "";
		}
		return fecActualizadoHasta;
	}
	/**
	 * Setter method for FEC_ACTUALIZADO_HASTA column
	 */
	public void setFecActualizadoHasta(String _fecActualizadoHasta){
		fecActualizadoHasta= _fecActualizadoHasta;
		fecActualizadoHastaModified=true;
		fecActualizadoHastaNull= ( fecActualizadoHasta==null );
	}
	/**
	 * Setter null method for FEC_ACTUALIZADO_HASTA column
	 */
	public void setNullFecActualizadoHasta(){
		fecActualizadoHasta=null;
		fecActualizadoHastaModified=true;
		fecActualizadoHastaNull=true;
	}
	/**
	 * Getter method for FEC_ACTUALIZADO_HASTA column
	 */
	public boolean isNullFecActualizadoHasta(){
		return fecActualizadoHastaNull;
	}
	/**
	 * Getter method for FEC_DESDE column
	 */
	public String getFecDesde(){
		if( fecDesde == null ){
			return "";
		}
		if( fecDesde.equals("null") ){
			return "";
		}
		return fecDesde;
	}
	/**
	 * Setter method for FEC_DESDE column
	 */
	public void setFecDesde(String _fecDesde){
		fecDesde= _fecDesde;
		fecDesdeModified=true;
		fecDesdeNull= ( fecDesde==null );
	}
	/**
	 * Setter null method for FEC_DESDE column
	 */
	public void setNullFecDesde(){
		fecDesde=null;
		fecDesdeModified=true;
		fecDesdeNull=true;
	}
	/**
	 * Getter method for FEC_DESDE column
	 */
	public boolean isNullFecDesde(){
		return fecDesdeNull;
	}
	/**
	 * Getter method for FEC_ULTIMA_ACTUALIZACION column
	 */
	public String getFecUltimaActualizacion(){
		if( fecUltimaActualizacion == null ){
			return "";
		}
		if( fecUltimaActualizacion.equals("null") ){
			return "";
		}
		return fecUltimaActualizacion;
	}
	/**
	 * Setter method for FEC_ULTIMA_ACTUALIZACION column
	 */
	public void setFecUltimaActualizacion(String _fecUltimaActualizacion){
		fecUltimaActualizacion= _fecUltimaActualizacion;
		fecUltimaActualizacionModified=true;
		fecUltimaActualizacionNull= ( fecUltimaActualizacion==null );
	}
	/**
	 * Setter null method for FEC_ULTIMA_ACTUALIZACION column
	 */
	public void setNullFecUltimaActualizacion(){
		fecUltimaActualizacion=null;
		fecUltimaActualizacionModified=true;
		fecUltimaActualizacionNull=true;
	}
	/**
	 * Getter method for FEC_ULTIMA_ACTUALIZACION column
	 */
	public boolean isNullFecUltimaActualizacion(){
		return fecUltimaActualizacionNull;
	}
	/**
	 * Getter method for FEC_INI_MODIFICACION column
	 */
	public String getFecIniModificacion(){
		if( fecIniModificacion == null ){
			return "";
		}
		if( fecIniModificacion.equals("null") ){
			return "";
		}
		return fecIniModificacion;
	}
	/**
	 * Setter method for FEC_INI_MODIFICACION column
	 */
	public void setFecIniModificacion(String _fecIniModificacion){
		fecIniModificacion= _fecIniModificacion;
		fecIniModificacionModified=true;
		fecIniModificacionNull= ( fecIniModificacion==null );
	}
	/**
	 * Setter null method for FEC_INI_MODIFICACION column
	 */
	public void setNullFecIniModificacion(){
		fecIniModificacion=null;
		fecIniModificacionModified=true;
		fecIniModificacionNull=true;
	}
	/**
	 * Getter method for FEC_INI_MODIFICACION column
	 */
	public boolean isNullFecIniModificacion(){
		return fecIniModificacionNull;
	}
	/**
	 * Getter method for FEC_FIN_MODIFICACION column
	 */
	public String getFecFinModificacion(){
		if( fecFinModificacion == null ){
			return "";
		}
		if( fecFinModificacion.equals("null") ){
			return "";
		}
		return fecFinModificacion;
	}
	/**
	 * Setter method for FEC_FIN_MODIFICACION column
	 */
	public void setFecFinModificacion(String _fecFinModificacion){
		fecFinModificacion= _fecFinModificacion;
		fecFinModificacionModified=true;
		fecFinModificacionNull= ( fecFinModificacion==null );
	}
	/**
	 * Setter null method for FEC_FIN_MODIFICACION column
	 */
	public void setNullFecFinModificacion(){
		fecFinModificacion=null;
		fecFinModificacionModified=true;
		fecFinModificacionNull=true;
	}
	/**
	 * Getter method for FEC_FIN_MODIFICACION column
	 */
	public boolean isNullFecFinModificacion(){
		return fecFinModificacionNull;
	}
	/**
	 * Getter method for FEC_HOR_ACT column
	 */
	public Date getFecHorAct(){
		return fecHorAct;
	}
	/**
	 * Setter method for FEC_HOR_ACT column
	 */
	public void setFecHorAct(Date _fecHorAct){
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull= ( fecHorAct==null );
	}

	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull= ( fecHorAct==null );
	}
	/**
	 * Setter null method for FEC_HOR_ACT column
	 */
	public void setNullFecHorAct(){
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}
	/**
	 * Getter method for FEC_HOR_ACT column
	 */
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
	/**
	 * Getter method for COD_USUARIO_ACT column
	 */
	public String getCodUsuarioAct(){
		if( codUsuarioAct == null ){
			return "";
		}
		if( codUsuarioAct.equals("null") ){
			return "";
		}
		return codUsuarioAct;
	}
	/**
	 * Setter method for COD_USUARIO_ACT column
	 */
	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct= _codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull= ( codUsuarioAct==null );
	}
	/**
	 * Setter null method for COD_USUARIO_ACT column
	 */
	public void setNullCodUsuarioAct(){
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
	/**
	 * Getter method for COD_USUARIO_ACT column
	 */
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}
	/**
	 * Getter method for OPTIMIST_LOCK column
	 */
	public long getOptimistLock(){
		return optimistLock;
	}
	/**
	 * Setter method for OPTIMIST_LOCK column
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	/**
	 * Setter null method for OPTIMIST_LOCK column
	 */
	public void setNullOptimistLock(){
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	/**
	 * Sum method for OPTIMIST_LOCK column
	 * @param _connection	Connection to the database
	 *
	 * @return we return the sum in a double variable
	 *
	 * @exception java.sql.SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where)throws java.sql.SQLException{
		return CenshpFechasBalances.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Getter method for OPTIMIST_LOCK column
	 */
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	/**
	 * Getter method for FEC_HOR_CREACION column
	 */
	public Date getFecHorCreacion(){
		return fecHorCreacion;
	}
	/**
	 * Setter method for FEC_HOR_CREACION column
	 */
	public void setFecHorCreacion(Date _fecHorCreacion){
		fecHorCreacion=_fecHorCreacion;
		fecHorCreacionModified=true;
		fecHorCreacionNull= ( fecHorCreacion==null );
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion){
		fecHorCreacion=_fecHorCreacion;
		fecHorCreacionModified=true;
		fecHorCreacionNull= ( fecHorCreacion==null );
	}
	/**
	 * Setter null method for FEC_HOR_CREACION column
	 */
	public void setNullFecHorCreacion(){
		fecHorCreacion=null;
		fecHorCreacionModified=true;
		fecHorCreacionNull=true;
	}
	/**
	 * Getter method for FEC_HOR_CREACION column
	 */
	public boolean isNullFecHorCreacion(){
		return fecHorCreacionNull;
	}
	/**
	 * Getter method for PROGRAMA_ACT column
	 */
	public String getProgramaAct(){
		if( programaAct == null ){
			return "";
		}
		if( programaAct.equals("null") ){
			return "";
		}
		return programaAct;
	}
	/**
	 * Setter method for PROGRAMA_ACT column
	 */
	public void setProgramaAct(String _programaAct){
		programaAct= _programaAct;
		programaActModified=true;
		programaActNull= ( programaAct==null );
	}
	/**
	 * Setter null method for PROGRAMA_ACT column
	 */
	public void setNullProgramaAct(){
		programaAct=null;
		programaActModified=true;
		programaActNull=true;
	}
	/**
	 * Getter method for PROGRAMA_ACT column
	 */
	public boolean isNullProgramaAct(){
		return programaActNull;
	}
	/**
	 * Getter method for EN_EJEC_BATCH column
	 */
	public boolean getEnEjecBatch(){
		return enEjecBatch;
	}
	/**
	 * Setter method for EN_EJEC_BATCH column
	 */
	public void setEnEjecBatch(boolean _enEjecBatch){
		enEjecBatch=_enEjecBatch;
		enEjecBatchModified=true;
		enEjecBatchNull=false;
	}
	/**
	 * Setter null method for EN_EJEC_BATCH column
	 */
	public void setNullEnEjecBatch(){
		enEjecBatch=false;
		enEjecBatchModified=true;
		enEjecBatchNull=true;
	}
	/**
	 * Sum method for EN_EJEC_BATCH column
	 * @param _connection	Connection to the database
	 *
	 * @return we return the sum in a double variable
	 *
	 * @exception java.sql.SQLException
	 */
	public static double sumEnEjecBatch(Connection _connection, String _where)throws java.sql.SQLException{
		return CenshpFechasBalances.sumByCriteria(_connection, _where, "EN_EJEC_BATCH");
	}
	/**
	 * Getter method for EN_EJEC_BATCH column
	 */
	public boolean isNullEnEjecBatch(){
		return enEjecBatchNull;
	}
	/**
	 * Copy current values in a new CenshpFechasBalances object
	 *
	 * @return	The new CenshpFechasBalances
	 */
	public CenshpFechasBalances copy(){
		CenshpFechasBalances newObj = new CenshpFechasBalances();
		if( idFechasBalancesNull ){
			newObj.setNullIdFechasBalances();
		} else {
			newObj.setIdFechasBalances(this.getIdFechasBalances());
		}
		if( tipoBalanceNull ){
			newObj.setNullTipoBalance();
		} else {
			newObj.setTipoBalance(this.getTipoBalance());
		}
		if( fecActualizadoHastaNull ){
			newObj.setNullFecActualizadoHasta();
		} else {
			newObj.setFecActualizadoHasta(this.getFecActualizadoHasta());
		}
		if( fecDesdeNull ){
			newObj.setNullFecDesde();
		} else {
			newObj.setFecDesde(this.getFecDesde());
		}
		if( fecUltimaActualizacionNull ){
			newObj.setNullFecUltimaActualizacion();
		} else {
			newObj.setFecUltimaActualizacion(this.getFecUltimaActualizacion());
		}
		if( fecIniModificacionNull ){
			newObj.setNullFecIniModificacion();
		} else {
			newObj.setFecIniModificacion(this.getFecIniModificacion());
		}
		if( fecFinModificacionNull ){
			newObj.setNullFecFinModificacion();
		} else {
			newObj.setFecFinModificacion(this.getFecFinModificacion());
		}
		if( fecHorActNull ){
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if( codUsuarioActNull ){
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if( optimistLockNull ){
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if( fecHorCreacionNull ){
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}
		if( programaActNull ){
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}
		if( enEjecBatchNull ){
			newObj.setNullEnEjecBatch();
		} else {
			newObj.setEnEjecBatch(this.getEnEjecBatch());
		}

		return newObj;
	}
	protected void resetModifiedFlags(){
		idFechasBalancesModified=false;
		tipoBalanceModified=false;
		fecActualizadoHastaModified=false;
		fecDesdeModified=false;
		fecUltimaActualizacionModified=false;
		fecIniModificacionModified=false;
		fecFinModificacionModified=false;
		fecHorActModified=false;
		codUsuarioActModified=false;
		optimistLockModified=false;
		fecHorCreacionModified=false;
		programaActModified=false;
		enEjecBatchModified=false;
	}
	/**
	 * This instruction sets every modify flag
	 */
	protected void setModifiedFlags(){
		idFechasBalancesModified=true;
		tipoBalanceModified=true;
		fecActualizadoHastaModified=true;
		fecDesdeModified=true;
		fecUltimaActualizacionModified=true;
		fecIniModificacionModified=true;
		fecFinModificacionModified=true;
		fecHorActModified=true;
		codUsuarioActModified=true;
		optimistLockModified=true;
		fecHorCreacionModified=true;
		programaActModified=true;
		enEjecBatchModified=true;
	}
	/**
	 * Save the current object to the database using the supplied connection<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 *
	 * @return		<b>true</b> if the object has been inserted<br>
	 *			<b>false</b> in another case
	 *
	 * @exception	java.sql.SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException{
		StringBuffer strColumns = new StringBuffer(243);
		StringBuffer strValues = new StringBuffer(39);
		char cFirstTime=' ';
		if (!fecHorActModified){
			//Set default value
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (!fecHorCreacionModified){
			//Set default value
			this.setFecHorCreacion(new Date(System.currentTimeMillis()));
		}
		if (idFechasBalancesModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_FECHAS_BALANCES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (tipoBalanceModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecActualizadoHastaModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_ACTUALIZADO_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecDesdeModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecUltimaActualizacionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_ULTIMA_ACTUALIZACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecIniModificacionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INI_MODIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecFinModificacionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_FIN_MODIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecHorActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (codUsuarioActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecHorCreacionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (programaActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (enEjecBatchModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EN_EJEC_BATCH");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_FECHAS_BALANCES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;

		int iIndex = 1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if (idFechasBalancesModified){
				if(idFechasBalancesNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idFechasBalances);
				}
				iIndex++;
			}

			if (tipoBalanceModified){
				if(tipoBalanceNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tipoBalance);
				}
				iIndex++;
			}

			if (fecActualizadoHastaModified){
				if(fecActualizadoHastaNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, fecActualizadoHasta);
				}
				iIndex++;
			}

			if (fecDesdeModified){
				if(fecDesdeNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, fecDesde);
				}
				iIndex++;
			}

			if (fecUltimaActualizacionModified){
				if(fecUltimaActualizacionNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, fecUltimaActualizacion);
				}
				iIndex++;
			}

			if (fecIniModificacionModified){
				if(fecIniModificacionNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, fecIniModificacion);
				}
				iIndex++;
			}

			if (fecFinModificacionModified){
				if(fecFinModificacionNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, fecFinModificacion);
				}
				iIndex++;
			}

			if (fecHorActModified){
				if(fecHorActNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (codUsuarioActModified){
				if(codUsuarioActNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}

			if (fecHorCreacionModified){
				if(fecHorCreacionNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}

			if (programaActModified){
				if(programaActNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}

			if (enEjecBatchModified){
				if(enEjecBatchNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (enEjecBatch) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			ps.setLong(iIndex, 1);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally{
			if (ps!=null){
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Unconditionally save the current object to the database using the supplied connection<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 *
	 * @return		<b>true</b> if the object has been inserted<br>
	 *			<b>false</b> in another case
	 *
	 * @exception	java.sql.SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps=null;
		int iIndex = 1;
		try {
			ps=_connection.prepareStatement(CenshpFechasBalances.SQL_INSERT_ALL);
			if(idFechasBalancesNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idFechasBalances);
			}
			iIndex++;
			if(tipoBalanceNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tipoBalance);
			}
			iIndex++;
			if(fecActualizadoHastaNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, fecActualizadoHasta);
			}
			iIndex++;
			if(fecDesdeNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, fecDesde);
			}
			iIndex++;
			if(fecUltimaActualizacionNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, fecUltimaActualizacion);
			}
			iIndex++;
			if(fecIniModificacionNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, fecIniModificacion);
			}
			iIndex++;
			if(fecFinModificacionNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, fecFinModificacion);
			}
			iIndex++;
			if(fecHorActNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if(codUsuarioActNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if(fecHorCreacionNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if(programaActNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if(enEjecBatchNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, enEjecBatch ? 1 : 0);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally{
			if (ps!=null){
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Updates the current object data into the database using the supplied connection<br>
	 * The connection must be previously initialized
	 *
	 * @param _connection	Connection to the database
	 *
	 * @return		<b>true</b> if the object has been updated<br>
	 *			<b>false</b> in another case
	 *
	 * @exception	java.sql.SQLException
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
		StringBuffer strSet=new StringBuffer(269);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock = 1;
		if (!fecHorActModified){
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (idFechasBalancesModified){
			strSet.append(cFirstTime);
			strSet.append("ID_FECHAS_BALANCES");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (tipoBalanceModified){
			strSet.append(cFirstTime);
			strSet.append("TIPO_BALANCE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecActualizadoHastaModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_ACTUALIZADO_HASTA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecDesdeModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_DESDE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecUltimaActualizacionModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_ULTIMA_ACTUALIZACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecIniModificacionModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_MODIFICACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecFinModificacionModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_MODIFICACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (codUsuarioActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecHorCreacionModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (programaActModified){
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (enEjecBatchModified){
			strSet.append(cFirstTime);
			strSet.append("EN_EJEC_BATCH");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate){
			StringBuffer strSentence=new StringBuffer(81+strSet.length());
			strSentence.append("UPDATE CENSHP_FECHAS_BALANCES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_FECHAS_BALANCES=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if (idFechasBalancesModified){
					if(idFechasBalancesNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idFechasBalances);
					}
					iIndex++;
				}

				if (tipoBalanceModified){
					if(tipoBalanceNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tipoBalance);
					}
					iIndex++;
				}

				if (fecActualizadoHastaModified){
					if(fecActualizadoHastaNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fecActualizadoHasta);
					}
					iIndex++;
				}

				if (fecDesdeModified){
					if(fecDesdeNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fecDesde);
					}
					iIndex++;
				}

				if (fecUltimaActualizacionModified){
					if(fecUltimaActualizacionNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fecUltimaActualizacion);
					}
					iIndex++;
				}

				if (fecIniModificacionModified){
					if(fecIniModificacionNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fecIniModificacion);
					}
					iIndex++;
				}

				if (fecFinModificacionModified){
					if(fecFinModificacionNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, fecFinModificacion);
					}
					iIndex++;
				}

				if (fecHorActModified){
					if(fecHorActNull){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (codUsuarioActModified){
					if(codUsuarioActNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}

				if (fecHorCreacionModified){
					if(fecHorCreacionNull){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}

				if (programaActModified){
					if(programaActNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}

				if (enEjecBatchModified){
					if(enEjecBatchNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else if (enEjecBatch) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if ( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock+1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idFechasBalances);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if ( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_FECHAS_BALANCES");
				}
			} finally{
				if (psUpdate!=null){
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Delete current record from the database using the supplied connection<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 *
	 * @return		<b>true</b> if the object has been deleted<br>
	 *			<b>false</b> in another case
	 *
	 * @exception	java.sql.SQLException
	 */
	public boolean delete(Connection _connection)throws SQLException,GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps=_connection.prepareStatement(CenshpFechasBalances.SQL_DELETE);
			ps.setLong(iIndex, idFechasBalances);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if ( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_FECHAS_BALANCES");
			}
		} finally {
			if (ps!=null){
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}
	/**
	 * Extract just one element from the database using the supplied connection<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 *
	 * @return	The CenshpFechasBalances object
	 *
	 * @exception	java.sql.SQLException
	 */
	public static CenshpFechasBalances read(Connection _connection,long _idFechasBalances) throws SQLException {
		CenshpFechasBalances refCenshpFechasBalances = new CenshpFechasBalances();
		PreparedStatement ps = null;
		int iIndex=1;
		ps=_connection.prepareStatement(CenshpFechasBalances.SQL_READ);
		ps.setLong(iIndex, _idFechasBalances);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if( rs.next() ){
			refCenshpFechasBalances.loadResultSet(rs);
		} else {
			refCenshpFechasBalances = null;
		}
		ps.close();
		return refCenshpFechasBalances;
	}
	/**
	 * Fill the attributes of the object with the values of the data recordset<br>
	 * The resultSet must be properly initialized
	 *
	 * @param _rs	ResultSet with result of a query
	 *
	 * @exception	java.sql.SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		this.idFechasBalances=_rs.getLong("ID_FECHAS_BALANCES");
		this.idFechasBalancesNull= _rs.wasNull();
		this.tipoBalance=_rs.getString("TIPO_BALANCE");
		this.tipoBalanceNull= _rs.wasNull();
		this.fecActualizadoHasta=_rs.getString("FEC_ACTUALIZADO_HASTA");
		this.fecActualizadoHastaNull= _rs.wasNull();
		this.fecDesde=_rs.getString("FEC_DESDE");
		this.fecDesdeNull= _rs.wasNull();
		this.fecUltimaActualizacion=_rs.getString("FEC_ULTIMA_ACTUALIZACION");
		this.fecUltimaActualizacionNull= _rs.wasNull();
		this.fecIniModificacion=_rs.getString("FEC_INI_MODIFICACION");
		this.fecIniModificacionNull= _rs.wasNull();
		this.fecFinModificacion=_rs.getString("FEC_FIN_MODIFICACION");
		this.fecFinModificacionNull= _rs.wasNull();
		if ( (_rs.getDate("FEC_HOR_ACT") != null) ) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull= _rs.wasNull();
		this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull= _rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull= _rs.wasNull();
		if ( (_rs.getDate("FEC_HOR_CREACION") != null) ) {
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull= _rs.wasNull();
		this.programaAct=_rs.getString("PROGRAMA_ACT");
		this.programaActNull= _rs.wasNull();
		this.enEjecBatch=_rs.getBoolean("EN_EJEC_BATCH");
		this.enEjecBatchNull= _rs.wasNull();
		this.resetModifiedFlags();
	}
	/**
	 * Search and gets data from the database using a cursor<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause (if is an empty string the clause is ignored)
	 * @param _sort	Sort clause (if is an empty string the clause is ignored)
	 *
	 * @return      Vector object with the data query
	 *
	 * @exception	java.sql.SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort)throws SQLException {
		String query="SELECT * FROM CENSHP_FECHAS_BALANCES ";
		if( _where != null && _where.trim().length() > 0 ){
			query = query + "WHERE " + _where + " ";
		}
		if( _sort != null && _sort.trim().length() > 0 ){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpFechasBalanceses = new Vector();
		while (ls_rs.next()){
			CenshpFechasBalances myCenshpFechasBalances = new CenshpFechasBalances();
			myCenshpFechasBalances.loadResultSet(ls_rs);
			myCenshpFechasBalanceses.addElement(myCenshpFechasBalances);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpFechasBalanceses;
	}
	/**
	 * Search and gets data from the database using a cursor<br>
	 * The connection must be properly initialized
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause (if is an empty string the clause is ignored)
	 * @param _sort	Sort clause (if is an empty string the clause is ignored)
	 *
	 * @return      ISQLIterator object with the data query
	 *
	 * @exception	java.sql.SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)throws SQLException {
		String query="SELECT * FROM CENSHP_FECHAS_BALANCES ";
		if( _where != null && _where.trim().length() > 0 ){
			query = query + "WHERE " + _where + " ";
		}
		if( _sort != null && _sort.trim().length() > 0 ){
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpFechasBalanceses = new SQLIterator(ls_rs);
		return itCenshpFechasBalanceses;
	}
	/**
	 * Count of records of the table CENSHP_FECHAS_BALANCES
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause
	 *
	 * @return        number of records of the table CENSHP_FECHAS_BALANCES
	 *
	 * @exception	java.sql.SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where)throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_FECHAS_BALANCES ";
		if( _where != null && _where.trim().length() > 0 ){
			query = query + "WHERE " + _where + " ";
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
	 * Sum of the values of one column of the table CENSHP_FECHAS_BALANCES
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause
	 * @param _columnName	column name
	 *
	 * @return        sumatory values of column _column in table CENSHP_FECHAS_BALANCES
	 *
	 * @exception	java.sql.SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_FECHAS_BALANCES ";
		if( _where != null && _where.trim().length() > 0 ){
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
	 * Mathematical function using one column
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause
	 * @param _columnName	column name
	 * @param _function	Function name
	 *
	 * @return		The function result
	 *
	 * @exception	java.sql.SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)throws SQLException {
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_FECHAS_BALANCES ";
		if( _where != null && _where.trim().length() > 0 ){
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof java.math.BigDecimal ) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if ( obj_result instanceof java.sql.Timestamp ) {    
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
			
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Search the maximum value of a column of the table CENSHP_FECHAS_BALANCES
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause
	 * @param _columnName	column name
	 *
	 * @return        maximum value of column _column in table CENSHP_FECHAS_BALANCES
	 *
	 * @exception	java.sql.SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		return CenshpFechasBalances.functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Search the minimum value of a column of the table CENSHP_FECHAS_BALANCES
	 *
	 * @param _connection	Connection to the database
	 * @param _where	Where clause
	 * @param _columnName	column name
	 *
	 * @return        minimum value of column _column in table CENSHP_FECHAS_BALANCES
	 *
	 * @exception	java.sql.SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)throws SQLException {
		return CenshpFechasBalances.functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	// Assigns a new ID_FECHAS_BALANCES taken from the CENSHP_SEQ_FECHAS_BALANCES sequence
	public void newId(Connection _connection)throws SQLException{
		this.setIdFechasBalances(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_FECHAS_BALANCES", this.getClass().getName(), _connection));
	}
	public void newId() throws SQLException{
		Pool refPool= Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			this.newId(conn);
		}finally{
			if ( conn != null ) {
				refPool.freeConnection(conn);
			}
		}
	}

	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)throws SQLException{
			super();
			rs=_rs;
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException{
			return ne;
		}

		public Object next() throws SQLException{
			if (this.hasNext()){
				CenshpFechasBalances myCenshpFechasBalances = new CenshpFechasBalances();
				myCenshpFechasBalances.loadResultSet(rs);
				ne=rs.next();
				return myCenshpFechasBalances;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws java.sql.SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
