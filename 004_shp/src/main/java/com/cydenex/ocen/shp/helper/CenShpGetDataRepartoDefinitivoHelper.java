/*
 * Builds the definitive tanker distribution data for a regularization date range. One named query
 * runs through GcqsQuerySystem, and its rows are folded into the caller's list as one Hashtable
 * per run of consecutive rows that share gas day, order number, holder and delivery note. Each
 * group carries summed PCS and weight, an average PCS and a REPARTO list with one
 * subject/quantity/destination entry per row. Query failures and any other exception surface as
 * BusinessRuleException, and the finally block closes the result set and the query statements.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.util.CenShpShared;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGetDataRepartoDefinitivoHelper {

	private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String ERROR_QUERY_SYSTEM = "ErrorQuerySystem"; 
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	private static final String _DATE_FORMAT_HOUR = "HH:mm:ss";

	/**
	 * lstDatos is appended to, never cleared. The first row can never merge into entries the
	 * caller already had, because the previous-key strings start empty while a formatted gas day
	 * is never empty.
	 */
	public static void createFicheroCargaCisDef(Date dateBegin, Date dateEnd,Connection conn, ResourceBundle errorBundle, 
												List lstDatos) throws BusinessRuleException, SQLException{

		// constantes
		String strMethodName = "CENSHP_GC_GET_REPARTO_CISTERNAS_GLOBAL_METHOD";
		// These hold the key of the previous row. Grouping only merges adjacent rows, so the order
		// of the query's rows decides which rows end up together.
		String strFecAnt = "";
		String strPedAnt = "";
		String strTitAnt = "";
		String strAlbAnt = "";
		String strFecSal = "";
		String strTitular = "";
		String sDateFormatDiaGas = "";
		
		long lContador = 0;
		
		// variables
		List results = new Vector();
		List lstReparto = null;
		
		Vector arguments = new Vector(1);				
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		Log log = Log.getInstance();
		Properties propiedades = null;
		Hashtable htDatos = null;
		Hashtable htReparto = null;
		SimpleDateFormat formatterFec = new SimpleDateFormat ( _DATE_FORMAT_DATE );
		SimpleDateFormat formatterHor = new SimpleDateFormat ( _DATE_FORMAT_HOUR );
		Calendar cal = null;
		try {
			propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
			String strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			String strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
			
			log.trace ("<--------------BEGIN execQueryMedida()-------------->");
			
			String strCTETIPOCLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
			
			Vector argV1 = new Vector(1);
			//Argumento 1 : Tipo cliente codigo DGD
			argV1.add(strCTETIPOCLIENTE);	
			//Argumento 2: Fecha regularización definitivo - inicio
			argV1.add((new SimpleDateFormat("yyyy-MM-dd")).format(dateBegin));	
			//Argumento 3: Fecha regularización definitivo - fin
			argV1.add((new SimpleDateFormat("yyyy-MM-dd")).format(dateEnd));
			//Argumento 4: Indicador regularizado
			argV1.add(new String("1"));
			//Argumento 5: Estado Pendiente de validar
			argV1.add(CenShpShared.getEstadoPteValidar());
			//Argumento 6: Estado cancelado 
			argV1.add(new String("1"));
			//Argumento 7: Albarán de regularización
			argV1.add(CenShpShared.getCisRegularización());
			// Se añade a la lista de todos los argumentos
			arguments.add(argV1);
			
			// The seven values in argV1 go to the named query as a single argument set; the
			// connection must be set before execute().
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			
            results = querySystem.getResults();
            // The first result entry holds the ResultSet at position 1.
            Vector aux = (Vector) results.get(0);
            rs = (ResultSet) aux.get(1);
			while (rs.next()){
	            cal = Calendar.getInstance();
	            cal.setTime(rs.getTimestamp("FECHA_SALIDA"));
	            Log.getInstance().info("2. Fecha de salida:" + rs.getTimestamp("FECHA_SALIDA"));
				// The gas day from calcularDiaGas is formatted with the full date-time pattern, so
				// the grouping key compares that whole text.
				java.util.Date daDiaGas = CenShpGcFicherosHelper.calcularDiaGas(rs.getTimestamp("FECHA_SALIDA"));
				strFecSal =  formatterFec.format(daDiaGas);			
				sDateFormatDiaGas = strFecSal;
	            Log.getInstance().info("1. Fecha dia de GAS:" + sDateFormatDiaGas);
				
				// A null TITULAR leaves strTitular holding the previous row's holder, so such a
				// row can still merge with the preceding group.
				if(rs.getString("TITULAR")!=null) {
					strTitular = rs.getString("TITULAR");
				}
				
				// Si coincide con el anterior agrupamos 
				if(strFecSal.equals(strFecAnt) && 
				   rs.getString("N_PEDIDO").equals(strPedAnt) && 
				   strTitular.equals(strTitAnt) && 
				   rs.getString("N_ALBARAN").equals(strAlbAnt)){
					
					// lContador counts the rows of the current group and is the divisor for the
					// average PCS.
					lContador++;
					// The last list element is this same htDatos. It is removed here and added
					// back after the branch, so the list keeps one entry per group.
					lstDatos.remove(lstDatos.size()-1);

					//Obtengo los datos de la hashtable y la actualizo
					BigDecimal pcsH = (BigDecimal) htDatos.get("PCS");
					BigDecimal pcs = rs.getBigDecimal("PCS");
					BigDecimal total = pcsH.add(pcs);
					htDatos.put("PCS",total );
					// Example: rows with PCS 11.5 and 12.5 give PCS 24.0 and PCS_MED "12.0".
					// DECIMAL128 stops non-terminating quotients from throwing. PCS_MED is a
					// String after a merge but a BigDecimal in a single-row group.
					htDatos.put("PCS_MED", String.valueOf(total.divide(BigDecimal.valueOf(lContador), MathContext.DECIMAL128)));
					
					//Obtengo el peso y lo actualizo
					Double dblPeso = (Double) htDatos.get("PESO");
					// PESO was autoboxed to a Double at group start and is summed across the
					// group.
					dblPeso = dblPeso + Double.valueOf(rs.getDouble("PESO"));
					htDatos.put("PESO", dblPeso);
                    
					//Actualizamos el reparto 
                    lstReparto = (ArrayList) htDatos.get("REPARTO");
                    
                    htReparto=new Hashtable();
					htReparto.put("SUJETO", rs.getString("SUJETO"));
					// CANTIDAD is rounded to a whole number and stored as text; for example,
					// 1234.6 becomes "1235".
					htReparto.put("CANTIDAD", String.valueOf(Math.round(rs.getDouble("CANTIDAD"))));
					htReparto.put("DESTINO", rs.getString("DESTINO"));
					
                    lstReparto.add(htReparto);
					htDatos.put("REPARTO", lstReparto);
				
				}else{
					
					// A new group restarts the row count at one and gets its own Hashtable and
					// REPARTO list, so earlier groups are not changed.
					lContador = 1L;
					htDatos = new Hashtable();
	            	cal = Calendar.getInstance();
		            cal.setTime(rs.getTimestamp("FECHA_SALIDA"));
		            Log.getInstance().info("2. Fecha de salida:" + rs.getTimestamp("FECHA_SALIDA"));
		            daDiaGas = CenShpGcFicherosHelper.calcularDiaGas(rs.getTimestamp("FECHA_SALIDA"));
		            sDateFormatDiaGas = formatterFec.format(daDiaGas);
		            Log.getInstance().info("2. Fecha dia de GAS:" + sDateFormatDiaGas);
		            htDatos.put("FECHA_SALIDA", sDateFormatDiaGas);  
					htDatos.put("PEDIDO", rs.getString("N_PEDIDO"));
					htDatos.put("TITULAR", strTitular);
					htDatos.put("PCS", rs.getBigDecimal("PCS"));
					htDatos.put("PCS_MED", rs.getBigDecimal("PCS"));
					htDatos.put("ALBARAN", rs.getString("N_ALBARAN"));
					// HORA keeps the departure time of the group's first row only.
					htDatos.put("HORA", formatterHor.format(rs.getTime("FECHA_SALIDA")));
					htDatos.put("PESO", rs.getDouble("PESO"));
					
                    htReparto=new Hashtable();
					htReparto.put("SUJETO", rs.getString("SUJETO"));
					htReparto.put("CANTIDAD", String.valueOf(Math.round(rs.getDouble("CANTIDAD"))));
					htReparto.put("DESTINO", rs.getString("DESTINO"));

					lstReparto = new ArrayList();
					lstReparto.add(htReparto);
					htDatos.put("REPARTO", lstReparto);
				}	

				// This runs in both branches, and then the key moves on to this row. As with
				// strTitular, the holder key changes only when TITULAR is not null.
				lstDatos.add(htDatos);
				strFecAnt = sDateFormatDiaGas;
				strPedAnt = rs.getString("N_PEDIDO");
				if(rs.getString("TITULAR")!=null) {
					strTitAnt = rs.getString("TITULAR");
				}
				strAlbAnt = rs.getString("N_ALBARAN");
			  }            
		}
		catch(GcqsQuerySystemException e){
			log.error(e.toString());
			e.printStackTrace();
			// Both handlers build the message from errorBundle plus the query method name; the
			// generic handler appends "*" so the two cases can be told apart.
			throw new BusinessRuleException(errorBundle.getString(ERROR_QUERY_SYSTEM) + 
											" " + strMethodName, CenShpShared.ERROR_CODE );
		}catch(Exception e){
			log.error(e.toString());
			log.error(e.getStackTrace().toString());
			log.error(e.getLocalizedMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString(ERROR_QUERY_SYSTEM) + 
											" " + strMethodName + "*", 
											CenShpShared.ERROR_CODE );
		}finally{
			// Runs on success and on failure, closing the result set before the query statements.
			if (rs!=null){
				rs.close();
				rs=null;
			}
			if (querySystem!=null){
				querySystem.closeStatements();
				querySystem = null;	
			}
		}            	
		log.trace ("<----------------END execQueryPosicion()---------------->");
	}
}
