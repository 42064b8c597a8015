package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**<h3>Helper class. Interacts with interface tables</h3>
 * <p>
 * Helper class. Invokes stored procedures
 * and functions from interface tables
 * invoked in the distinct methods.
 * </p>
 */
public class CenOpeInspectionInterfaceHelper  {

	private static final String PATH_ROOT_NODE = "ocen.operacion.general";
	private static final String DBPROFILENAME_NODE = "dbProfileName";
	/**
	 * This is only an initial capacity, and the vectors grow beyond it. Each result row built
	 * below holds exactly seven entries.
	 */
	private static final int _TAM_INICIAL = 7;
	/**
	* 
	* <p><b>Description:</b> Gets inspections of each field ingeniero 
	*			            associated to the ingeniero group loged.
	*			            Internally call OILPAC CENOPE_MET_GET_INGES_BY_TYPE_INSPECTION
	*			           
	* <p/>
	* @param lIdGrupo  Group of loged user	           
	* @param lInspectionType Inspection types of the inspections to show
	* @return Arraylist of vector with the properties of inspections of each field ingeniero associated to the ingeniero group loged 
	* @throws InvalidRequest,GcqsQuerySystemException,SQLException
	*/	
	public static ArrayList getIngesByTypeInspection(Long lIdGrupo,List lInspectionType, Request rq) throws InvalidRequest,GcqsQuerySystemException,SQLException
	{		
		/*
		 * PARAMETERS AND DECLARATIONS
		 * ---------------------------------------------------------------------------------------------- 
		 */
		
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector(_TAM_INICIAL);
		Vector vecArgs = new Vector(_TAM_INICIAL);
		Vector vecArgsList = new Vector(_TAM_INICIAL);
		List vecAux = new Vector(_TAM_INICIAL);
		ArrayList alResult = new ArrayList();
	  List vResult = null;	
	  String[] strInspectionType =  new String[lInspectionType.size()];
	  

		String sMethodName = null;
		 
		try {
			// get Pool instance and connection
			sDB = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, DBPROFILENAME_NODE);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpeInspectionInterfaceHelper");
			
			
			sMethodName = "CENOPE_MET_GET_INGES_BY_TYPE_INSPECTION";
			
			// set parameters
			for (int i=0;i<lInspectionType.size();i++)	{
				strInspectionType = new String[1];
				strInspectionType[0] = (String)lInspectionType.get(i);
				vecArgs = new Vector(_TAM_INICIAL);
				vecArgsList = new Vector(_TAM_INICIAL);
				// String.valueOf turns a null group id into the text "null" instead of failing.
				vecArgs.addElement(String.valueOf(lIdGrupo));
				vecArgs.addElement(strInspectionType);
				vecArgsList.addElement(vecArgs);			
				
				 if (querySystem != null) querySystem.closeStatements();
				 querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
						rq.getUser().getId(), rq.getUser().getName(),
						rq.getProfile().getId(), rq.getLanguage().getLanguageCode(),
						rq.getCountry().getCountryCode());
					querySystem.setConnection(conn);
					querySystem.execute();
				 vecResults = querySystem.getResults();
				 
				 // Only the first entry of the results is read, and its element at index 1 must be
				 // the ResultSet.
				 if (!vecResults.isEmpty())	{
						vecAux = (Vector)vecResults.get(0);
				 rset = (ResultSet)vecAux.get(1);
				 
				 while (rset.next())	{
					 
					 //guardar resultados en el vector
					 vResult = new Vector(_TAM_INICIAL);					 
					 Log.getInstance().info( ">" + rset.getString("COD_INGE"));
					 Log.getInstance().info( ">" + rset.getString("DESCRIPCION"));
					 Log.getInstance().info( ">" + rset.getString("TIPO_INSPECCION"));
					 Log.getInstance().info( ">" + rset.getString("ESTADO"));
					 Log.getInstance().info( ">" + rset.getString("DESCARGO"));
					 Log.getInstance().info( ">" + rset.getDate("FEC_INI"));
					 Log.getInstance().info( ">" + rset.getDate("FEC_FIN"));
					 
					 
					 // Row layout by position is 0 COD_INGE, 1 DESCRIPCION, 2 TIPO_INSPECCION, 3
					 // ESTADO, 4 FEC_INI, 5 FEC_FIN, 6 DESCARGO. Callers read by position, so the
					 // order of these adds matters, not the order of the log lines above.
					 vResult.add(rset.getString("COD_INGE"));
					 vResult.add(rset.getString("DESCRIPCION"));
					 vResult.add(rset.getString("TIPO_INSPECCION"));
					 vResult.add(rset.getString("ESTADO"));
					 vResult.add(rset.getDate("FEC_INI"));
					 vResult.add(rset.getDate("FEC_FIN"));
					 // A null DESCARGO becomes an empty string, so index 6 is never null; the
					 // other entries may be.
					 if (rset.getString("DESCARGO")!=null)
					 {
						 vResult.add(rset.getString("DESCARGO"));	 
					 }
					 else
					 {
						 vResult.add("");
					 }
					 
					 //meter vector en el arraylist
					 alResult.add(vResult);
					 
				 }
			 }				 
			}
		
		}
		finally {		
			// Statements are closed before the result set, and the connection goes back to the
			// pool last under the same profile and tag it was taken with.
			if (querySystem!=null)
				querySystem.closeStatements();		
			if (rset != null)
				rset.close();
			if (conn != null)
				dbPool.freeConnection(sDB, "CenOpeInspectionInterfaceHelper", conn);	
		}
		return alResult;
	}
	
	/**
	 * <p><b>Description:</b> Gets ingeniero dege inspections of each field ingeniero and asociated dege to the ingeniero group loged.
	 * 						  Internally call OILPAC CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION
	 * <p/>
	 * @param lIdGrupo  Group of loged user	           
	 * @param lInspectionType Inspection types of the inspections to show
	 * @param tsFecIni Initial Date for the inspections to show
	 * @param tsFecFin Final Date for the inspections to show
	 * @return Arraylist of vector with the properties of inspections of each field associated to the ingeniero group loged
	 * @throws InvalidRequest,GcqsQuerySystemException,SQLException
	 */
public static ArrayList getIngesDegesByTypeInspectionDate(List lIdGrupo,List lInspectionType, Timestamp tsFecIni,Timestamp tsFecFin, Request rq) throws InvalidRequest,GcqsQuerySystemException,SQLException
	{
		
		/*
		 * PARAMETERS AND DECLARATIONS
		 * ---------------------------------------------------------------------------------------------- 
		 */
		
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector(_TAM_INICIAL);
		Vector vecArgs = new Vector(_TAM_INICIAL);
		Vector vecArgsList = new Vector(_TAM_INICIAL);
		List vecAux = new Vector(_TAM_INICIAL);
		ArrayList alResult = new ArrayList();
	    List vResult = null;	
	    String[] strIdGrupo =  new String[lIdGrupo.size()];	
	    String[] strInspectionType =  new String[lInspectionType.size()];
	  

		String sMethodName = null;
		
		// These conversions run before the try. A non-String type or non-Long group id therefore
		// throws ClassCastException to the caller, and a null group id throws
		// NullPointerException, neither of which is caught below.
		for (int i=0;i<lInspectionType.size();i++)	{
			strInspectionType[i] = (String)lInspectionType.get(i);
		}
		
		for (int j=0;j<lIdGrupo.size();j++)	{
			strIdGrupo[j] = ((Long)lIdGrupo.get(j)).toString();
		}
		 
		try {
			// get Pool instance and connection
			sDB = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, DBPROFILENAME_NODE);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpeInspectionInterfaceHelper");
			
			
			sMethodName = "CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION";
			
							
				//Parameters
			
				vecArgs.addElement(strIdGrupo);			
				vecArgs.addElement(strInspectionType);
				// Bounds are passed as Timestamp.toString text in yyyy-mm-dd hh:mm:ss.fffffffff
				// form. A null bound throws inside the try and is passed on to the caller.
				vecArgs.addElement(tsFecIni.toString());
				vecArgs.addElement(tsFecFin.toString());
				vecArgsList.addElement(vecArgs);			
				
				 querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
						rq.getUser().getId(), rq.getUser().getName(),
						rq.getProfile().getId(), rq.getLanguage().getLanguageCode(),
						rq.getCountry().getCountryCode());
					querySystem.setConnection(conn);
					querySystem.execute();
				 vecResults = querySystem.getResults();
				 
				 if (!vecResults.isEmpty())	{
						vecAux = (Vector)vecResults.get(0);
				 rset = (ResultSet)vecAux.get(1);
				 while (rset.next())	{
					 //guardar resultados en el vector
					 vResult = new Vector(_TAM_INICIAL);
						 
					 // Positions 2 to 5 hold the same kinds of columns as in
					 // getIngesByTypeInspection. Index 6 is TIPO here and is not defaulted, so it
					 // may be null.
					 vResult.add(rset.getString("CODIGO"));
					 vResult.add(rset.getString("NODO"));
					 vResult.add(rset.getString("TIPO_INSPECCION"));
					 vResult.add(rset.getString("DES_ESTADO"));
					 vResult.add(rset.getDate("FEC_INI"));
					 vResult.add(rset.getDate("FEC_FIN"));
					 vResult.add(rset.getString("TIPO"));
					 
					 //meter vector en el arraylist
					 alResult.add(vResult);
				 }
			 }				 
			
		
		}
		finally {		
			if (querySystem!=null)
				querySystem.closeStatements();		
			if (rset != null)
				rset.close();
			if (conn != null)
				dbPool.freeConnection(sDB, "CenOpeInspectionInterfaceHelper", conn);	
		}
		return alResult;
	}
	

}
