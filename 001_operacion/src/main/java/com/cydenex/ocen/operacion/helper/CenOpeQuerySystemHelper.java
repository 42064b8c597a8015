/*
 * Runs named query-system requests and dynamic view lookups over a JDBC connection and returns
 * their rows as plain Java collections. The main callQuerySystem turns the per-query argument
 * arrays into vectors through buildInputParameters. It then executes the request with the user,
 * profile, language and country, and copies every row of every result set into an Object array.
 * The other callQuerySystem overloads only pull these session values, bundle and connection from
 * an ExecuteObject or a request header and delegate. verifyHashDescriptionDinamicView builds a
 * SELECT over a view and maps each record's code to its description. Every failure is reported as
 * a CenBusinessRuleException with code -100 and the bundle text for ERROR_CALLING_QS.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeQuerySystemHelper {

	/**
	 * Bundle key used for the message and description of every error this class raises.
	 */
	private static final String ERROR_CALLING_QS="ErrorWhileOperatingQuerySystem";
	
	/**
	 * Ejecuta el query system indicado y devuelve, por cada resultado, la lista de filas
	 * (cada fila como un array de objetos).
	 * 
	 * @return	List
	 * @throws 	CenBusinessRuleException
	 */
	public static List callQuerySystem(Object[][] obQueryValue,String strMethodName,
									String strUserName,
									String strLanguage,
									String strCountry,
									long loUserId,
									long loProfileId,
									ResourceBundle resourceBundle,
									Connection conn	)
		throws CenBusinessRuleException{
		
		Vector vecResults=null;
		Vector vecArgumentsValues=null;
		List vecMatriz=null;
		GcqsQuerySystem querySystem=null;
		int nColumn=0;
		Vector vecAux = null;
		ResultSet rs=null;
		List vecRowData = null;
		ResultSetMetaData rsmd = null;
		Object[] objRow=null;
		//1.-Create values vector
		
			try {
					// Argument vectors are built in the same order as obQueryValue, so query i
					// receives the arguments at index i.
					vecArgumentsValues= buildInputParameters(obQueryValue);
	
					//2.-Create query system object.
					querySystem= new GcqsQuerySystem(strMethodName,vecArgumentsValues,loUserId,
									strUserName,loProfileId,strLanguage,strCountry);
	
					
					//3.-Execute Query System.
					querySystem.setConnection(conn);
					// The connection must be set before execute. The query system runs on the
					// caller's connection and does not open one of its own.
					querySystem.execute();

					//4.-Retrieve Resultset
					vecResults=querySystem.getResults();
			
					// The result is a list with one entry per query result. Each entry is a list
					// of rows, and each row is an Object array in column order.
					int intResultsSize= vecResults.size();
					vecMatriz = new ArrayList(intResultsSize);
	
					for(int i=0;i<intResultsSize;i++) {
	
						vecAux=(Vector)vecResults.elementAt(i);
						// Each result entry is itself a Vector whose element at index 1 holds the
						// ResultSet.
						rs=(ResultSet)vecAux.elementAt(1);
						vecRowData = new ArrayList();
	
						rsmd = rs.getMetaData();
						nColumn = rsmd.getColumnCount();
	
						objRow= new Object[nColumn];
	
						while(rs.next()) {
							// A fresh array is needed for every row because the list keeps
							// references. Reusing one array would make every stored row show the
							// last row's values.
							objRow = new Object[nColumn];
								// java.sql.Date values are re-read with getTimestamp so the stored
								// value keeps the time of day as well as the date.
								for(int j = 1 ; j <= nColumn;j++) {
								//Obtenemos los valores en un vector de objetos
								if (rs.getObject(j) instanceof Date)
									objRow[j-1]=rs.getTimestamp(j);
								else
									objRow[j-1]=rs.getObject(j);
							}
							vecRowData.add(objRow);
						}
						
						// Each result set is closed as soon as its rows are copied. The finally
						// block then closes the statements.
						rs.close();
						vecMatriz.add(vecRowData);
					}
					
				}catch (SQLException e) {
						// SQL errors and query-system errors give the same business exception, so
						// callers cannot tell them apart by code.
						e.printStackTrace();
						throw new CenBusinessRuleException(-100, resourceBundle.getString(ERROR_CALLING_QS), resourceBundle.getString(ERROR_CALLING_QS));
							
				} catch (GcqsQuerySystemException e) {		
						e.printStackTrace();
						throw new CenBusinessRuleException(-100, resourceBundle.getString(ERROR_CALLING_QS), resourceBundle.getString(ERROR_CALLING_QS));
				}finally{
						try {
							// rs here refers only to the last result set read, since earlier ones
							// were closed inside the loop.
							if(querySystem != null)
									{
									querySystem.closeStatements();
									if(rs != null)
											rs.close();
									}

						} catch (SQLException e) {
							// An error while closing is reported as the same -100 business
							// exception.
							throw new CenBusinessRuleException(-100, resourceBundle.getString(ERROR_CALLING_QS), resourceBundle.getString(ERROR_CALLING_QS));
						}
				}
			
		return vecMatriz;
		
	}
	
	/**
	 * Ejecuta el query system con los datos de sesión del ExecuteObject y la conexión indicada.
	 * 
	 * @return	List
	 * @throws 	CenBusinessRuleException
	 */
		public static List callQuerySystem(Object[][] obQueryValue,String strMethodName,
													ExecuteObject object,
													Connection conn ) 
														throws CenBusinessRuleException{
													
			// Takes user, profile, language, country and bundle from the ExecuteObject's session
			// but runs on the connection given by the caller.
			return (callQuerySystem(obQueryValue,strMethodName,
			object.getSession().getUser().getName(),
			object.getSession().getLanguage().getLanguageCode(),
			object.getSession().getCountry().getCountryCode(),
			object.getSession().getUser().getId(),
			object.getSession().getProfile().getId(),
			object.getBundle(),
			conn));
		}
	
	/**
	 * Ejecuta el query system con los datos de sesión y la conexión del ExecuteObject.
	 * 
	 * @return	List
	 * @throws 	CenBusinessRuleException
	 */
		public static List callQuerySystem(Object[][] obQueryValue,String strMethodName,
													ExecuteObject object) 
														throws CenBusinessRuleException{
													
			// Same as the previous overload, but also uses the ExecuteObject's own connection.
			return (callQuerySystem(obQueryValue,strMethodName,
			object.getSession().getUser().getName(),
			object.getSession().getLanguage().getLanguageCode(),
			object.getSession().getCountry().getCountryCode(),
			object.getSession().getUser().getId(),
			object.getSession().getProfile().getId(),
			object.getBundle(),
			object.getConnection()));
		}
		
	/**
	 * Ejecuta el query system con los datos de la cabecera de la petición.
	 * 
	 * @return	List
	 * @throws 	CenBusinessRuleException
	 */
	public static List callQuerySystem(Object[][] obQueryValue,String strMethodName,
														CenOpeRqHeaderData cenOpeRqData) 
														throws CenBusinessRuleException{
		
		// Takes every value, including the connection and the error bundle, from the operation
		// request header.
		return (callQuerySystem(obQueryValue,strMethodName,
									cenOpeRqData.getUser().getName(),
									cenOpeRqData.getLanguage().getLanguageCode(),
									cenOpeRqData.getCountry().getCountryCode(),
									cenOpeRqData.getUser().getId(),
									cenOpeRqData.getProfile().getId(),
									cenOpeRqData.getErrBundle(),
									cenOpeRqData.getConn()
											));
	}
	
	/**
	 * Ejecuta el query system con los datos de la cabecera de la petición.
	 * 
	 * @return	List
	 * @throws 	CenBusinessRuleException
	 */
	public static List callQuerySystem(Object[][] obQueryValue,String strMethodName,
														CenRqHeaderData cenOpeRqData) 
														throws CenBusinessRuleException{
		
		// Same delegation as above for the generic request header type.
		return (callQuerySystem(obQueryValue,strMethodName,
									cenOpeRqData.getUser().getName(),
									cenOpeRqData.getLanguage().getLanguageCode(),
									cenOpeRqData.getCountry().getCountryCode(),
									cenOpeRqData.getUser().getId(),
									cenOpeRqData.getProfile().getId(),
									cenOpeRqData.getErrBundle(),
									cenOpeRqData.getConn()
											));
	}
	
	/**
	 * Construye un vector de argumentos por cada query; los valores que no son String[]
	 * se añaden como texto.
	 * 
	 * @return	Vector
	 */
	private static Vector buildInputParameters(Object[][] obQueryValue) {
		String[] obj=null;
		// One inner Vector is produced per query. For example, {{"A", new String[]{"x","y"}},
		// null} gives [["A", {"x","y"}], []].
		int inNumberOfQuerys=obQueryValue.length;
		Vector vecArgumentsValues=new Vector();
		
		for(int i=0;i<inNumberOfQuerys;i++)
		{
			int  nElementsQuery=1;
			Vector vecArgumentsForQuery=null;
			// A null query entry still gets an empty argument vector, so positions stay aligned
			// with the queries.
			if (obQueryValue[i] == null)
				vecArgumentsForQuery= new Vector(nElementsQuery);
			else {
				nElementsQuery=obQueryValue[i].length;
				vecArgumentsForQuery= new Vector(nElementsQuery);
				for(int j=0;j<nElementsQuery;j++)
					{
					try {
						// String arrays are added unchanged. A null element also passes the cast
						// and is added as null.
						obj = (String[]) obQueryValue[i][j];
						vecArgumentsForQuery.addElement(obj);
					} catch (java.lang.ClassCastException e)
					{
					// Any element that is not a String array is added as its toString text, so
					// numbers and dates travel as strings.
					vecArgumentsForQuery.addElement(obQueryValue[i][j].toString());
					}
				  }
			}
			vecArgumentsValues.addElement(vecArgumentsForQuery);
		}
		return vecArgumentsValues;
	}
	
	public static Hashtable<String, String> verifyHashDescriptionDinamicView(String strNameView, 
														String strSelectedFields, 
														String strWhereField, 
														String strValue, 
														Connection conn, 
														ResourceBundle bundle
														) 
			throws CenBusinessRuleException
	{
			ArrayList listReg = null;
			String strSelect = null;
			String strCode = null;
			String strDescripcion = null;
			Hashtable<String, String> result = new Hashtable<String, String>();
			String sValor = null;
			
			// Si strValue = 'null', sacamos todo 
			if (strValue == null || strValue.equals("")|| strWhereField == null || strWhereField.equals("")){
				// Without a usable filter field or value, every row of the view is read.
				strSelect = "SELECT " + strSelectedFields + " FROM " + strNameView;
			}else{
				// Se duplican las comillas simples para que el valor no pueda cerrar el literal
				strSelect = "SELECT " + strSelectedFields + " FROM " + strNameView + " WHERE " + strWhereField +  " = " + "'" +strValue.replace("'", "''") + "' ";
			}
			
			try {
				listReg = new ArrayList();
				// The statement is run as a one-off dynamic query, and each returned item is a
				// RegOutBD record.
				listReg = DynamicQueryObject.executeTempSentence(conn, strSelect, false);
				
				// Convertimos a hashtable 
				for (int i=0, nSize=listReg.size();i<nSize;i++){
					RegOutBD reg= (RegOutBD)listReg.get(i);
					// The code and the description come from two successive getString calls on the
					// same record. A null description is stored as an empty string.
					strCode =reg.getString();
					// Si exite lo sacamos
					if ((sValor=reg.getString()) == null)
						strDescripcion="";
					else
						strDescripcion =sValor;
					// Hashtable does not accept null values, which is why the description is
					// defaulted. A code that appears more than once keeps the last description
					// read.
					result.put(strCode, strDescripcion);
				}
			} catch (SQLException e) {
				// Each of the four failures, including the no-data exception, becomes the same
				// -100 business exception built from the given bundle.
				throw new CenBusinessRuleException(-100,bundle.getString(ERROR_CALLING_QS), bundle.getString(ERROR_CALLING_QS));
			} catch (CenDynamicQueryTooManyRowsException e) {
				throw new CenBusinessRuleException(-100,bundle.getString(ERROR_CALLING_QS), bundle.getString(ERROR_CALLING_QS));
			} catch (CenDynamicQueryTimeOutException e) {
				throw new CenBusinessRuleException(-100,bundle.getString(ERROR_CALLING_QS), bundle.getString(ERROR_CALLING_QS));
			} catch (CenDynamicQueryNoDataFoundException e) {
				throw new CenBusinessRuleException(-100,bundle.getString(ERROR_CALLING_QS), bundle.getString(ERROR_CALLING_QS));
			}
			return result;
	}
	
}
