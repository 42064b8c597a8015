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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiParInpConVal {
 // Prepared statements
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP_CON_VAL(ID_PAR_INP_CON_VAL,ID_PAR_INP_CON,ORD_PAR_INP_CON_VAL,VAL_DECOD,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_CON_VAL WHERE ID_PAR_INP_CON_VAL=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_CON_VAL WHERE ID_PAR_INP_CON_VAL=?";
 
 // Members
 private long idParInpConVal;
 private boolean idParInpConValNull=true;
 private boolean idParInpConValModified=false;

 private long idParInpCon;
 private boolean idParInpConNull=true;
 private boolean idParInpConModified=false;

 private long ordParInpConVal;
 private boolean ordParInpConValNull=true;
 private boolean ordParInpConValModified=false;

 private String valDecod;
 private boolean valDecodNull=true;
 private boolean valDecodModified=false;

 private Date fecHorCreacion;
 private boolean fecHorCreacionNull=true;
 private boolean fecHorCreacionModified=false;

 private Date fecHorAct;
 private boolean fecHorActNull=true;
 private boolean fecHorActModified=false;

 private String codUsuarioAct;
 private boolean codUsuarioActNull=true;
 private boolean codUsuarioActModified=false;

 private String programaAct;
 private boolean programaActNull=true;
 private boolean programaActModified=false;

 private long optimistLock;
 private boolean optimistLockNull=true;
 private boolean optimistLockModified=false;

 /**
 * This is the getter method for member variable idParInpConVal
 * This variable receives its value from the database field ID_PAR_INP_CON_VAL
 * of type NUMBER
 * @return Returns the idParInpConVal
*/
public long getIdParInpConVal() {
 return idParInpConVal;
}
 /**
 * This is the setter method to assign a value to the member variable idParInpConVal
 * This variable is mapped to the database field ID_PAR_INP_CON_VAL
 * of type NUMBER
 * @param _idParInpConVal The idParInpConVal to set.
*/
public void setIdParInpConVal(long _idParInpConVal) {
 idParInpConVal=_idParInpConVal;
 idParInpConValModified=true;
 idParInpConValNull=false;
}
 /**
 * This is the setter method to assign null to the member variable idParInpConVal.
 * This variable is mapped to the database field ID_PAR_INP_CON_VAL
 * of type NUMBER
*/
public void setNullIdParInpConVal() {
 idParInpConVal=0l;
 idParInpConValModified=true;
 idParInpConValNull=true;
}
 /**
 * This is the sumatory method for the member variable idParInpConVal.
 * This variable is mapped to the database field ID_PAR_INP_CON_VAL
 * of type NUMBER 
 * @param _connection to the database
 * @param _where criteria, if passed a null value criteria is not used
 * @return the sum value
*/
public static double sumIdParInpConVal(Connection _connection,String _where) throws SQLException {
 return sumByCriteria(_connection,_where,"ID_PAR_INP_CON_VAL");
}
 /**
 * This is the check null method to check if the member variable idParInpConVal
 * This variable is mapped to the database field ID_PAR_INP_CON_VAL
 * of type NUMBER
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullIdParInpConVal() {
 return idParInpConValNull; 
}
 /**
 * This is the getter method for member variable idParInpCon
 * This variable receives its value from the database field ID_PAR_INP_CON
 * of type NUMBER
 * @return Returns the idParInpCon
*/
public long getIdParInpCon() {
 return idParInpCon;
}
 /**
 * This is the setter method to assign a value to the member variable idParInpCon
 * This variable is mapped to the database field ID_PAR_INP_CON
 * of type NUMBER
 * @param _idParInpCon The idParInpCon to set.
*/
public void setIdParInpCon(long _idParInpCon) {
 idParInpCon=_idParInpCon;
 idParInpConModified=true;
 idParInpConNull=false;
}
 /**
 * This is the setter method to assign null to the member variable idParInpCon.
 * This variable is mapped to the database field ID_PAR_INP_CON
 * of type NUMBER
*/
public void setNullIdParInpCon() {
 idParInpCon=0l;
 idParInpConModified=true;
 idParInpConNull=true;
}
 /**
 * This is the sumatory method for the member variable idParInpCon.
 * This variable is mapped to the database field ID_PAR_INP_CON
 * of type NUMBER 
 * @param _connection to the database
 * @param _where criteria, if passed a null value criteria is not used
 * @return the sum value
*/
public static double sumIdParInpCon(Connection _connection,String _where) throws SQLException {
 return sumByCriteria(_connection,_where,"ID_PAR_INP_CON");
}
 /**
 * This is the check null method to check if the member variable idParInpCon
 * This variable is mapped to the database field ID_PAR_INP_CON
 * of type NUMBER
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullIdParInpCon() {
 return idParInpConNull; 
}
 /**
 * This is the getter method for member variable ordParInpConVal
 * This variable receives its value from the database field ORD_PAR_INP_CON_VAL
 * of type NUMBER
 * @return Returns the ordParInpConVal
*/
public long getOrdParInpConVal() {
 return ordParInpConVal;
}
 /**
 * This is the setter method to assign a value to the member variable ordParInpConVal
 * This variable is mapped to the database field ORD_PAR_INP_CON_VAL
 * of type NUMBER
 * @param _ordParInpConVal The ordParInpConVal to set.
*/
public void setOrdParInpConVal(long _ordParInpConVal) {
 ordParInpConVal=_ordParInpConVal;
 ordParInpConValModified=true;
 ordParInpConValNull=false;
}
 /**
 * This is the setter method to assign null to the member variable ordParInpConVal.
 * This variable is mapped to the database field ORD_PAR_INP_CON_VAL
 * of type NUMBER
*/
public void setNullOrdParInpConVal() {
 ordParInpConVal=0l;
 ordParInpConValModified=true;
 ordParInpConValNull=true;
}
 /**
 * This is the sumatory method for the member variable ordParInpConVal.
 * This variable is mapped to the database field ORD_PAR_INP_CON_VAL
 * of type NUMBER 
 * @param _connection to the database
 * @param _where criteria, if passed a null value criteria is not used
 * @return the sum value
*/
public static double sumOrdParInpConVal(Connection _connection,String _where) throws SQLException {
 return sumByCriteria(_connection,_where,"ORD_PAR_INP_CON_VAL");
}
 /**
 * This is the check null method to check if the member variable ordParInpConVal
 * This variable is mapped to the database field ORD_PAR_INP_CON_VAL
 * of type NUMBER
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullOrdParInpConVal() {
 return ordParInpConValNull; 
}
 /**
 * This is the getter method for member variable valDecod
 * This variable receives its value from the database field VAL_DECOD
 * of type VARCHAR2
 * @return Returns the valDecod
*/
public String getValDecod() {
 if ( valDecod == null ) { return ""; }
 if ( valDecod.equals("null") ) { return ""; }
 return valDecod;
}
 /**
 * This is the setter method to assign a value to the member variable valDecod
 * This variable is mapped to the database field VAL_DECOD
 * of type VARCHAR2
 * @param _valDecod The valDecod to set.
*/
public void setValDecod(String _valDecod) {
 valDecod=_valDecod;
 valDecodModified=true;
 valDecodNull=(valDecod==null);
}
 /**
 * This is the setter method to assign null to the member variable valDecod.
 * This variable is mapped to the database field VAL_DECOD
 * of type VARCHAR2
*/
public void setNullValDecod() {
 valDecod=null;
 valDecodModified=true;
 valDecodNull=true;
}
 /**
 * This is the check null method to check if the member variable valDecod
 * This variable is mapped to the database field VAL_DECOD
 * of type VARCHAR2
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullValDecod() {
 return valDecodNull; 
}
 /**
 * This is the getter method for member variable fecHorCreacion
 * This variable receives its value from the database field FEC_HOR_CREACION
 * of type DATE
 * @return Returns the fecHorCreacion
*/
public Date getFecHorCreacion() {
 return fecHorCreacion;
}
 /**
 * This is the setter method to assign a value to the member variable fecHorCreacion
 * This variable is mapped to the database field FEC_HOR_CREACION
 * of type DATE
 * @param _fecHorCreacion The fecHorCreacion to set.
*/
public void setFecHorCreacion(Date _fecHorCreacion) {
 fecHorCreacion = _fecHorCreacion;
 fecHorCreacionModified=true;
 fecHorCreacionNull=(fecHorCreacion==null);
}
 /**
 * This is the setter method to assign a value to the member variable fecHorCreacion;
 * This method does not preprocess the date in any way;
 * This variable is mapped to the database field FEC_HOR_CREACION
 * of type DATE
 * @param _fecHorCreacion The fecHorCreacion to set.
*/
public void setFecHorCreacionExtended(Date _fecHorCreacion) {
 fecHorCreacion = _fecHorCreacion;
 fecHorCreacionModified=true;
 fecHorCreacionNull=(fecHorCreacion==null);
}
 /**
 * This is the setter method to assign null to the member variable fecHorCreacion.
 * This variable is mapped to the database field FEC_HOR_CREACION
 * of type DATE
*/
public void setNullFecHorCreacion() {
 fecHorCreacion=null;
 fecHorCreacionModified=true;
 fecHorCreacionNull=true;
}
 /**
 * This is the check null method to check if the member variable fecHorCreacion
 * This variable is mapped to the database field FEC_HOR_CREACION
 * of type DATE
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullFecHorCreacion() {
 return fecHorCreacionNull; 
}
 /**
 * This is the getter method for member variable fecHorAct
 * This variable receives its value from the database field FEC_HOR_ACT
 * of type DATE
 * @return Returns the fecHorAct
*/
public Date getFecHorAct() {
 return fecHorAct;
}
 /**
 * This is the setter method to assign a value to the member variable fecHorAct
 * This variable is mapped to the database field FEC_HOR_ACT
 * of type DATE
 * @param _fecHorAct The fecHorAct to set.
*/
public void setFecHorAct(Date _fecHorAct) {
 // The time part of the date is dropped.
 fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
 fecHorActModified=true;
 fecHorActNull=(fecHorAct==null);
}
 /**
 * This is the setter method to assign a value to the member variable fecHorAct;
 * This method does not preprocess the date in any way;
 * This variable is mapped to the database field FEC_HOR_ACT
 * of type DATE
 * @param _fecHorAct The fecHorAct to set.
*/
public void setFecHorActExtended(Date _fecHorAct) {
 fecHorAct = _fecHorAct;
 fecHorActModified=true;
 fecHorActNull=(fecHorAct==null);
}
 /**
 * This is the setter method to assign null to the member variable fecHorAct.
 * This variable is mapped to the database field FEC_HOR_ACT
 * of type DATE
*/
public void setNullFecHorAct() {
 fecHorAct=null;
 fecHorActModified=true;
 fecHorActNull=true;
}
 /**
 * This is the check null method to check if the member variable fecHorAct
 * This variable is mapped to the database field FEC_HOR_ACT
 * of type DATE
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullFecHorAct() {
 return fecHorActNull; 
}
 /**
 * This is the getter method for member variable codUsuarioAct
 * This variable receives its value from the database field COD_USUARIO_ACT
 * of type VARCHAR2
 * @return Returns the codUsuarioAct
*/
public String getCodUsuarioAct() {
 if ( codUsuarioAct == null ) { return ""; }
 if ( codUsuarioAct.equals("null") ) { return ""; }
 return codUsuarioAct;
}
 /**
 * This is the setter method to assign a value to the member variable codUsuarioAct
 * This variable is mapped to the database field COD_USUARIO_ACT
 * of type VARCHAR2
 * @param _codUsuarioAct The codUsuarioAct to set.
*/
public void setCodUsuarioAct(String _codUsuarioAct) {
 codUsuarioAct=_codUsuarioAct;
 codUsuarioActModified=true;
 codUsuarioActNull=(codUsuarioAct==null);
}
 /**
 * This is the setter method to assign null to the member variable codUsuarioAct.
 * This variable is mapped to the database field COD_USUARIO_ACT
 * of type VARCHAR2
*/
public void setNullCodUsuarioAct() {
 codUsuarioAct=null;
 codUsuarioActModified=true;
 codUsuarioActNull=true;
}
 /**
 * This is the check null method to check if the member variable codUsuarioAct
 * This variable is mapped to the database field COD_USUARIO_ACT
 * of type VARCHAR2
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullCodUsuarioAct() {
 return codUsuarioActNull; 
}
 /**
 * This is the getter method for member variable programaAct
 * This variable receives its value from the database field PROGRAMA_ACT
 * of type VARCHAR2
 * @return Returns the programaAct
*/
public String getProgramaAct() {
 if ( programaAct == null ) { return ""; }
 if ( programaAct.equals("null") ) { return ""; }
 return programaAct;
}
 /**
 * This is the setter method to assign a value to the member variable programaAct
 * This variable is mapped to the database field PROGRAMA_ACT
 * of type VARCHAR2
 * @param _programaAct The programaAct to set.
*/
public void setProgramaAct(String _programaAct) {
 programaAct=_programaAct;
 programaActModified=true;
 programaActNull=(programaAct==null);
}
 /**
 * This is the setter method to assign null to the member variable programaAct.
 * This variable is mapped to the database field PROGRAMA_ACT
 * of type VARCHAR2
*/
public void setNullProgramaAct() {
 programaAct=null;
 programaActModified=true;
 programaActNull=true;
}
 /**
 * This is the check null method to check if the member variable programaAct
 * This variable is mapped to the database field PROGRAMA_ACT
 * of type VARCHAR2
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullProgramaAct() {
 return programaActNull; 
}
 /**
 * This is the getter method for member variable optimistLock
 * This variable receives its value from the database field OPTIMIST_LOCK
 * of type NUMBER
 * @return Returns the optimistLock
*/
public long getOptimistLock() {
 return optimistLock;
}
 /**
 * This is the setter method to assign a value to the member variable optimistLock
 * This variable is mapped to the database field OPTIMIST_LOCK
 * of type NUMBER
 * @param _optimistLock The optimistLock to set.
*/
public void setOptimistLock(long _optimistLock) {
 optimistLock=_optimistLock;
 optimistLockModified=true;
 optimistLockNull=false;
}
 /**
 * This is the setter method to assign null to the member variable optimistLock.
 * This variable is mapped to the database field OPTIMIST_LOCK
 * of type NUMBER
*/
public void setNullOptimistLock() {
 optimistLock=0l;
 optimistLockModified=true;
 optimistLockNull=true;
}
 /**
 * This is the sumatory method for the member variable optimistLock.
 * This variable is mapped to the database field OPTIMIST_LOCK
 * of type NUMBER 
 * @param _connection to the database
 * @param _where criteria, if passed a null value criteria is not used
 * @return the sum value
*/
public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
 return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
}
 /**
 * This is the check null method to check if the member variable optimistLock
 * This variable is mapped to the database field OPTIMIST_LOCK
 * of type NUMBER
 * @return boolean true if the member variable was not initialized
*/
public boolean isNullOptimistLock() {
 return optimistLockNull; 
}
 // ---------------------------------------------------------
 public CenopeCeiParInpConVal copy() {
  CenopeCeiParInpConVal newObj = new CenopeCeiParInpConVal();
  if (idParInpConValNull) {
   newObj.setNullIdParInpConVal();
  } else {
   newObj.setIdParInpConVal(this.getIdParInpConVal()); 
  }
  if (idParInpConNull) {
   newObj.setNullIdParInpCon();
  } else {
   newObj.setIdParInpCon(this.getIdParInpCon()); 
  }
  if (ordParInpConValNull) {
   newObj.setNullOrdParInpConVal();
  } else {
   newObj.setOrdParInpConVal(this.getOrdParInpConVal()); 
  }
  if (valDecodNull) {
   newObj.setNullValDecod();
  } else {
   newObj.setValDecod(this.getValDecod()); 
  }
  if (fecHorCreacionNull) {
   newObj.setNullFecHorCreacion();
  } else {
   newObj.setFecHorCreacion(this.getFecHorCreacion()); 
  }
  if (fecHorActNull) {
   newObj.setNullFecHorAct();
  } else {
   newObj.setFecHorActExtended(this.getFecHorAct()); 
  }
  if (codUsuarioActNull) {
   newObj.setNullCodUsuarioAct();
  } else {
   newObj.setCodUsuarioAct(this.getCodUsuarioAct()); 
  }
  if (programaActNull) {
   newObj.setNullProgramaAct();
  } else {
   newObj.setProgramaAct(this.getProgramaAct()); 
  }
  if (optimistLockNull) {
   newObj.setNullOptimistLock();
  } else {
   newObj.setOptimistLock(this.getOptimistLock()); 
  }
  return newObj;
 }
 protected void resetModifiedFlags() {
  this.idParInpConValModified = false;
  this.idParInpConModified = false;
  this.ordParInpConValModified = false;
  this.valDecodModified = false;
  this.fecHorCreacionModified = false;
  this.fecHorActModified = false;
  this.codUsuarioActModified = false;
  this.programaActModified = false;
  this.optimistLockModified = false;
 }
 protected void setModifiedFlags() {
  this.idParInpConValModified = true;
  this.idParInpConModified = true;
  this.ordParInpConValModified = true;
  this.valDecodModified = true;
  this.fecHorCreacionModified = true;
  this.fecHorActModified = true;
  this.codUsuarioActModified = true;
  this.programaActModified = true;
  this.optimistLockModified = true;
 }
 // ---------------------------------------------------------
 public boolean insert(Connection _connection) throws SQLException {
  StringBuffer strColumns = new StringBuffer(154);
  StringBuffer strValues = new StringBuffer(27);
  char cFirstTime = ' ';
  if (!fecHorCreacionModified) {this.setFecHorCreacion(new Date(System.currentTimeMillis()));}
  if (idParInpConValModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PAR_INP_CON_VAL");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime=',';
  }
  if (idParInpConModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ID_PAR_INP_CON");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime=',';
  }
  if (ordParInpConValModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("ORD_PAR_INP_CON_VAL");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime=',';
  }
  if (valDecodModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("VAL_DECOD");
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
  if (programaActModified) {
   strColumns.append(cFirstTime);
   strColumns.append('\"');
   strColumns.append("PROGRAMA_ACT");
   strColumns.append('\"');
   strValues.append(cFirstTime);
   strValues.append('?');
   cFirstTime=',';
  }
  //The OPTIMIST_LOCK column is always inserted
  strColumns.append(cFirstTime);
  strColumns.append('\"');
  strColumns.append("OPTIMIST_LOCK");
  strColumns.append('\"');
  strValues.append(cFirstTime);
  strValues.append('?');
  cFirstTime=',';
  StringBuffer strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
  strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_CON_VAL(");
  strSentence.append(strColumns);
  strSentence.append(") VALUES (");
  strSentence.append(strValues);
  strSentence.append(")");
  PreparedStatement ps=null;
  int iIndex=1;
  try {
   ps=_connection.prepareStatement(strSentence.toString());
   if (idParInpConValModified) {
    if (idParInpConValNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { ps.setLong(iIndex,idParInpConVal); }
    iIndex++;
   }
   if (idParInpConModified) {
    if (idParInpConNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { ps.setLong(iIndex,idParInpCon); }
    iIndex++;
   }
   if (ordParInpConValModified) {
    if (ordParInpConValNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { ps.setLong(iIndex,ordParInpConVal); }
    iIndex++;
   }
   if (valDecodModified) {
    if (valDecodNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { ps.setString(iIndex,valDecod); }
    iIndex++;
   }
   if (fecHorCreacionModified) {
    if (fecHorCreacionNull) { ps.setNull(iIndex, java.sql.Types.DATE);
    } else { ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime())); }
    iIndex++;
   }
   if (fecHorActModified) {
    if (fecHorActNull) { ps.setNull(iIndex, java.sql.Types.DATE);
    } else { ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime())); }
    iIndex++;
   }
   if (codUsuarioActModified) {
    if (codUsuarioActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { ps.setString(iIndex,codUsuarioAct); }
    iIndex++;
   }
   if (programaActModified) {
    if (programaActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { ps.setString(iIndex,programaAct); }
    iIndex++;
   }
   //OptimistLock is always inserted with 1
   ps.setLong(iIndex, 1L); setOptimistLock(1L); 
   ps.executeUpdate();
  } finally {
   if (ps != null) {ps.close();}
  }
 resetModifiedFlags();
 return true;
}
public boolean insertAll(Connection _connection) throws SQLException {
 PreparedStatement ps=null;
 int iIndex=1;
 try {
  ps=_connection.prepareStatement(SQL_INSERT_ALL);
 if (idParInpConValNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
 } else { ps.setLong(iIndex,idParInpConVal); }
 iIndex++;
 if (idParInpConNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
 } else { ps.setLong(iIndex,idParInpCon); }
 iIndex++;
 if (ordParInpConValNull) { ps.setNull(iIndex, java.sql.Types.NUMERIC);
 } else { ps.setLong(iIndex,ordParInpConVal); }
 iIndex++;
 if (valDecodNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
 } else { ps.setString(iIndex,valDecod); }
 iIndex++;
 if (fecHorCreacionNull) { ps.setNull(iIndex, java.sql.Types.DATE);
 } else { ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime())); }
 iIndex++;
 if (fecHorActNull) { ps.setNull(iIndex, java.sql.Types.DATE);
 } else { ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime())); }
 iIndex++;
 if (codUsuarioActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
 } else { ps.setString(iIndex,codUsuarioAct); }
 iIndex++;
 if (programaActNull) { ps.setNull(iIndex, java.sql.Types.VARCHAR);
 } else { ps.setString(iIndex,programaAct); }
 iIndex++;
 //OptimistLock is always inserted with 1
 ps.setLong(iIndex, 1L); setOptimistLock(1L);
  ps.executeUpdate();
 } finally {
  if (ps != null) {ps.close();}
 }
 resetModifiedFlags();
 return true;
}

public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
 StringBuffer strSet = new StringBuffer(172);
 char cFirstTime = ' ';
 boolean hasColumnToUpdate = false;
 long lNextOptimistLock = 1L;
 if (idParInpConValModified) {
  strSet.append(cFirstTime);
  strSet.append("ID_PAR_INP_CON_VAL");
  strSet.append("=?");
  cFirstTime = ',';
  hasColumnToUpdate = true;
 }
 if (idParInpConModified) {
  strSet.append(cFirstTime);
  strSet.append("ID_PAR_INP_CON");
  strSet.append("=?");
  cFirstTime = ',';
  hasColumnToUpdate = true;
 }
 if (ordParInpConValModified) {
  strSet.append(cFirstTime);
  strSet.append("ORD_PAR_INP_CON_VAL");
  strSet.append("=?");
  cFirstTime = ',';
  hasColumnToUpdate = true;
 }
 if (valDecodModified) {
  strSet.append(cFirstTime);
  strSet.append("VAL_DECOD");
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
 if (programaActModified) {
  strSet.append(cFirstTime);
  strSet.append("PROGRAMA_ACT");
  strSet.append("=?");
  cFirstTime = ',';
  hasColumnToUpdate = true;
 }
 strSet.append(cFirstTime);
 strSet.append("OPTIMIST_LOCK");
 strSet.append("=?");
 PreparedStatement psUpdate = null;
 if (hasColumnToUpdate) {
  StringBuffer strSentence = new StringBuffer(85+strSet.length());
  strSentence.append("UPDATE CENOPE_CEI_PAR_INP_CON_VAL SET ");
  strSentence.append(strSet);
  strSentence.append(" WHERE ID_PAR_INP_CON_VAL=? AND OPTIMIST_LOCK=?");
  int iIndex=1;
  try {
   psUpdate = _connection.prepareStatement(strSentence.toString());
   if (idParInpConValModified) {
    if (idParInpConValNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { psUpdate.setLong(iIndex,idParInpConVal); }
    iIndex++;
   }
   if (idParInpConModified) {
    if (idParInpConNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { psUpdate.setLong(iIndex,idParInpCon); }
    iIndex++;
   }
   if (ordParInpConValModified) {
    if (ordParInpConValNull) { psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
    } else { psUpdate.setLong(iIndex,ordParInpConVal); }
    iIndex++;
   }
   if (valDecodModified) {
    if (valDecodNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { psUpdate.setString(iIndex,valDecod); }
    iIndex++;
   }
   if (fecHorCreacionModified) {
    if (fecHorCreacionNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE);
    } else { psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime())); }
    iIndex++;
   }
   if (fecHorActModified) {
    if (fecHorActNull) { psUpdate.setNull(iIndex, java.sql.Types.DATE);
    } else { psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime())); }
    iIndex++;
   }
   if (codUsuarioActModified) {
    if (codUsuarioActNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { psUpdate.setString(iIndex,codUsuarioAct); }
    iIndex++;
   }
   if (programaActModified) {
    if (programaActNull) { psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
    } else { psUpdate.setString(iIndex,programaAct); }
    iIndex++;
   }
   if ( optimistLock < 99L ) { lNextOptimistLock=optimistLock+1L; } else { lNextOptimistLock=1L; }
   psUpdate.setLong(iIndex, lNextOptimistLock);
   iIndex++;
   psUpdate.setLong(iIndex, idParInpConVal);
   iIndex++;
   psUpdate.setLong(iIndex, optimistLock);
   if (psUpdate.executeUpdate()==0) {
    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_CON_VAL");
   }
  } finally {
   if (psUpdate!=null) {psUpdate.close();}
  }
 setOptimistLock(lNextOptimistLock);
 resetModifiedFlags();
 }
 return true;
}
public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
 PreparedStatement ps=null;
 int iIndex=1;
 try {
  ps=_connection.prepareStatement(SQL_DELETE);
  ps.setLong(iIndex, idParInpConVal);
  iIndex++;
  ps.setLong(iIndex, optimistLock);
  if (ps.executeUpdate()==0) {
   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_CON_VAL");
  }
 } finally {
  if (ps != null) {ps.close();}
 }
 setModifiedFlags();  return true;
}
 public static CenopeCeiParInpConVal read(Connection _connection,long _idParInpConVal) throws SQLException {
  CenopeCeiParInpConVal refCenopeCeiParInpConVal = new CenopeCeiParInpConVal();
  PreparedStatement ps = null;
  int iIndex=1;
  ps=_connection.prepareStatement(SQL_READ);
  ps.setLong(iIndex, _idParInpConVal);
  iIndex++;
  ResultSet rs = ps.executeQuery();
  if (rs.next()) {
   refCenopeCeiParInpConVal.loadResultSet(rs);
  } else {
   refCenopeCeiParInpConVal = null;
  }
  ps.close();
  return refCenopeCeiParInpConVal;
}
public void loadResultSet(ResultSet _rs) throws SQLException {
 idParInpConVal=_rs.getLong("ID_PAR_INP_CON_VAL");
 idParInpConValNull=_rs.wasNull();
 idParInpCon=_rs.getLong("ID_PAR_INP_CON");
 idParInpConNull=_rs.wasNull();
 ordParInpConVal=_rs.getLong("ORD_PAR_INP_CON_VAL");
 ordParInpConValNull=_rs.wasNull();
 valDecod=_rs.getString("VAL_DECOD");
 valDecodNull=_rs.wasNull();
 if (_rs.getDate("FEC_HOR_CREACION")!=null) {
  fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
 } else {
  fecHorCreacion = null;
 }
 fecHorCreacionNull=_rs.wasNull();
 if (_rs.getDate("FEC_HOR_ACT")!=null) {
  fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
 } else {
  fecHorAct = null;
 }
 fecHorActNull=_rs.wasNull();
 codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
 codUsuarioActNull=_rs.wasNull();
 programaAct=_rs.getString("PROGRAMA_ACT");
 programaActNull=_rs.wasNull();
 optimistLock=_rs.getLong("OPTIMIST_LOCK");
 optimistLockNull=_rs.wasNull();
 resetModifiedFlags();
}
 public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
  String query = "SELECT * FROM CENOPE_CEI_PAR_INP_CON_VAL ";
  if (_where!=null && _where.trim().length()>0) {
   query = query+ "WHERE " + _where + " ";
  }
  if (_sort!=null && _sort.trim().length()>0) {
   query = query + " ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Vector<CenopeCeiParInpConVal> myCenopeCeiParInpConVales = new Vector<CenopeCeiParInpConVal>();
  while (ls_rs.next()) {
   CenopeCeiParInpConVal myCenopeCeiParInpConVal = new CenopeCeiParInpConVal();
   myCenopeCeiParInpConVal.loadResultSet(ls_rs);
   myCenopeCeiParInpConVales.addElement(myCenopeCeiParInpConVal);
  }
  ls_rs.close();
  myStatement.close();
  return myCenopeCeiParInpConVales;
}
 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
  String query = "SELECT * FROM CENOPE_CEI_PAR_INP_CON_VAL ";
  if (_where!=null && _where.trim().length()>0) {
   query = query+ "WHERE " + _where + " ";
  }
  if (_sort!=null && _sort.trim().length()>0) {
   query = query + " ORDER BY " + _sort + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  SQLIterator itCenopeCeiParInpConVales = new SQLIterator(ls_rs);
  return itCenopeCeiParInpConVales;
}
 public static long countByCriteria(Connection _connection, String _where) throws SQLException {
  String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_CON_VAL ";
  if (_where!=null && _where.trim().length() > 0) {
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
 private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
  String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_CEI_PAR_INP_CON_VAL ";
  if (_where!=null && _where.trim().length() > 0) {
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
 private static Object functionByCriteria(Connection _connection, String _where,String _columnName, String _function) throws SQLException {
  String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_CEI_PAR_INP_CON_VAL ";
  if (_where!=null && _where.trim().length() > 0) {
   query = query + "WHERE " + _where + " ";
  }
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result=null;
  if (ls_rs.next()) {
   obj_result = ls_rs.getObject("CALCULATION");
   if (obj_result instanceof BigDecimal) {
    obj_result = new Double(((BigDecimal)obj_result).doubleValue());
   } else if (obj_result instanceof Timestamp) {
    obj_result = new Date(((Timestamp)obj_result).getTime());
   }
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
}
 public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
  return functionByCriteria(_connection,_where,_columnName,"MAX");
}
 public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
  return functionByCriteria(_connection,_where,_columnName,"MIN");
}
 public void newId(Connection _connection) throws SQLException {
  ResultSet rs = null;
  Statement st = null;
  try {
   st=_connection.createStatement();
   rs=st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_CON_VAL.NEXTVAL FROM DUAL");
   if (rs.next()) {
    this.setIdParInpConVal(rs.getLong(1));
   }
   rs.close();
  } finally {
   if (st!=null) { st.close(); }
  }
}
 public void newId () throws SQLException {
  Pool refPool = Pool.getInstance();
  Connection conn= null;
  try {
    conn= refPool.getConnection();
    this.newId(conn);
  } finally {
   if (conn!=null) { refPool.freeConnection(conn); }
  }
}
 protected static class SQLIterator implements ISQLIterator {
  ResultSet rs;
  boolean ne;
  public SQLIterator(ResultSet _rs) throws SQLException {
   rs=_rs;
   ne=rs.next();
  }
  @Override 
public boolean hasNext() throws SQLException {
   return ne;
  }
public Object next() throws SQLException {
   if (hasNext()) {
    CenopeCeiParInpConVal myCenopeCeiParInpConVal = new CenopeCeiParInpConVal();
    myCenopeCeiParInpConVal.loadResultSet(rs);
    ne=rs.next();
    return myCenopeCeiParInpConVal;
   } else {
    throw new NoSuchElementException();
   }
  }
  @Override 
public void close() throws SQLException {
   Statement st = rs.getStatement();
   rs.close();
   st.close();
  }
 }
}
