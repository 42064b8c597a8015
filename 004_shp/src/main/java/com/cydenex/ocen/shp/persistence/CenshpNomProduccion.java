/*
 * Maps one row of the CENSHP_NOM_PRODUCCION table, keyed by COD_NOM, to an object that holds eight
 * column values, each paired with a null flag and a modified flag. Setters mark a field as
 * modified and non-null, and insert and update build their SQL text only from modified fields;
 * loadResultSet fills values and null flags without touching the modified flags. update and delete
 * treat OPTIMIST_LOCK as an optimistic concurrency counter: they count the rows matching the key
 * and the held counter, then run the statement with that counter in its WHERE, and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read one row by key, search,
 * count, sum, and take MAX or MIN over caller-supplied WHERE text. All statements are built by
 * string concatenation, and quoted string values pass through SQLLanguageHelper.escapeQuote.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenshpNomProduccion
{
	
	/**
	 * Each column uses the same three fields: the value, a Null flag that starts true, and a
	 * Modified flag that starts false. insert and update read only the Modified flag to decide
	 * whether a column appears in the statement, and the Null flag to choose between the literal
	 * null and the value.
	 */
	private String codNom; 
	private boolean codNomNull = true;
	private boolean codNomModified = false;
	private java.sql.Date fecHorCreacion; 
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private long optimistLock; 
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct; 
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private double prodPlanificada; 
	private boolean prodPlanificadaNull = true;
	private boolean prodPlanificadaModified = false;
	private double prodNominal; 
	private boolean prodNominalNull = true;
	private boolean prodNominalModified = false;
	private java.sql.Date fecHorAct; 
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String programaAct; 
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	
   
	public java.lang.String getCodNom()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// cannot tell them apart here; use isNullCodNom to detect a SQL NULL.
		if(codNom==null) return "";
		if(codNom.compareTo("null")==0) return ("");
		return codNom;
	}
	public void setCodNom(java.lang.String _codNom)
	{
		codNom=_codNom;
		codNomModified=true;
		codNomNull=false;
	}
	public void setNullCodNom()
	{
		codNom=null;
		codNomModified=true;
		codNomNull=true;
	}
	public boolean isNullCodNom(){
		return codNomNull;
	}
	
   
	public java.sql.Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
	 * itself, while setFecHorCreacionExtended stores the argument unchanged; copy uses the
	 * Extended form so the held value is carried over as is.
	 */
	public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
	{
		fecHorCreacion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified=true;
		fecHorCreacionNull=false;
	}
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
	{
		fecHorCreacion=_fecHorCreacion;
		fecHorCreacionModified=true;
		fecHorCreacionNull=false;
	}
	public void setNullFecHorCreacion()
	{
		fecHorCreacion=null;
		fecHorCreacionModified=true;
		fecHorCreacionNull=true;
	}
	public boolean isNullFecHorCreacion(){
		return fecHorCreacionNull;
	}
	
   
	public long getOptimistLock()
	{
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	public void setNullOptimistLock()
	{
		// A primitive long cannot hold null, so the value is reset to 0 and the flag records the
		// NULL; insert and update check the flag, not the 0.
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	/**
	 * Sums the column over the rows matched by _where through sumByCriteria, so an empty match
	 * yields 0.0.
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException{
	    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	
   
	public java.lang.String getCodUsuarioAct()
	{
		if(codUsuarioAct==null) return "";
		if(codUsuarioAct.compareTo("null")==0) return ("");
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=false;
	}
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
	public boolean isNullCodUsuarioAct(){
		return codUsuarioActNull;
	}
	
   
	public double getProdPlanificada()
	{
		return prodPlanificada;
	}
	public void setProdPlanificada(double _prodPlanificada)
	{
		prodPlanificada=_prodPlanificada;
		prodPlanificadaModified=true;
		prodPlanificadaNull=false;
	}
	public void setNullProdPlanificada()
	{
		prodPlanificada=0.0;
		prodPlanificadaModified=true;
		prodPlanificadaNull=true;
	}
	public static double sumProdPlanificada(Connection _connection,String _where) throws SQLException{
	    return sumByCriteria(_connection,_where,"PROD_PLANIFICADA");
	}
	public boolean isNullProdPlanificada(){
		return prodPlanificadaNull;
	}
	
   
	public double getProdNominal()
	{
		return prodNominal;
	}
	public void setProdNominal(double _prodNominal)
	{
		prodNominal=_prodNominal;
		prodNominalModified=true;
		prodNominalNull=false;
	}
	public void setNullProdNominal()
	{
		prodNominal=0.0;
		prodNominalModified=true;
		prodNominalNull=true;
	}
	public static double sumProdNominal(Connection _connection,String _where) throws SQLException{
	    return sumByCriteria(_connection,_where,"PROD_NOMINAL");
	}
	public boolean isNullProdNominal(){
		return prodNominalNull;
	}
	
   
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified=true;
		fecHorActNull=false;
	}
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=false;
	}
	public void setNullFecHorAct()
	{
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}
	public boolean isNullFecHorAct(){
		return fecHorActNull;
	}
	
   
	public java.lang.String getProgramaAct()
	{
		if(programaAct==null) return "";
		if(programaAct.compareTo("null")==0) return ("");
		return programaAct;
	}
	public void setProgramaAct(java.lang.String _programaAct)
	{
		programaAct=_programaAct;
		programaActModified=true;
		programaActNull=false;
	}
	public void setNullProgramaAct()
	{
		programaAct=null;
		programaActModified=true;
		programaActNull=true;
	}
	public boolean isNullProgramaAct(){
		return programaActNull;
	}
	
   
	public CenshpNomProduccion copy()
	{
		// Every field of the new object ends up marked modified, because both setNull and set
		// raise the flag, so inserting a copy writes all eight columns, including explicit nulls.
		// String fields go through their getters, so a non-null field that holds the text "null"
		// is copied as an empty string.
		CenshpNomProduccion newObj = new CenshpNomProduccion();
		if(codNomNull)
			newObj.setNullCodNom();
		else
			newObj.setCodNom(getCodNom());
		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if(prodPlanificadaNull)
			newObj.setNullProdPlanificada();
		else
			newObj.setProdPlanificada(getProdPlanificada());
		if(prodNominalNull)
			newObj.setNullProdNominal();
		else
			newObj.setProdNominal(getProdNominal());
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if(programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());
		return newObj;
	}
	public boolean insert(Connection _connection) throws SQLException
	{
		// Builds the column list and the value list in parallel; lb_FirstTime decides whether a
		// leading comma is needed. Example: after setCodNom("A") and setProdNominal(2.5) on a new
		// object, the columns become COD_NOM,OPTIMIST_LOCK,PROD_NOMINAL and the values become
		// 'A',1,2.5.
		String ls_columns = new String();
		String ls_values = new String();		
		boolean lb_FirstTime=true;

		if(codNomModified){
			if (lb_FirstTime) {
				ls_columns += "COD_NOM";
				if (codNomNull)
					ls_values +="null";
				else
					ls_values +="'"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			}else{
				ls_columns += ",COD_NOM";
				if (codNomNull)
					ls_values +=",null";
				else
					ls_values +=",'"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			} 
			lb_FirstTime=false;
		}
		if(fecHorCreacionModified){
			if (lb_FirstTime) {
				ls_columns += "FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_values +="null";
				else
					ls_values +="TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}else{
				ls_columns += ",FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_values +=",null";
				else
					ls_values +=",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			} 
			lb_FirstTime=false;
		}
		// Every inserted row starts with counter 1, whatever value the object held before, and
		// this call also marks the counter modified, so OPTIMIST_LOCK is always in the column
		// list.
		setOptimistLock(1);
		if(optimistLockModified){
			if (lb_FirstTime) {
				lb_FirstTime=false;
				ls_columns += "OPTIMIST_LOCK";
				if (optimistLockNull)
					ls_values +="null";
				else
					ls_values +=optimistLock;
			}else{
				ls_columns += ",OPTIMIST_LOCK";
				if (optimistLockNull)
					ls_values +=",null";
				else
					ls_values +=","+optimistLock;
			} 
			lb_FirstTime=false;
		}
		if(codUsuarioActModified){
			if (lb_FirstTime) {
				ls_columns += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_values +="null";
				else
					ls_values +="'"+SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}else{
				ls_columns += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_values +=",null";
				else
					ls_values +=",'"+SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			} 
			lb_FirstTime=false;
		}
		if(prodPlanificadaModified){
			if (lb_FirstTime) {
				ls_columns += "PROD_PLANIFICADA";
				if (prodPlanificadaNull)
					ls_values +="null";
				else
					ls_values +=prodPlanificada;
			}else{
				ls_columns += ",PROD_PLANIFICADA";
				if (prodPlanificadaNull)
					ls_values +=",null";
				else
					ls_values +=","+prodPlanificada;
			} 
			lb_FirstTime=false;
		}
		if(prodNominalModified){
			if (lb_FirstTime) {
				ls_columns += "PROD_NOMINAL";
				if (prodNominalNull)
					ls_values +="null";
				else
					ls_values +=prodNominal;
			}else{
				ls_columns += ",PROD_NOMINAL";
				if (prodNominalNull)
					ls_values +=",null";
				else
					ls_values +=","+prodNominal;
			} 
			lb_FirstTime=false;
		}
		if(fecHorActModified){
			if (lb_FirstTime) {
				ls_columns += "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values +="null";
				else
					ls_values +="TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}else{
				ls_columns += ",FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values +=",null";
				else
					ls_values +=",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			} 
			lb_FirstTime=false;
		}
		if(programaActModified){
			if (lb_FirstTime) {
				ls_columns += "PROGRAMA_ACT";
				if (programaActNull)
					ls_values +="null";
				else
					ls_values +="'"+SQLLanguageHelper.escapeQuote(programaAct)+"'";
			}else{
				ls_columns += ",PROGRAMA_ACT";
				if (programaActNull)
					ls_values +=",null";
				else
					ls_values +=",'"+SQLLanguageHelper.escapeQuote(programaAct)+"'";
			} 
			lb_FirstTime=false;
		}	if(lb_FirstTime)return (false);
		java.sql.Statement myStatement = null;
		try{
			myStatement = _connection.createStatement();
			// Returns true once the statement runs; on SQLException the statement is closed and
			// the exception is rethrown to the caller.
			myStatement.executeUpdate("INSERT INTO CENSHP_NOM_PRODUCCION ("+ ls_columns+") VALUES ("+ ls_values+")");
			myStatement.close();
			return (true);
		}catch (java.sql.SQLException e){
			if (myStatement!=null) myStatement.close();
			throw e;
		}
	}
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		// The counter is captured before the SET clause increments it, because the final WHERE has
		// to match the value that was read, not the new one.
		long oldOptimistLock = optimistLock;
		String ls_setValues = new String();
		String ls_where = new String();
		boolean lb_FirstTime = true;
		ResultSet ls_rs=null;
		Statement myStatement=null;
		long ll_recordCount=0;
// 		Verificar si se modificó, obteniendo la cantidad de registros con el id buscado y el optimist lock buscado.
		try{
			// Counts rows with this key and the held counter. If the query throws, the count stays
			// 0 and the method throws GcgcCorruptedRegisterException just below, the same as for a
			// row that changed or no longer exists.
			myStatement =  _connection.createStatement();
			ls_where = "COD_NOM"+"  = '"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			ls_where+= " AND " +"OPTIMIST_LOCK" +" = "+optimistLock;
			ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PRODUCCION WHERE "+ls_where);
			ls_rs.next();
			ll_recordCount=ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}catch (java.sql.SQLException e){
			if (ls_rs!=null) ls_rs.close();
			if (myStatement!=null) myStatement.close();
		}
		ls_where = "";
		if(ll_recordCount==0)throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
// 		Obtener el SET
		if(codNomModified){
			if (lb_FirstTime) {
				ls_setValues += "COD_NOM";
				if (codNomNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			}else{
				ls_setValues += ",COD_NOM";
				if (codNomNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			} 
			lb_FirstTime=false;
		}
		if(fecHorCreacionModified){
			if (lb_FirstTime) {
				ls_setValues += "FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_setValues +="=null";
				else
					ls_setValues +="=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}else{
				ls_setValues += ",FEC_HOR_CREACION";
				if (fecHorCreacionNull)
					ls_setValues +="=null";
				else
					ls_setValues +="=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorCreacion)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			} 
			lb_FirstTime=false;
		}
		// OPTIMIST_LOCK is written on every update, whether or not it was marked modified. The
		// counter wraps from 99 to 0 and otherwise rises by 1. Example: a row read with counter 5
		// produces SET ...,OPTIMIST_LOCK=6 ... WHERE COD_NOM='A' AND OPTIMIST_LOCK = 5. The field
		// itself is changed here, so after a successful update the object matches the row and can
		// be updated again without reading it back.
		if (lb_FirstTime) {
			lb_FirstTime=false;
			ls_setValues += "OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues +="=null";
			else{
				if(optimistLock==99)setOptimistLock(0);
				else setOptimistLock(optimistLock+1);
				ls_setValues +="="+optimistLock;
			}
		}else{
			ls_setValues += ",OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues +="=null";
			else{
				if(optimistLock==99)setOptimistLock(0);
				else setOptimistLock(optimistLock+1);
				ls_setValues +="="+optimistLock;
			}
		} 
		// A SET clause always contains at least the counter, so an object freshly returned by
		// read, with no setter called, still issues an update that only advances OPTIMIST_LOCK.
		if(codUsuarioActModified){
			if (lb_FirstTime) {
				ls_setValues += "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}else{
				ls_setValues += ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			} 
			lb_FirstTime=false;
		}
		if(prodPlanificadaModified){
			if (lb_FirstTime) {
				ls_setValues += "PROD_PLANIFICADA";
				if (prodPlanificadaNull)
					ls_setValues +="=null";
				else
					ls_setValues +="="+prodPlanificada;
			}else{
				ls_setValues += ",PROD_PLANIFICADA";
				if (prodPlanificadaNull)
					ls_setValues +="=null";
				else
					ls_setValues +="="+prodPlanificada;
			} 
			lb_FirstTime=false;
		}
		if(prodNominalModified){
			if (lb_FirstTime) {
				ls_setValues += "PROD_NOMINAL";
				if (prodNominalNull)
					ls_setValues +="=null";
				else
					ls_setValues +="="+prodNominal;
			}else{
				ls_setValues += ",PROD_NOMINAL";
				if (prodNominalNull)
					ls_setValues +="=null";
				else
					ls_setValues +="="+prodNominal;
			} 
			lb_FirstTime=false;
		}
		if(fecHorActModified){
			if (lb_FirstTime) {
				ls_setValues += "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}else{
				ls_setValues += ",FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			} 
			lb_FirstTime=false;
		}
		if(programaActModified){
			if (lb_FirstTime) {
				ls_setValues += "PROGRAMA_ACT";
				if (programaActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(programaAct)+"'";
			}else{
				ls_setValues += ",PROGRAMA_ACT";
				if (programaActNull)
					ls_setValues +="=null";
				else
					ls_setValues +="='"+SQLLanguageHelper.escapeQuote(programaAct)+"'";
			} 
			lb_FirstTime=false;
		}	if(lb_FirstTime)return (false);
// 		Obtener el WHERE
		lb_FirstTime=true;
		// The key is taken from the held codNom, so changing it with setCodNom before update both
		// sets the new key in SET and searches for the row under that new key.
		if (lb_FirstTime) {
			ls_where+= "COD_NOM";
			ls_where+= "='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
		}else{
			ls_where+= " AND " +"COD_NOM";
			ls_where+= "='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
		} 
		lb_FirstTime=false;
		try{
			myStatement = _connection.createStatement();
			int rows = myStatement.executeUpdate("UPDATE CENSHP_NOM_PRODUCCION SET "+ ls_setValues+" WHERE "+ ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock );
			myStatement.close();
			// Zero affected rows means another writer changed the counter between the count check
			// and this statement, so the same exception as the pre-check is raised.
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
			return (true);
		 }catch (java.sql.SQLException e){
		 	if (myStatement!=null) myStatement.close();
			throw e;
		}
	}
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		String ls_where = new String();
		boolean lb_FirstTime = true;
		ResultSet ls_rs=null;
		Statement myStatement=null;
		long ll_recordCount=0;
// 		Verificar si se modificó, obteniendo la cantidad de registros con el id buscado y el optimist lock buscado.
		try{
			myStatement =  _connection.createStatement();
			// Performs the same counter check as update. Unlike update, delete leaves the counter
			// unchanged and matches the row on its current value.
			ls_where = "COD_NOM"+"  = '"+SQLLanguageHelper.escapeQuote(codNom)+"'";
			ls_where+= " AND " +"OPTIMIST_LOCK" +" = "+optimistLock;
			ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PRODUCCION WHERE "+ls_where);
			ls_rs.next();
			ll_recordCount=ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}catch (java.sql.SQLException e){
			if (ls_rs!=null) ls_rs.close();
			if (myStatement!=null) myStatement.close();
		}
		ls_where = "";
		if(ll_recordCount==0)throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
// 		Obtener el WHERE
		lb_FirstTime=true;
		if (lb_FirstTime) {
			ls_where+= "COD_NOM";
			ls_where+= "='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
		}else{
			ls_where+= " AND " +"COD_NOM";
			ls_where+= "='"+SQLLanguageHelper.escapeQuote(codNom)+"'";
		} 
		lb_FirstTime=false;
		try{
			myStatement = _connection.createStatement();
			// The row is removed only while its counter still equals the held value; zero affected
			// rows raises GcgcCorruptedRegisterException.
			int rows = myStatement.executeUpdate("DELETE CENSHP_NOM_PRODUCCION WHERE "+ ls_where + " AND OPTIMIST_LOCK = " + optimistLock );
			myStatement.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
			return (true);
		 }catch (java.sql.SQLException e){
		 	if (myStatement!=null) myStatement.close();
			throw e;
		}
	}
	/**
	 * Returns null when no row has the key. Otherwise it returns an object whose modified flags
	 * are all false, so only later setter calls decide what update writes.
	 */
	public static CenshpNomProduccion read(Connection _connection,String _codNom) throws SQLException
	{
		String ls_where = new String();
		CenshpNomProduccion ls_CenshpNomProduccion = new CenshpNomProduccion();
// 		Obtener el WHERE
		ls_where = "COD_NOM"+"  = '"+SQLLanguageHelper.escapeQuote(_codNom)+"'";
		Statement myStatement =  _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENSHP_NOM_PRODUCCION WHERE "+ls_where);
		if (ls_rs.next())
			ls_CenshpNomProduccion.loadResultSet(ls_rs);
		else
		{
			ls_CenshpNomProduccion=null;
		}
		ls_rs.close();
		myStatement.close();
		return (ls_CenshpNomProduccion);
	}
	/**
	 * Each getter is followed at once by wasNull, because wasNull reports only on the most recent
	 * column read. Modified flags are left as they were.
	 */
	public void loadResultSet(ResultSet _rs)throws SQLException
	{
		codNom =_rs.getString("COD_NOM");
		codNomNull=_rs.wasNull();
		// FEC_HOR_CREACION is read with getDate, which per JDBC gives only the date part, whereas
		// FEC_HOR_ACT below is read with getTimestamp and keeps the time of day. Since getDate is
		// called a second time before wasNull, the null flag reflects that second read.
		if (_rs.getDate("FEC_HOR_CREACION")!=null)
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		codUsuarioAct =_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		prodPlanificada=_rs.getDouble("PROD_PLANIFICADA");
		prodPlanificadaNull=_rs.wasNull();
		prodNominal=_rs.getDouble("PROD_NOMINAL");
		prodNominalNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ACT")!=null)
			fecHorAct = new java.sql.Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull=_rs.wasNull();
		programaAct =_rs.getString("PROGRAMA_ACT");
		programaActNull=_rs.wasNull();
	}
	/**
	 * _where and _sort are appended exactly as given, and a null or blank value drops its clause.
	 * Each row becomes a new loaded object in a raw Vector, which is empty when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENSHP_NOM_PRODUCCION ";
		if(_where!=null&&_where.trim().compareTo("")!=0)
			query += "WHERE " +  _where + " ";
		if(_sort != null && _sort.trim().compareTo("")!=0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement =  _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpNomProducciones = new Vector();
		while (ls_rs.next())
		{
			CenshpNomProduccion myCenshpNomProduccion = new CenshpNomProduccion();
			myCenshpNomProduccion.loadResultSet(ls_rs);
			myCenshpNomProducciones.addElement(myCenshpNomProduccion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpNomProducciones ;
	}
	/**
	 * Uses the same rule as search for the filter text: a null or blank _where counts the whole
	 * table.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PRODUCCION ";
		if(_where!=null&&_where.trim().compareTo("")!=0)
			query+= "WHERE " +  _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * SUM over no matching rows is SQL NULL, and JDBC getDouble turns NULL into 0.0, so an empty
	 * match returns 0.0 rather than null.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_NOM_PRODUCCION ";
		if(_where!=null&&_where.trim().compareTo("")!=0)
			query+= "WHERE " +  _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * A single-row aggregate query; null is returned when no row comes back or when the aggregate
	 * is SQL NULL. BigDecimal results become Double and Timestamp results become java.sql.Date
	 * with the same milliseconds; any other type is returned as the driver gives it.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName, String _function) throws SQLException
	{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_NOM_PRODUCCION ";
		if(_where!=null&&_where.trim().compareTo("")!=0)
			query+= "WHERE " +  _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp){
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * _columnName is inserted into the SQL text as is, so it must be a column name or expression
	 * valid for this table; MIN below behaves the same way.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	public void newId()throws java.sql.SQLException
	{
		Pool.getInstance();
	}
}
