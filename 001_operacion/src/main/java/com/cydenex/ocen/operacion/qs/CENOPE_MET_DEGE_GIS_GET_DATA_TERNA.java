package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_GIS_GET_DATA_TERNA implements IExecutorMethod {

	// declares class attributes
	private String            	strError 							= null;
	private String			  	strMethodName 						= null;
	private Vector            	vArguments 							= null;
	private Vector 			  	vResultSet 							= null;
	private boolean             bSetConnection                      = false;
	private String strLanguageUser                        			= null;	
	private PreparedStatement   ps0    =	null;	
	private Pool                refPool								= Pool.getInstance();
	private Connection          conndbcenope                        = null;
	private static final String sQueryToken0	= 
	"SELECT UNIQUE   " + 
	"\t B.ID_TERNA,   " + 
	"\t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.COD_NODO_ASOCIADO) AS DES_GRUPO,   " +
	"\t B.TIPO_IND_GIS ,   " +  
	"\t B.STATUS_IND_GIS ,   " + 
	"\t A.STATUS_GIS,   " +
	"\t CENBDT_TRASLATE_TEXT (B.TIPO_FERMATA_TEMPO, 'LAN_i18N') AS TIPO_FERMATA_TEMPO," + 
	"    B.EXP," + 
	"   a.comunicata_terna," +
    "   c.cod_tipo_indisp as TIPO_IND_AGILE," +
    "   c.cod_status_indisp as STATUS_AGILE" +
	"   FROM   " + 
	"\t CENOPE_DEGE_DESCARGOS A,   " + 
	"\t CENOPE_DEGE_TRAMOS B,   " + 
	"\t CENOPE_DEGE_DETALLE C   " + 
	"   WHERE A.ID_DEGE_DESCARGO = ?   " + 
	"\t AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   " + 
	"\t AND C.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE   " + 
	"   ORDER BY B.ID_TERNA";

   /**
    * This method perform all the operations required to be able to execute
    * the queries.
    * @param strMethod String
    * @param vArgumentValues Vector
    * @param lUserId long
    * @param strUserName String
    * @param lProfileId long
    * @param strLanguage String
    * @param strCountry String
    */
	public void init(
					String strMethod,
					Vector vArgumentValues,
					long lUserId,
					String strUserName,
					long lProfileId,
					String strLanguage,
					String strCountry)
	{
		strMethodName	= strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");   
		vArguments		= vArgumentValues;   
	} // init

	/**
		*	Obtain the connection to the database.
		*/
	public void setConnection (Connection conn)	{
		if(conn!=null){
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * this method return a vector with the maximum number of records returned
	 * for this metodh
	 * @return Vector 
	 */  
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));   
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords

   /**
    * this method return an excuted query by its name.
    * @param strQueryName        
    * @return ResultSet excuted query
    * @throws NameNotFoundException if the query name is unknown
    */
   public ResultSet getResultSet(String strQueryName)
                          throws NameNotFoundException
   {
		    if (strQueryName.equals ("CENOPE_QRY_DEGE_GIS_GET_DATA_TERNA"))
           return (ResultSet) ((Vector) vResultSet.get (0)).get (1);
		    else
		      throw (new NameNotFoundException (13,strQueryName));
   } // getResultSet

    /**
     * executes the queries prepared in the open method for the current 
     * method.
     * @return true if the method and the queries exceutes without any error.
     * @throws GcqsQuerySystemException
     */

   	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

   	public boolean execute(int browseMode) throws GcqsQuerySystemException
		{
			try
			{
				closeStatements ();
				prepare (browseMode);
				return executeQuerys ();
			}
			catch (GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (SQLException ex)
			{
				throw (new GcqsQuerySystemException (-1, ex.toString ()));
			}
		} // execute (int)
		
	/**
     * executes the queries prepared in the open method for the current 
     * method.
     * <BR>  
     * This version of the execute method allow to change the method name
     * to be executed. By this way it is possible to write the preparations 
     * and closes of the conections only one time. 
     * @param strMethod String
     * @param vArgumentsParam Vector
     * @return true if the method and the queries exceutes without any error.
     * @throws GcqsQuerySystemException
     */

   public boolean execute(
						  String strMethod,
						  Vector vArgumentsParam)
						  throws GcqsQuerySystemException {
	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

public boolean execute(
						  String strMethod,
						  Vector vArgumentsParam,
						  int browseMode)
						  throws GcqsQuerySystemException
	{
		try
		{
			closeStatements ();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare (browseMode);
			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw (new GcqsQuerySystemException (-1,ex.toString ()));
		}
	} // execute (3 params)
  
		/**
		 *    Obtain the vector of resultset.
		 *    Each element of this vector is a vector of two elements, the first one 
		 *    is the query name and the second one is the query resultset.
		 *    @return the result vector
		 */
	public Vector getResults()	{
	    return vResultSet;
	}


   /**
    * it allows close all PreparedStatement objects defined in the method.
    * @throws SQLException
    */
   public void closeStatements() throws SQLException
   {
		strError=new String();
		boolean bError = false;
		try
	  	{

	  		if(ps0!=null) ps0.close();
	  	}
		catch(SQLException sqlex)
      	{
	  		strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	  		bError = true;
      	}

	  	ps0=null;

	  	String strStmtError = strError;
	  	boolean bConnOk = closeConnections();
	  	strError = strStmtError + strError;
	  	if(bError || !bConnOk) throw (new SQLException(strError));
   } // closeStatements


   /**
    * configures a set of querys receiving its respesctives arguments.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    */
   private void prepare (int browseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size () != 1)
		     throw (new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match"));
		String sQueryToken0 = CENOPE_MET_DEGE_GIS_GET_DATA_TERNA.sQueryToken0;
		if(!openConnections()) throw (new SQLException(strError));	
		sQueryToken0 = 	replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);      
		ps0 = conndbcenope.prepareStatement(sQueryToken0,browseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows (0);
   } // prepare
   
   public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    
		if (aOldPattern.equals("")) {
		  return aInput;
		}
		StringBuffer result= new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		  //grab a part of aInput which does not include aOldPattern
		  result.append( aInput.substring(startIdx, idxOld) );
		  //add aNewPattern to take place of aOldPattern
		  result.append( aNewPattern );
		  //reset the startIdx to just after the current match, to see
		  //if there are any further matches
		  startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}	   
    
	private boolean openConnections()	{
		boolean bOk = true;
		strError    = new String();
		if(!bSetConnection){
			try
			{				
				if (conndbcenope            == null ) conndbcenope            = refPool.getConnection("dbcenope"  ,"CENOPE_MET_DEGE_GIS_GET_DATA_TERNA");			    
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";	
				bOk = false;
			}		
		}	
		return(bOk);
	}


	private boolean closeConnections(){
		boolean bOk = true;
		strError=new String();
		if(!bSetConnection){
			try
			{  
				if (conndbcenope             != null) refPool.freeConnection("dbcenope"  ,"CENOPE_MET_DEGE_GIS_GET_DATA_TERNA",conndbcenope  );
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";	
				bOk = false;
			}			
			conndbcenope             = null;
		}
		return(bOk);
	}
   /**
    * execute the internal queries and stores the result
    * in the local vector for each of them.
    * @throws GcqsQuerySystemException
    * @return true if the queries were executed without error
    */
  private boolean executeQuerys () throws GcqsQuerySystemException
   {
		try
		{
			Vector vResultSetAux = new Vector (1);
			Vector vQueryArgument = (Vector)vArguments.get (0);
			if (vQueryArgument.size () != 1)
			    throw (new GcqsQuerySystemException (1, "Invalid number of arguments"));
			ps0 . setLong (1,new Double ((String)vQueryArgument.get (0)).longValue ());

			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENOPE_QRY_DEGE_GIS_GET_DATA_TERNA");
			vResultSetQuery.add (1, ps0.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			throw (new GcqsQuerySystemException (-1, sqlex.toString ()));
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (new GcqsQuerySystemException (-2,ex.toString ()));
		}
  } // executeQuerys

}
