package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeSegeMedidasTmp {

	/**
	 * This variable represents the ID_SEGE_MEDIDAS_TMP column
	 */
    private  long idSegeMedidasTmp;
    private boolean idSegeMedidasTmpNull = true;
    private boolean idSegeMedidasTmpModified = false;
    
    /**
     * This variable represents the COD_USUARIO_ACT column
     */
    private  String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    
    /**
     * This variable represents the FEC_HOR_ACT column
     */
    private  Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    
    /**
     * This variable represents the OPTIMIST_LOCK column
     */
    private  long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    /**
     * This variable represents the ID_SEGE_CONFIG_MEDIDAS column
     */
    private  long idSegeConfigMedidas;
    private boolean idSegeConfigMedidasNull = true;
    private boolean idSegeConfigMedidasModified = false;
    
    /**
     * This variable represents the NUM_ORDEN column
     */
    private  long numOrden;
    private boolean numOrdenNull = true;
    private boolean numOrdenModified = false;
    
    /**
     * This variable represents the NUM_VALOR column
     */
    private  double numValor;
    private boolean numValorNull = true;
    private boolean numValorModified = false;
    
        
    /**
	 * This method returns the ID_SEGE_MEDIDAS_TMP column for this CenopeSegeMedidasTmp
	 * @return long with the ID_SEGE_MEDIDAS_TMP column
	 */
    public long getIdSegeMedidasTmp() {
        return idSegeMedidasTmp;
    }
    
    /**
     * This method sets the ID_SEGE_MEDIDAS_TMP column for this CenopeSegeMedidasTmp
     * @param _idSegeMedidasTmp long this is the ID_SEGE_MEDIDAS_TMP column to be set
     */
    public void setIdSegeMedidasTmp( long _idSegeMedidasTmp) {
        idSegeMedidasTmp = _idSegeMedidasTmp;
        idSegeMedidasTmpModified = true;
        idSegeMedidasTmpNull = false;
    }
    
    /**
     * This method sets the ID_SEGE_MEDIDAS_TMP column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullIdSegeMedidasTmp() {
        idSegeMedidasTmp = 0;
        idSegeMedidasTmpModified = true;
        idSegeMedidasTmpNull = true;
    }
    
    /**
     * This method calculates the sum for the ID_SEGE_MEDIDAS_TMP column of this CenopeSegeMedidasTmp
     * @return double that represents the sum for this column 
     */
    public static double sumIdSegeMedidasTmp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEGE_MEDIDAS_TMP");
    }
    
    /**
     * This method returns a flag that indicates if the ID_SEGE_MEDIDAS_TMP column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the ID_SEGE_MEDIDAS_TMP column is null
     */
    public boolean isNullIdSegeMedidasTmp() {
        return idSegeMedidasTmpNull;
    }
    
        
    /**
	 * This method returns the COD_USUARIO_ACT column for this CenopeSegeMedidasTmp
	 * @return String with the COD_USUARIO_ACT column
	 */
    public String getCodUsuarioAct() {
    	if ( codUsuarioAct == null ) {
    		return "";
    	}
    	
    	if ( codUsuarioAct.compareTo( "null" ) == 0 ) {
    		return "";
    	}
        return codUsuarioAct;
    }
    
    /**
     * This method sets the COD_USUARIO_ACT column for this CenopeSegeMedidasTmp
     * @param _codUsuarioAct String this is the COD_USUARIO_ACT column to be set
     */
    public void setCodUsuarioAct( String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = false;
    }
    
    /**
     * This method sets the COD_USUARIO_ACT column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    
    /**
     * This method returns a flag that indicates if the COD_USUARIO_ACT column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the COD_USUARIO_ACT column is null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }
    
        
    /**
	 * This method returns the FEC_HOR_ACT column for this CenopeSegeMedidasTmp
	 * @return Date with the FEC_HOR_ACT column
	 */
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * This method sets the FEC_HOR_ACT column for this CenopeSegeMedidasTmp
     * @param _fecHorAct Date this is the FEC_HOR_ACT column to be set
     */
    public void setFecHorAct( Date _fecHorAct) {
    	// Set the date truncating the time value
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        
        fecHorActModified = true;
        fecHorActNull = false;
    }	
    
    /**
     * This method sets the FEC_HOR_ACT column for this CenopeSegeMedidasTmp
     * @param _fecHorAct Date this is the FEC_HOR_ACT column to be set
     */
    public void setFecHorActExtended( Date _fecHorAct) {
    	// Set the date keeping the time value
        fecHorAct = _fecHorAct;
        
        fecHorActModified = true;
        fecHorActNull = false;
    }    

    /**
     * This method sets the FEC_HOR_ACT column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    
    /**
     * This method returns a flag that indicates if the FEC_HOR_ACT column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the FEC_HOR_ACT column is null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    
	/**
	 * This method returns the OPTIMIST_LOCK column for this CenopeSegeMedidasTmp
	 * @return long with the OPTIMIST_LOCK column
	 */
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * This method sets the OPTIMIST_LOCK column for this CenopeSegeMedidasTmp
     * @param _optimistLock long this is the OPTIMIST_LOCK column to be set
     */
    public void setOptimistLock( long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    
    /**
     * This method sets the OPTIMIST_LOCK column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    /**
     * This method calculates the sum for the OPTIMIST_LOCK column of this CenopeSegeMedidasTmp
     * @return double that represents the sum for this column 
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * This method returns a flag that indicates if the OPTIMIST_LOCK column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the OPTIMIST_LOCK column is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
	/**
	 * This method returns the ID_SEGE_CONFIG_MEDIDAS column for this CenopeSegeMedidasTmp
	 * @return long with the ID_SEGE_CONFIG_MEDIDAS column
	 */
    public long getIdSegeConfigMedidas() {
        return idSegeConfigMedidas;
    }
    
    /**
     * This method sets the ID_SEGE_CONFIG_MEDIDAS column for this CenopeSegeMedidasTmp
     * @param _idSegeConfigMedidas long this is the ID_SEGE_CONFIG_MEDIDAS column to be set
     */
    public void setIdSegeConfigMedidas( long _idSegeConfigMedidas) {
        idSegeConfigMedidas = _idSegeConfigMedidas;
        idSegeConfigMedidasModified = true;
        idSegeConfigMedidasNull = false;
    }
    
    /**
     * This method sets the ID_SEGE_CONFIG_MEDIDAS column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullIdSegeConfigMedidas() {
        idSegeConfigMedidas = 0;
        idSegeConfigMedidasModified = true;
        idSegeConfigMedidasNull = true;
    }
    
    /**
     * This method calculates the sum for the ID_SEGE_CONFIG_MEDIDAS column of this CenopeSegeMedidasTmp
     * @return double that represents the sum for this column 
     */
    public static double sumIdSegeConfigMedidas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEGE_CONFIG_MEDIDAS");
    }
    
    /**
     * This method returns a flag that indicates if the ID_SEGE_CONFIG_MEDIDAS column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the ID_SEGE_CONFIG_MEDIDAS column is null
     */
    public boolean isNullIdSegeConfigMedidas() {
        return idSegeConfigMedidasNull;
    }
    
	/**
	 * This method returns the NUM_ORDEN column for this CenopeSegeMedidasTmp
	 * @return long with the NUM_ORDEN column
	 */
    public long getNumOrden() {
        return numOrden;
    }
    
    /**
     * This method sets the NUM_ORDEN column for this CenopeSegeMedidasTmp
     * @param _numOrden long this is the NUM_ORDEN column to be set
     */
    public void setNumOrden( long _numOrden) {
        numOrden = _numOrden;
        numOrdenModified = true;
        numOrdenNull = false;
    }
    
    /**
     * This method sets the NUM_ORDEN column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullNumOrden() {
        numOrden = 0;
        numOrdenModified = true;
        numOrdenNull = true;
    }
    
    /**
     * This method calculates the sum for the NUM_ORDEN column of this CenopeSegeMedidasTmp
     * @return double that represents the sum for this column 
     */
    public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_ORDEN");
    }
    
    /**
     * This method returns a flag that indicates if the NUM_ORDEN column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the NUM_ORDEN column is null
     */
    public boolean isNullNumOrden() {
        return numOrdenNull;
    }
    
	/**
	 * This method returns the NUM_VALOR column for this CenopeSegeMedidasTmp
	 * @return double with the NUM_VALOR column
	 */
    public double getNumValor() {
        return numValor;
    }
    
    /**
     * This method sets the NUM_VALOR column for this CenopeSegeMedidasTmp
     * @param _numValor double this is the NUM_VALOR column to be set
     */
    public void setNumValor( double _numValor) {
        numValor = _numValor;
        numValorModified = true;
        numValorNull = false;
    }
    
    /**
     * This method sets the NUM_VALOR column for this CenopeSegeMedidasTmp
     * to null
     */
    public void setNullNumValor() {
        numValor = 0;
        numValorModified = true;
        numValorNull = true;
    }
    
    /**
     * This method calculates the sum for the NUM_VALOR column of this CenopeSegeMedidasTmp
     * @return double that represents the sum for this column 
     */
    public static double sumNumValor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_VALOR");
    }
    
    /**
     * This method returns a flag that indicates if the NUM_VALOR column is null for this CenopeSegeMedidasTmp
     * @return boolean flag that indicates if the NUM_VALOR column is null
     */
    public boolean isNullNumValor() {
        return numValorNull;
    }
    
    
    /**
     * Copies this object and its content into other instance
     * @return CenopeSegeMedidasTmp that represents the table named 
	 * 			CENOPE_SEGE_MEDIDAS_TMP that has the same content that this object.
     */
    public CenopeSegeMedidasTmp copy() {
        CenopeSegeMedidasTmp newObj = new CenopeSegeMedidasTmp();
        if ( idSegeMedidasTmpNull ) {
        	newObj.setNullIdSegeMedidasTmp();
        } else {
        	newObj.setIdSegeMedidasTmp( getIdSegeMedidasTmp() ); 
        }
        
        if ( codUsuarioActNull ) {
        	newObj.setNullCodUsuarioAct();
        } else {
        	newObj.setCodUsuarioAct( getCodUsuarioAct() ); 
        }
        
        if ( fecHorActNull ) {
        	newObj.setNullFecHorAct();
        } else {
        	newObj.setFecHorActExtended( getFecHorAct() ); 
        }
        
        if ( optimistLockNull ) {
        	newObj.setNullOptimistLock();
        } else {
        	newObj.setOptimistLock( getOptimistLock() ); 
        }
        
        if ( idSegeConfigMedidasNull ) {
        	newObj.setNullIdSegeConfigMedidas();
        } else {
        	newObj.setIdSegeConfigMedidas( getIdSegeConfigMedidas() ); 
        }
        
        if ( numOrdenNull ) {
        	newObj.setNullNumOrden();
        } else {
        	newObj.setNumOrden( getNumOrden() ); 
        }
        
        if ( numValorNull ) {
        	newObj.setNullNumValor();
        } else {
        	newObj.setNumValor( getNumValor() ); 
        }
        
        return newObj;
    }
    
    
    /**
     * Inserts this object into the table named CENOPE_SEGE_MEDIDAS_TMP
     * @param _connection Connection used to obtain statements
     * @return boolean indicating if the entry was inserted
     * @throws SQLException is when there is an error in SQL language or inserting the data
     */
    public boolean insert(Connection _connection) throws SQLException {
        String ls_columns = new String();
        String ls_values  = new String();
        boolean lb_FirstTime = true;
        
        
        if ( idSegeMedidasTmpModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "ID_SEGE_MEDIDAS_TMP";
                if ( idSegeMedidasTmpNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values +   idSegeMedidasTmp;
                }
            } else {
                ls_columns = ls_columns + ",ID_SEGE_MEDIDAS_TMP";
                if ( idSegeMedidasTmpNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+   idSegeMedidasTmp;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( codUsuarioActModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "COD_USUARIO_ACT";
                if ( codUsuarioActNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote( codUsuarioAct ) + "'";
                }
            } else {
                ls_columns = ls_columns + ",COD_USUARIO_ACT";
                if ( codUsuarioActNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+ "'" + SQLLanguageHelper.escapeQuote( codUsuarioAct ) + "'";
                }
            }
            lb_FirstTime = false;
        }
        
        if ( fecHorActModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "FEC_HOR_ACT";
                if ( fecHorActNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString( fecHorAct ) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                ls_columns = ls_columns + ",FEC_HOR_ACT";
                if ( fecHorActNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+ "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString( fecHorAct ) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            lb_FirstTime = false;
        }
        
        setOptimistLock( 1 );
        if (lb_FirstTime) {
        	lb_FirstTime = false;
            ls_columns = ls_columns + "OPTIMIST_LOCK";
            if ( optimistLockNull ) {
            	ls_values = ls_values + "null";
            } else {
            	ls_values = ls_values +   optimistLock;
            }
        } else {
            ls_columns = ls_columns + ",OPTIMIST_LOCK";
            if ( optimistLockNull ) {
            	ls_values = ls_values + ","+ "null";
            } else {
            	ls_values = ls_values + ","+   optimistLock;
            }
        }

        
        if ( idSegeConfigMedidasModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "ID_SEGE_CONFIG_MEDIDAS";
                if ( idSegeConfigMedidasNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values +   idSegeConfigMedidas;
                }
            } else {
                ls_columns = ls_columns + ",ID_SEGE_CONFIG_MEDIDAS";
                if ( idSegeConfigMedidasNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+   idSegeConfigMedidas;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( numOrdenModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "NUM_ORDEN";
                if ( numOrdenNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values +   numOrden;
                }
            } else {
                ls_columns = ls_columns + ",NUM_ORDEN";
                if ( numOrdenNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+   numOrden;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( numValorModified ) {        	
            if (lb_FirstTime) {
                ls_columns = ls_columns + "NUM_VALOR";
                if ( numValorNull ) {
                	ls_values = ls_values + "null";
                } else {
                	ls_values = ls_values +   numValor;
                }
            } else {
                ls_columns = ls_columns + ",NUM_VALOR";
                if ( numValorNull ) {
                	ls_values = ls_values + ","+ "null";
                } else {
                	ls_values = ls_values + ","+   numValor;
                }
            }
            lb_FirstTime = false;
        }
        
        if (lb_FirstTime) {
            // There is nothing to insert. Dont worry. It's a normal behavior
        	return false;
        }
        Statement myStatement = null;
        try {
            myStatement = _connection.createStatement();
            myStatement.executeUpdate("INSERT INTO CENOPE_SEGE_MEDIDAS_TMP (" + ls_columns + ") VALUES (" + ls_values + ")");
            myStatement.close();
            return true;
        } catch (SQLException e) {
            if (myStatement != null) {
                myStatement.close();
            }
            throw e;
        }
    }
    
    
    /**
     * Updates the values in database for this object.
     * Only the values that have been modified are updated.
     * When optimistic lock is used this method updates the optimistic lock column also.
     * @param _connection Connection used to obtain statements 
     * @throws GcgcCorruptedRegisterException Throws this exception if the entry has been modified 
     * @throws SQLException Throws this exception if there is a problem updating the object
     * @return boolean that indicates if the entry was updated or not
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        long oldOptimistLock = optimistLock;
        String ls_setValues = new String();
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;
        
        /** 
         *	Verifica si el registro sigue teniendo el mismo valor de bloqueo optimista
         */
        try {        
            myStatement = _connection.createStatement();
            ls_where = "ID_SEGE_MEDIDAS_TMP = " + idSegeMedidasTmp + " AND ";	      
            ls_where = ls_where + "OPTIMIST_LOCK = " + optimistLock;
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_MEDIDAS_TMP WHERE " + ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");

            ls_rs.close();
        	myStatement.close();
        } catch (SQLException e) {
        	if (ls_rs != null) {
                ls_rs.close();
            }
        	if (myStatement != null) {
                myStatement.close();
            }
        } 
        ls_where = "";
        
        /**
         *	Si el número de registros es cero significa que fue modificado 
         * 	    y se lanza una excepcion
         */
        if (ll_recordCount == 0 ) {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
        }
        
        
        if ( idSegeMedidasTmpModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "ID_SEGE_MEDIDAS_TMP";
                if ( idSegeMedidasTmpNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+   idSegeMedidasTmp;
                }
            } else {
                ls_setValues = ls_setValues + ","+ "ID_SEGE_MEDIDAS_TMP";
                if ( idSegeMedidasTmpNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+   idSegeMedidasTmp;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( codUsuarioActModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "COD_USUARIO_ACT";
                if ( codUsuarioActNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+"'" + SQLLanguageHelper.escapeQuote( codUsuarioAct ) + "'";
                }
            } else {
                ls_setValues = ls_setValues + ","+ "COD_USUARIO_ACT";
                if ( codUsuarioActNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+"'" + SQLLanguageHelper.escapeQuote( codUsuarioAct ) + "'";
                }
            }
            lb_FirstTime = false;
        }
        
        if ( fecHorActModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "FEC_HOR_ACT";
                if ( fecHorActNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+ "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString( fecHorAct ) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            } else {
                ls_setValues = ls_setValues + ","+ "FEC_HOR_ACT";
                if ( fecHorActNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+ "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString( fecHorAct ) + "' ,'YYYY-MM-DD HH24:MI:SS')";
                }
            }
            lb_FirstTime = false;
        }
        
        if (lb_FirstTime) {
        	lb_FirstTime = false;
		    ls_setValues = ls_setValues +  "OPTIMIST_LOCK";
		    if ( optimistLockNull ) {
		    	ls_setValues = ls_setValues + "=null";
		    } else {
		    	if ( optimistLock == 99 ) {
		    		setOptimistLock( 0 );
		    	} else {
		    		setOptimistLock( optimistLock + 1 );
		    	}
		    	ls_setValues = ls_setValues + "="+   optimistLock;
		    }
        } else {
		    ls_setValues = ls_setValues + ","+ "OPTIMIST_LOCK";
		    if ( optimistLockNull ) {
		    	ls_setValues = ls_setValues + "=null";
		    } else {
		    	if ( optimistLock == 99 ) {
		    		setOptimistLock( 0 );
		    	} else {
		    		setOptimistLock( optimistLock + 1 );
		    	}
		    	ls_setValues = ls_setValues + "="+   optimistLock;
		    }
        }
        
        
        if ( idSegeConfigMedidasModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "ID_SEGE_CONFIG_MEDIDAS";
                if ( idSegeConfigMedidasNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+   idSegeConfigMedidas;
                }
            } else {
                ls_setValues = ls_setValues + ","+ "ID_SEGE_CONFIG_MEDIDAS";
                if ( idSegeConfigMedidasNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+   idSegeConfigMedidas;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( numOrdenModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "NUM_ORDEN";
                if ( numOrdenNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+   numOrden;
                }
            } else {
                ls_setValues = ls_setValues + ","+ "NUM_ORDEN";
                if ( numOrdenNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+   numOrden;
                }
            }
            lb_FirstTime = false;
        }
        
        if ( numValorModified ) {        	
            if (lb_FirstTime) {
                ls_setValues = ls_setValues +  "NUM_VALOR";
                if ( numValorNull ) {
                	ls_setValues = ls_setValues + "=null";
                } else {
                	ls_setValues = ls_setValues + "="+   numValor;
                }
            } else {
                ls_setValues = ls_setValues + ","+ "NUM_VALOR";
                if ( numValorNull ) {
                	ls_setValues = ls_setValues + "="+ "null";
                } else {
                	ls_setValues = ls_setValues + "="+   numValor;
                }
            }
            lb_FirstTime = false;
        }        
        
        if (lb_FirstTime) {
            // There is nothing to update. Dont worry. It's a normal behavior
        	return false;
        }
        lb_FirstTime = true;

        if (lb_FirstTime) {
            ls_where = ls_where +  "ID_SEGE_MEDIDAS_TMP";
	        ls_where = ls_where + "="+   idSegeMedidasTmp;
        } else {
            ls_where = ls_where + " AND "+ "ID_SEGE_MEDIDAS_TMP";
	        ls_where = ls_where + "="+   idSegeMedidasTmp;
        }
        lb_FirstTime = false;

        try {
            myStatement = _connection.createStatement();
            int rows = myStatement.executeUpdate("UPDATE CENOPE_SEGE_MEDIDAS_TMP SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
            myStatement.close();
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
            return true;
        } catch (SQLException e) {
            if (myStatement != null) {
            	myStatement.close();
            }
            throw e;
        }
	}
		
		 
    /**
     * Deletes the values for this object in the database
     * @param _connection Connection used to obtain statements
     * @throws GcgcCorruptedRegisterException is when the register can be modified 
     * @throws SQLException is when there is an error deleting this record in database
     * @return boolean that indicates if the entry was deleted
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        String ls_where = new String();
        boolean lb_FirstTime = true;
        ResultSet ls_rs = null;
        Statement myStatement = null;
        long ll_recordCount = 0;
        
        /** 
         *	Verifica si el registro sigue teniendo el mismo valor de bloqueo optimista
         */
        try {        
            myStatement = _connection.createStatement();
            ls_where = "ID_SEGE_MEDIDAS_TMP = " + idSegeMedidasTmp + " AND ";
	      
            ls_where = ls_where + "OPTIMIST_LOCK = " + optimistLock;
            ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_MEDIDAS_TMP WHERE " + ls_where);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");

            ls_rs.close();
        	myStatement.close();
        } 
        catch (SQLException e) {
        	if (ls_rs != null) {
                ls_rs.close();
            }
        	if (myStatement != null) {
                myStatement.close();
            }
        } 
        ls_where = "";
        
        /**
         *	Si el número de registros es cero significa que fue modificado 
         * 	    y se lanza una excepcion
         */
        if (ll_recordCount == 0 ) {
            throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
        }
		
        if (lb_FirstTime) {
            ls_where = ls_where +  "ID_SEGE_MEDIDAS_TMP";
            ls_where = ls_where + "="+   idSegeMedidasTmp;
        } else {
            ls_where = ls_where + " AND "+ "ID_SEGE_MEDIDAS_TMP";
            ls_where = ls_where + "="+   idSegeMedidasTmp;
        }
        lb_FirstTime = false;

        try {
            myStatement = _connection.createStatement();
            int rows = myStatement.executeUpdate("DELETE CENOPE_SEGE_MEDIDAS_TMP WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
            myStatement.close();
            if (rows == 0)
                throw new GcgcCorruptedRegisterException("Se ha modificado el registro que est\u00e1 intentando actualizar, vuelva a obtenerlo de nuevo.");
            return true;
        } catch (SQLException e) {
            if (myStatement != null) {
            	myStatement.close();
            }
            throw e;
        }
    }
    
    
 	/**
	 * This static metod read an object of type 'CenopeSegeMedidasTmp'
	 * based on the primary key fields.
	 *
	 * @param _connection Connection used to open the database connection 
	 * @param _idSegeMedidasTmp long that represents the primary key of the entry
	 */
    public static CenopeSegeMedidasTmp read(Connection _connection, long _idSegeMedidasTmp) throws SQLException {
        String ls_where = new String();
        CenopeSegeMedidasTmp ls_CenopeSegeMedidasTmp = new CenopeSegeMedidasTmp();
        
        ls_where = "ID_SEGE_MEDIDAS_TMP = " + _idSegeMedidasTmp; 
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENOPE_SEGE_MEDIDAS_TMP WHERE " + ls_where);
        if (ls_rs.next()) {
            ls_CenopeSegeMedidasTmp.loadResultSet(ls_rs);
        } else {
            ls_CenopeSegeMedidasTmp = null;
        }
        ls_rs.close();
        myStatement.close();
        return ls_CenopeSegeMedidasTmp;
    }
    
    
    /**
     * This method load the data from the database to the current
     * instance of this object
     * @param _rs ResultSet with the data to be loaded
     * @throws SQLException is thown if there is a problem accessing 
     *                      the columns of the ResultSet
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idSegeMedidasTmp = _rs.getLong("ID_SEGE_MEDIDAS_TMP");
        idSegeMedidasTmpNull = _rs.wasNull();
    
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
    
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date (_rs.getDate("FEC_HOR_ACT").getTime());
    	} else {
    	    fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
    
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
    
        idSegeConfigMedidas = _rs.getLong("ID_SEGE_CONFIG_MEDIDAS");
        idSegeConfigMedidasNull = _rs.wasNull();
    
        numOrden = _rs.getLong("NUM_ORDEN");
        numOrdenNull = _rs.wasNull();
    
        numValor = _rs.getDouble("NUM_VALOR");
        numValorNull = _rs.wasNull();
    
    }

    /**
	 * This static method performs a select in the table CENOPE_SEGE_MEDIDAS_TMP
	 * sorting the result by '_sort' parameter, using '_where' parameter as a
	 * filter and returns a vector with all the values in the table.
	 *
	 * @param _connection Connection used to open the database connection
	 * @param _where String used to filter the rows returned by this method
	 * @param _sort String used to sort the rows returned by this method
	 * @return Vector containing the entries in the same order 
	 */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SEGE_MEDIDAS_TMP ";
        if (_where == null || _where.trim().compareTo("") == 0) {
            // There is no criteria defined, nothing added.
        } else {
            query = query + "WHERE " + _where + " "; 
        }
        
        if (_sort == null || _sort.trim().compareTo("") == 0) {
            // There is no criteria defined, nothing added.
        } else {
            query = query + " ORDER BY " + _sort + " "; 
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeSegeMedidasTmpes = new Vector();
        while (ls_rs.next()) {
            CenopeSegeMedidasTmp myCenopeSegeMedidasTmp = new CenopeSegeMedidasTmp();
            myCenopeSegeMedidasTmp.loadResultSet(ls_rs);
            myCenopeSegeMedidasTmpes.addElement(myCenopeSegeMedidasTmp);
        }
        ls_rs.close();
        // close the statement
        myStatement.close();
        return myCenopeSegeMedidasTmpes;
    }

    /**
     * This method perfoms a query in the table CENOPE_SEGE_MEDIDAS_TMP 
     * using the where clause to count the number of records and returning that number
     * @param _connection Connection used to open the database connection
     * @param _where String with the where clause used to obtain the record's count
     * @return long with the number of records
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_MEDIDAS_TMP ";
        if (_where == null || _where.trim().compareTo("") == 0) {
            // There is no criteria defined, nothing added.
        } else {
            query = query + "WHERE " + _where + " "; 
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // always move to the first element from a database
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        // close the statement
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * This method perfoms a query in the table CENOPE_SEGE_MEDIDAS_TMP 
     * using the where clause to sum the values in the column and returning that number
     * @param _connection Connection used to open the database connection
     * @param _where String with the where clause used to obtain the sum
     * @param _columnName String with the name of the column used
     * @return double with the sum for the calculation
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEGE_MEDIDAS_TMP ";
        if (_where == null || _where.trim().compareTo("") == 0) {
            // There is no criteria defined, nothing added.
        } else {
            query = query + "WHERE " + _where + " "; 
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // always move to the first element from a database
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        // close the statement
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * This method perfoms a query in the table CENOPE_SEGE_MEDIDAS_TMP 
     * using the where clause to do some calculation ( defined by '_function' parameter ) 
     * in the column and returning that value
     * @param _connection Connection used to open the database connection
     * @param _where String with the where clause used to obtain the function's value
     * @param _columnName String with the name of the column used
     * @param _function String with the function used. This could be MIN or MAX
     * @return Object with the value obtained following the query
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SEGE_MEDIDAS_TMP ";
        if (_where == null || _where.trim().compareTo("") == 0) {
            // There is no criteria defined, nothing added.
        } else {
            query = query + "WHERE " + _where + " "; 
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // always move to the first element from a database
        if (ls_rs.next()) {
        	obj_result = ls_rs.getObject("CALCULATION");
	        if (obj_result instanceof BigDecimal) {
	        	obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	        } else if (obj_result instanceof java.sql.Timestamp) {
	        	obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
	        }
        }
        ls_rs.close();
        // close the statement
        myStatement.close();
        return obj_result;
    }
    
    /**
     * This method perfoms a query in the table CENOPE_SEGE_MEDIDAS_TMP 
     * using the where clause to do some calculation of the maximum type in the column and returning that value
     * @param _connection Connection used to open the database connection
     * @param _where String with the where clause used to obtain the maximum
     * @param _columnName String with the name of the column used
     * @return Object with the value obtained following the query
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * This method perfoms a query in the table CENOPE_SEGE_MEDIDAS_TMP 
     * using the where clause to do some calculation tha calculates the minimum in the column and returning that value
     * @param _connection Connection used to open the database connection
     * @param _where String with the where clause used to obtain the minimum
     * @param _columnName String with the name of the column used
     * @return Object with the value obtained following the query
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    
    
	/**
	 * This method sets the primary key fields with the next values from the sequence table.
	 * You must insert the entry in the same transaction.
     */
    public void newId() throws SQLException {
        Pool myPool = Pool.getInstance();
        setIdSegeMedidasTmp( myPool.getSequence( this.getClass().getName() ) );
    }
    
    
    }
