package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopeProcaTramosEsim{
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PROCA_TRAMOS_ESIM(ID_TRAMOS_ESIM,ID_PROCA_CJTO_GRUPOS,FEC_INI_TRAMO_TS,FEC_FIN_TRAMO_TS,NOTA,ID_SEC_DISPOSITION,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,NUM_GVR1,NUM_GVR2,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE="DELETE FROM CENOPE_PROCA_TRAMOS_ESIM WHERE ID_TRAMOS_ESIM=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_PROCA_TRAMOS_ESIM WHERE ID_TRAMOS_ESIM=?";
	private long idTramosEsim;
	private boolean idTramosEsimNull=true;
	private boolean idTramosEsimModified=false;
	private long idProcaCjtoGrupos;
	private boolean idProcaCjtoGruposNull=true;
	private boolean idProcaCjtoGruposModified=false;
	private java.sql.Timestamp fecIniTramoTs;
	private boolean fecIniTramoTsNull=true;
	private boolean fecIniTramoTsModified=false;
	private java.sql.Timestamp fecFinTramoTs;
	private boolean fecFinTramoTsNull=true;
	private boolean fecFinTramoTsModified=false;
	private String nota;
	private boolean notaNull=true;
	private boolean notaModified=false;
	private long idSecDisposition;
	private boolean idSecDispositionNull=true;
	private boolean idSecDispositionModified=false;
	private java.sql.Date createDate;
	private boolean createDateNull=true;
	private boolean createDateModified=false;
	private java.sql.Date updateDate;
	private boolean updateDateNull=true;
	private boolean updateDateModified=false;
	private String updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;
	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private double numGvr1;
	private boolean numGvr1Null=true;
	private boolean numGvr1Modified=false;
	private double numGvr2;
	private boolean numGvr2Null=true;
	private boolean numGvr2Modified=false;
	/**
	 * This method gets the value of the field idTramosEsim
	 */
	public long getIdTramosEsim(){
		return idTramosEsim;
	}
	/**
	 * This method sets the value of the field idTramosEsim
	 */
	public void setIdTramosEsim(long _idTramosEsim){
		this.idTramosEsim=_idTramosEsim;
		this.idTramosEsimModified=true;
		this.idTramosEsimNull=false;
	}
	/**
	 * This method sets the field idTramosEsim null
	 */
	public void setNullIdTramosEsim(){
		this.idTramosEsim=0;
		this.idTramosEsimModified=true;
		this.idTramosEsimNull=true;
	}
	/**
	 * This method make a sumatory of the field idTramosEsim
	 */
	public static double sumIdTramosEsim(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_TRAMOS_ESIM");
	}
	/**
	 * This method verifies if the field idTramosEsim is null
	 */
	public boolean isNullIdTramosEsim(){
		return idTramosEsimNull;
	}
	/**
	 * This method gets the value of the field idProcaCjtoGrupos
	 */
	public long getIdProcaCjtoGrupos(){
		return idProcaCjtoGrupos;
	}
	/**
	 * This method sets the value of the field idProcaCjtoGrupos
	 */
	public void setIdProcaCjtoGrupos(long _idProcaCjtoGrupos){
		this.idProcaCjtoGrupos=_idProcaCjtoGrupos;
		this.idProcaCjtoGruposModified=true;
		this.idProcaCjtoGruposNull=false;
	}
	/**
	 * This method sets the field idProcaCjtoGrupos null
	 */
	public void setNullIdProcaCjtoGrupos(){
		this.idProcaCjtoGrupos=0;
		this.idProcaCjtoGruposModified=true;
		this.idProcaCjtoGruposNull=true;
	}
	/**
	 * This method make a sumatory of the field idProcaCjtoGrupos
	 */
	public static double sumIdProcaCjtoGrupos(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_PROCA_CJTO_GRUPOS");
	}
	/**
	 * This method verifies if the field idProcaCjtoGrupos is null
	 */
	public boolean isNullIdProcaCjtoGrupos(){
		return idProcaCjtoGruposNull;
	}
	/**
	 * This method gets the value of the field fecIniTramoTs
	 */
	public java.sql.Timestamp getFecIniTramoTs(){
		return fecIniTramoTs;
	}
	/**
	 * This method sets the value of the field fecIniTramoTs
	 */
	public void setFecIniTramoTs(java.sql.Timestamp _fecIniTramoTs){
		this.fecIniTramoTs=_fecIniTramoTs;
		this.fecIniTramoTsModified=true;
		this.fecIniTramoTsNull=fecIniTramoTs==null;
	}
	/**
	 * This method sets the field fecIniTramoTs null
	 */
	public void setNullFecIniTramoTs(){
		this.fecIniTramoTs=null;
		this.fecIniTramoTsModified=true;
		this.fecIniTramoTsNull=true;
	}
	/**
	 * This method verifies if the field fecIniTramoTs is null
	 */
	public boolean isNullFecIniTramoTs(){
		return fecIniTramoTsNull;
	}
	/**
	 * This method gets the value of the field fecFinTramoTs
	 */
	public java.sql.Timestamp getFecFinTramoTs(){
		return fecFinTramoTs;
	}
	/**
	 * This method sets the value of the field fecFinTramoTs
	 */
	public void setFecFinTramoTs(java.sql.Timestamp _fecFinTramoTs){
		this.fecFinTramoTs=_fecFinTramoTs;
		this.fecFinTramoTsModified=true;
		this.fecFinTramoTsNull=fecFinTramoTs==null;
	}
	/**
	 * This method sets the field fecFinTramoTs null
	 */
	public void setNullFecFinTramoTs(){
		this.fecFinTramoTs=null;
		this.fecFinTramoTsModified=true;
		this.fecFinTramoTsNull=true;
	}
	/**
	 * This method verifies if the field fecFinTramoTs is null
	 */
	public boolean isNullFecFinTramoTs(){
		return fecFinTramoTsNull;
	}
	/**
	 * This method gets the value of the field nota
	 */
	public String getNota(){
		if(nota==null)return "";
		if(nota.equals("null"))return "";
		return nota;
	}
	/**
	 * This method sets the value of the field nota
	 */
	public void setNota(String _nota){
		this.nota=_nota;
		this.notaModified=true;
		this.notaNull=nota==null;
	}
	/**
	 * This method sets the field nota null
	 */
	public void setNullNota(){
		this.nota=null;
		this.notaModified=true;
		this.notaNull=true;
	}
	/**
	 * This method verifies if the field nota is null
	 */
	public boolean isNullNota(){
		return notaNull;
	}
	/**
	 * This method gets the value of the field idSecDisposition
	 */
	public long getIdSecDisposition(){
		return idSecDisposition;
	}
	/**
	 * This method sets the value of the field idSecDisposition
	 */
	public void setIdSecDisposition(long _idSecDisposition){
		this.idSecDisposition=_idSecDisposition;
		this.idSecDispositionModified=true;
		this.idSecDispositionNull=false;
	}
	/**
	 * This method sets the field idSecDisposition null
	 */
	public void setNullIdSecDisposition(){
		this.idSecDisposition=0;
		this.idSecDispositionModified=true;
		this.idSecDispositionNull=true;
	}
	/**
	 * This method make a sumatory of the field idSecDisposition
	 */
	public static double sumIdSecDisposition(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_SEC_DISPOSITION");
	}
	/**
	 * This method verifies if the field idSecDisposition is null
	 */
	public boolean isNullIdSecDisposition(){
		return idSecDispositionNull;
	}
	/**
	 * This method gets the value of the field createDate
	 */
	public java.sql.Date getCreateDate(){
		return createDate;
	}
	/**
	 * This method sets the value of the field createDate
	 */
	public void setCreateDate(java.sql.Date _createDate){
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull=createDate==null;
	}
	/**
	 * This method sets the value of the field createDate with time
	 */
	public void setCreateDateExtended(java.sql.Date _createDate){
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull=createDate==null;
	}
	/**
	 * This method sets the field createDate null
	 */
	public void setNullCreateDate(){
		this.createDate=null;
		this.createDateModified=true;
		this.createDateNull=true;
	}
	/**
	 * This method verifies if the field createDate is null
	 */
	public boolean isNullCreateDate(){
		return createDateNull;
	}
	/**
	 * This method gets the value of the field updateDate
	 */
	public java.sql.Date getUpdateDate(){
		return updateDate;
	}
	/**
	 * This method sets the value of the field updateDate
	 */
	public void setUpdateDate(java.sql.Date _updateDate){
		this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified=true;
		this.updateDateNull=updateDate==null;
	}
	/**
	 * This method sets the value of the field updateDate with time
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate){
		this.updateDate=_updateDate;
		this.updateDateModified=true;
		this.updateDateNull=updateDate==null;
	}
	/**
	 * This method sets the field updateDate null
	 */
	public void setNullUpdateDate(){
		this.updateDate=null;
		this.updateDateModified=true;
		this.updateDateNull=true;
	}
	/**
	 * This method verifies if the field updateDate is null
	 */
	public boolean isNullUpdateDate(){
		return updateDateNull;
	}
	/**
	 * This method gets the value of the field updateUser
	 */
	public String getUpdateUser(){
		if(updateUser==null)return "";
		if(updateUser.equals("null"))return "";
		return updateUser;
	}
	/**
	 * This method sets the value of the field updateUser
	 */
	public void setUpdateUser(String _updateUser){
		this.updateUser=_updateUser;
		this.updateUserModified=true;
		this.updateUserNull=updateUser==null;
	}
	/**
	 * This method sets the field updateUser null
	 */
	public void setNullUpdateUser(){
		this.updateUser=null;
		this.updateUserModified=true;
		this.updateUserNull=true;
	}
	/**
	 * This method verifies if the field updateUser is null
	 */
	public boolean isNullUpdateUser(){
		return updateUserNull;
	}
	/**
	 * This method gets the value of the field updateProgram
	 */
	public String getUpdateProgram(){
		if(updateProgram==null)return "";
		if(updateProgram.equals("null"))return "";
		return updateProgram;
	}
	/**
	 * This method sets the value of the field updateProgram
	 */
	public void setUpdateProgram(String _updateProgram){
		this.updateProgram=_updateProgram;
		this.updateProgramModified=true;
		this.updateProgramNull=updateProgram==null;
	}
	/**
	 * This method sets the field updateProgram null
	 */
	public void setNullUpdateProgram(){
		this.updateProgram=null;
		this.updateProgramModified=true;
		this.updateProgramNull=true;
	}
	/**
	 * This method verifies if the field updateProgram is null
	 */
	public boolean isNullUpdateProgram(){
		return updateProgramNull;
	}
	/**
	 * This method gets the value of the field optimistLock
	 */
	public long getOptimistLock(){
		return optimistLock;
	}
	/**
	 * This method sets the value of the field optimistLock
	 */
	public void setOptimistLock(long _optimistLock){
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}
	/**
	 * This method sets the field optimistLock null
	 */
	public void setNullOptimistLock(){
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}
	/**
	 * This method make a sumatory of the field optimistLock
	 */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	/**
	 * This method verifies if the field optimistLock is null
	 */
	public boolean isNullOptimistLock(){
		return optimistLockNull;
	}
	/**
	 * This method gets the value of the field numGvr1
	 */
	public double getNumGvr1(){
		return numGvr1;
	}
	/**
	 * This method sets the value of the field numGvr1
	 */
	public void setNumGvr1(double _numGvr1){
		this.numGvr1=_numGvr1;
		this.numGvr1Modified=true;
		this.numGvr1Null=false;
	}
	/**
	 * This method sets the field numGvr1 null
	 */
	public void setNullNumGvr1(){
		this.numGvr1=0;
		this.numGvr1Modified=true;
		this.numGvr1Null=true;
	}
	/**
	 * This method make a sumatory of the field numGvr1
	 */
	public static double sumNumGvr1(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"NUM_GVR1");
	}
	/**
	 * This method verifies if the field numGvr1 is null
	 */
	public boolean isNullNumGvr1(){
		return numGvr1Null;
	}
	/**
	 * This method gets the value of the field numGvr2
	 */
	public double getNumGvr2(){
		return numGvr2;
	}
	/**
	 * This method sets the value of the field numGvr2
	 */
	public void setNumGvr2(double _numGvr2){
		this.numGvr2=_numGvr2;
		this.numGvr2Modified=true;
		this.numGvr2Null=false;
	}
	/**
	 * This method sets the field numGvr2 null
	 */
	public void setNullNumGvr2(){
		this.numGvr2=0;
		this.numGvr2Modified=true;
		this.numGvr2Null=true;
	}
	/**
	 * This method make a sumatory of the field numGvr2
	 */
	public static double sumNumGvr2(Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"NUM_GVR2");
	}
	/**
	 * This method verifies if the field numGvr2 is null
	 */
	public boolean isNullNumGvr2(){
		return numGvr2Null;
	}
	/**
	 * This method returns a copy of this object.
	 */
	public CenopeProcaTramosEsim copy(){
		CenopeProcaTramosEsim newObj=new CenopeProcaTramosEsim();
		if(this.idTramosEsimNull)
			newObj.setNullIdTramosEsim();
		else
			newObj.setIdTramosEsim(this.getIdTramosEsim());
		if(this.idProcaCjtoGruposNull)
			newObj.setNullIdProcaCjtoGrupos();
		else
			newObj.setIdProcaCjtoGrupos(this.getIdProcaCjtoGrupos());
		if(this.fecIniTramoTsNull)
			newObj.setNullFecIniTramoTs();
		else
			newObj.setFecIniTramoTs(this.getFecIniTramoTs());
		if(this.fecFinTramoTsNull)
			newObj.setNullFecFinTramoTs();
		else
			newObj.setFecFinTramoTs(this.getFecFinTramoTs());
		if(this.notaNull)
			newObj.setNullNota();
		else
			newObj.setNota(this.getNota());
		if(this.idSecDispositionNull)
			newObj.setNullIdSecDisposition();
		else
			newObj.setIdSecDisposition(this.getIdSecDisposition());
		if(this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(this.getCreateDate());
		if(this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if(this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if(this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if(this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if(this.numGvr1Null)
			newObj.setNullNumGvr1();
		else
			newObj.setNumGvr1(this.getNumGvr1());
		if(this.numGvr2Null)
			newObj.setNullNumGvr2();
		else
			newObj.setNumGvr2(this.getNumGvr2());
		return newObj;
	}
	protected void resetModifiedFlags(){
		this.idTramosEsimModified=false;
		this.idProcaCjtoGruposModified=false;
		this.fecIniTramoTsModified=false;
		this.fecFinTramoTsModified=false;
		this.notaModified=false;
		this.idSecDispositionModified=false;
		this.createDateModified=false;
		this.updateDateModified=false;
		this.updateUserModified=false;
		this.updateProgramModified=false;
		this.optimistLockModified=false;
		this.numGvr1Modified=false;
		this.numGvr2Modified=false;
	}
	protected void setModifiedFlags(){
		this.idTramosEsimModified=true;
		this.idProcaCjtoGruposModified=true;
		this.fecIniTramoTsModified=true;
		this.fecFinTramoTsModified=true;
		this.notaModified=true;
		this.idSecDispositionModified=true;
		this.createDateModified=true;
		this.updateDateModified=true;
		this.updateUserModified=true;
		this.updateProgramModified=true;
		this.optimistLockModified=true;
		this.numGvr1Modified=true;
		this.numGvr2Modified=true;
	}
	/**
	 * This method inserts a new row in the object's table.
	 * Unmodified fields are not inserted into the database so default values will be correctly set.
	 */
	public boolean insert(Connection _connection)throws SQLException{
		StringBuffer strColumns=new StringBuffer(203);
		StringBuffer strValues=new StringBuffer(39);
		char cFirstTime=' ';//first time flag
		if(!this.createDateModified)this.setCreateDate(new java.sql.Date(System.currentTimeMillis()));
		if(this.idTramosEsimModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAMOS_ESIM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.idProcaCjtoGruposModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_CJTO_GRUPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.fecIniTramoTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INI_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.fecFinTramoTsModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_FIN_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.notaModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.idSecDispositionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEC_DISPOSITION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.numGvr1Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_GVR1");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(this.numGvr2Modified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_GVR2");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
 		strColumns.append(cFirstTime);//last added
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROCA_TRAMOS_ESIM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try{
			ps=_connection.prepareStatement(strSentence.toString());
			if(this.idTramosEsimModified){
				if(this.idTramosEsimNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idTramosEsim);
				iIndex++;
			}
			if(this.idProcaCjtoGruposModified){
				if(this.idProcaCjtoGruposNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idProcaCjtoGrupos);
				iIndex++;
			}
			if(this.fecIniTramoTsModified){
				if(this.fecIniTramoTsNull)
					ps.setNull(iIndex,Types.TIMESTAMP);
				else ps.setTimestamp(iIndex,this.fecIniTramoTs);
				iIndex++;
			}
			if(this.fecFinTramoTsModified){
				if(this.fecFinTramoTsNull)
					ps.setNull(iIndex,Types.TIMESTAMP);
				else ps.setTimestamp(iIndex,this.fecFinTramoTs);
				iIndex++;
			}
			if(this.notaModified){
				if(this.notaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.nota);
				iIndex++;
			}
			if(this.idSecDispositionModified){
				if(this.idSecDispositionNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idSecDisposition);
				iIndex++;
			}
			if(this.createDateModified){
				if(this.createDateNull)
					ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if(this.updateDateModified){
				if(this.updateDateNull)
					ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if(this.updateUserModified){
				if(this.updateUserNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateUser);
				iIndex++;
			}
			if(this.updateProgramModified){
				if(this.updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateProgram);
				iIndex++;
			}
			if(this.numGvr1Modified){
				if(this.numGvr1Null)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,this.numGvr1);
				iIndex++;
			}
			if(this.numGvr2Modified){
				if(this.numGvr2Null)
					ps.setNull(iIndex,Types.DOUBLE);
				else
					ps.setDouble(iIndex,this.numGvr2);
				iIndex++;
			}
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null){ps.close();}
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * This method will save an object to the database.
	 * All object fields will be saved.
	 */
	public boolean insertAll(Connection _connection)throws SQLException{
		PreparedStatement ps=null;
		int iIndex=1;
		try{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idTramosEsimNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,this.idTramosEsim);
			iIndex++;
			if(this.idProcaCjtoGruposNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,this.idProcaCjtoGrupos);
			iIndex++;
			if(this.fecIniTramoTsNull)
				ps.setNull(iIndex,Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex,new Timestamp(this.fecIniTramoTs.getTime()));
			iIndex++;
			if(this.fecFinTramoTsNull)
				ps.setNull(iIndex,Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex,new Timestamp(this.fecFinTramoTs.getTime()));
			iIndex++;
			if(this.notaNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.nota);
			iIndex++;
			if(this.idSecDispositionNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,this.idSecDisposition);
			iIndex++;
			if(this.createDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
			iIndex++;
			if(this.updateDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if(this.updateUserNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.updateUser);
			iIndex++;
			if(this.updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.updateProgram);
			iIndex++;
			if(this.numGvr1Null)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,this.numGvr1);
			iIndex++;
			if(this.numGvr2Null)
				ps.setNull(iIndex,Types.DOUBLE);
			else
				ps.setDouble(iIndex,this.numGvr2);
			iIndex++;
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null){ps.close();}
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * This method updates a object's row in the database.
	 * Only modified fields are updated.
	 * The object war previously readen for optimistLock checking
	 */
	public boolean update(Connection _connection)throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet=new StringBuffer(229);
		char cFirstTime=' ';//first time flag
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if(this.idTramosEsimModified){
			strSet.append(cFirstTime);
			strSet.append("ID_TRAMOS_ESIM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.idProcaCjtoGruposModified){
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_CJTO_GRUPOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.fecIniTramoTsModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_TRAMO_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.fecFinTramoTsModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_TRAMO_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.notaModified){
			strSet.append(cFirstTime);
			strSet.append("NOTA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.idSecDispositionModified){
			strSet.append(cFirstTime);
			strSet.append("ID_SEC_DISPOSITION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.numGvr1Modified){
			strSet.append(cFirstTime);
			strSet.append("NUM_GVR1");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(this.numGvr2Modified){
			strSet.append(cFirstTime);
			strSet.append("NUM_GVR2");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(!hasColumnToUpdate)return true;//nothing to update
		StringBuffer strSentence=new StringBuffer(79+strSet.length());
		strSentence.append("UPDATE CENOPE_PROCA_TRAMOS_ESIM SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_TRAMOS_ESIM=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate=null;
		int iIndex=1;
		try{
			psUpdate=_connection.prepareStatement(strSentence.toString());
			if(this.idTramosEsimModified){
				if(this.idTramosEsimNull)
					psUpdate.setNull(iIndex,Types.NUMERIC);
				else
					psUpdate.setLong(iIndex,this.idTramosEsim);
				iIndex++;
			}
			if(this.idProcaCjtoGruposModified){
				if(this.idProcaCjtoGruposNull)
					psUpdate.setNull(iIndex,Types.NUMERIC);
				else
					psUpdate.setLong(iIndex,this.idProcaCjtoGrupos);
				iIndex++;
			}
			if(this.fecIniTramoTsModified){
				if(this.fecIniTramoTsNull)
					psUpdate.setNull(iIndex,Types.TIMESTAMP);
				else psUpdate.setTimestamp(iIndex,this.fecIniTramoTs);
				iIndex++;
			}
			if(this.fecFinTramoTsModified){
				if(this.fecFinTramoTsNull)
					psUpdate.setNull(iIndex,Types.TIMESTAMP);
				else psUpdate.setTimestamp(iIndex,this.fecFinTramoTs);
				iIndex++;
			}
			if(this.notaModified){
				if(this.notaNull)
					psUpdate.setNull(iIndex,Types.VARCHAR);
				else
					psUpdate.setString(iIndex,this.nota);
				iIndex++;
			}
			if(this.idSecDispositionModified){
				if(this.idSecDispositionNull)
					psUpdate.setNull(iIndex,Types.NUMERIC);
				else
					psUpdate.setLong(iIndex,this.idSecDisposition);
				iIndex++;
			}
			if(this.createDateModified){
				if(this.createDateNull)
					psUpdate.setNull(iIndex,Types.DATE);
				else psUpdate.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if(this.updateDateModified){
				if(this.updateDateNull)
					psUpdate.setNull(iIndex,Types.DATE);
				else psUpdate.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if(this.updateUserModified){
				if(this.updateUserNull)
					psUpdate.setNull(iIndex,Types.VARCHAR);
				else
					psUpdate.setString(iIndex,this.updateUser);
				iIndex++;
			}
			if(this.updateProgramModified){
				if(this.updateProgramNull)
					psUpdate.setNull(iIndex,Types.VARCHAR);
				else
					psUpdate.setString(iIndex,this.updateProgram);
				iIndex++;
			}
			if(this.numGvr1Modified){
				if(this.numGvr1Null)
					psUpdate.setNull(iIndex,Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex,this.numGvr1);
				iIndex++;
			}
			if(this.numGvr2Modified){
				if(this.numGvr2Null)
					psUpdate.setNull(iIndex,Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex,this.numGvr2);
				iIndex++;
			}
			//the lock value cycles from 1 to 99
			if(this.optimistLock<99){
				lNextOptimistLock=this.optimistLock+1;
			}else{
				lNextOptimistLock=1;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			//key condition
			psUpdate.setLong(iIndex,idTramosEsim);
			iIndex++;
			//optimist condition
			psUpdate.setLong(iIndex,optimistLock);
			if(psUpdate.executeUpdate()==0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_ESIM");
			}
		}finally{
			if(psUpdate!=null){psUpdate.close();}
		}
		this.setOptimistLock(lNextOptimistLock);//update the object with new optimistLock
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * This method deletes a object's row in the database.
	 * The object war previously readen for optimistLock checking
	 */
	public boolean delete(Connection _connection)throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps=null;
		int iIndex=1;
		try{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idTramosEsim);
			iIndex++;
			//optimist condition
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_ESIM");
			}
		}finally{
			if(ps!=null){ps.close();}
		}
		this.setModifiedFlags();
		return true;
	}
	/**
	 * This method reads an object from the database.
	 */
	public static CenopeProcaTramosEsim read(Connection _connection,long _idTramosEsim)throws SQLException{
		CenopeProcaTramosEsim refCenopeProcaTramosEsim=new CenopeProcaTramosEsim();
		PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idTramosEsim);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if(rs.next()){
			refCenopeProcaTramosEsim.loadResultSet(rs);
		}else refCenopeProcaTramosEsim=null;
		ps.close();
		return refCenopeProcaTramosEsim;
	}
	/**
	 * This method loads all the object fields readen from a ResultSet row
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		this.idTramosEsim=_rs.getLong("ID_TRAMOS_ESIM");
		this.idTramosEsimNull=_rs.wasNull();
		this.idProcaCjtoGrupos=_rs.getLong("ID_PROCA_CJTO_GRUPOS");
		this.idProcaCjtoGruposNull=_rs.wasNull();
		if(_rs.getTimestamp("FEC_INI_TRAMO_TS")!=null){
			this.fecIniTramoTs=_rs.getTimestamp("FEC_INI_TRAMO_TS");
		}else this.fecIniTramoTs=null;
		this.fecIniTramoTsNull=_rs.wasNull();
		if(_rs.getTimestamp("FEC_FIN_TRAMO_TS")!=null){
			this.fecFinTramoTs=_rs.getTimestamp("FEC_FIN_TRAMO_TS");
		}else this.fecFinTramoTs=null;
		this.fecFinTramoTsNull=_rs.wasNull();
		this.nota=_rs.getString("NOTA");
		this.notaNull=_rs.wasNull();
		this.idSecDisposition=_rs.getLong("ID_SEC_DISPOSITION");
		this.idSecDispositionNull=_rs.wasNull();
		if(_rs.getDate("CREATE_DATE")!=null){
			  this.createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		}else this.createDate=null;
		this.createDateNull=_rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null){
			  this.updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		}else this.updateDate=null;
		this.updateDateNull=_rs.wasNull();
		this.updateUser=_rs.getString("UPDATE_USER");
		this.updateUserNull=_rs.wasNull();
		this.updateProgram=_rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull=_rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.numGvr1=_rs.getDouble("NUM_GVR1");
		this.numGvr1Null=_rs.wasNull();
		this.numGvr2=_rs.getDouble("NUM_GVR2");
		this.numGvr2Null=_rs.wasNull();
		this.resetModifiedFlags();
	}
	/**
	 * This method searchs for all objects in the table with a criteria.
	 */
	public static Vector search(Connection _connection,String _where,String _sort)throws SQLException{
		String query="SELECT * FROM CENOPE_PROCA_TRAMOS_ESIM ";
		if(_where!=null&&_where.trim().length()>0)query+="WHERE "+_where+" ";
		if(_sort!=null&&_sort.trim().length()>0)query+=" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopeProcaTramosEsimes=new Vector();
		while(ls_rs.next()){
			CenopeProcaTramosEsim myCenopeProcaTramosEsim=new CenopeProcaTramosEsim();
			myCenopeProcaTramosEsim.loadResultSet(ls_rs);
			myCenopeProcaTramosEsimes.addElement(myCenopeProcaTramosEsim);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeProcaTramosEsimes;
	}
	/**
	 * This method searchs for all objects in the table with a criteria.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)throws SQLException{
		String query="SELECT * FROM CENOPE_PROCA_TRAMOS_ESIM ";
		if(_where!=null&&_where.trim().length()>0)query+="WHERE "+_where+" ";
		if(_sort!=null&&_sort.trim().length()>0)query+=" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeProcaTramosEsimes=new SQLIterator(ls_rs);
		return itCenopeProcaTramosEsimes;
	}
	/**
	 * This method return the count of all objects in the table with a criteria.
	 */
	public static long countByCriteria(Connection _connection,String _where)throws SQLException{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_TRAMOS_ESIM ";
		if(_where!=null&&_where.trim().length()>0)query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * This method get the sumatory in the table with a criteria.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName)throws SQLException{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PROCA_TRAMOS_ESIM ";
		if(_where!=null&&_where.trim().length()>0)query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * This method get a function of a field of the table with a criteria.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)throws SQLException{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PROCA_TRAMOS_ESIM ";
		if(_where!=null&&_where.trim().length()>0)query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()){
			obj_result=ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * This method get the max field of the table with a criteria.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName)throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	/**
	 * This method get the min field of the table with a criteria.
	 */
	public static Object minByCriteria(Connection _connection,String _where,String _columnName)throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * This method asings an id taken from sequence CENOPE_SEQ_PROCA_TRAMOS_ESIM.
	 */
	public void newId(Connection _connection)throws SQLException{
		ResultSet rs=null;
		Statement st=null;
		try{
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_PROCA_TRAMOS_ESIM.NEXTVAL FROM DUAL");
			if(rs.next()){
				this.setIdTramosEsim(rs.getLong(1));
			}
			rs.close();
		}finally{
			if(st!=null){st.close();}
		}
	}
	/**
	 * This method asings an id taken from sequence CENOPE_SEQ_PROCA_TRAMOS_ESIM.
	 */
	public void newId()throws SQLException{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		}finally{
			if(conn!=null)refPool.freeConnection(conn);
		}
	}
	/**
	 * This class is returned by searchIterator method.
	 * It allows to get objects from a ResultSet.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs)throws SQLException{
			this.rs=_rs;
			this.ne=rs.next();
		}
		/**
		 * Returns true if the iteration has more elements.
		 */
		public boolean hasNext()throws SQLException{
			return this.ne;
		}
		/**
		 * Returns the next element in the iteration.
		 */
		public Object next()throws SQLException{
			if(hasNext()){
				CenopeProcaTramosEsim myCenopeProcaTramosEsim=new CenopeProcaTramosEsim();
				myCenopeProcaTramosEsim.loadResultSet(rs);
				this.ne=rs.next();//advance the cursor
				return myCenopeProcaTramosEsim;
			}else throw new NoSuchElementException();
		}
		/**
		 * This method should always be called to free resources.
		 * It is better to put this call in a finally clause.
		 */
		public void close()throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
