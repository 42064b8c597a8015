/*
 * Loads cisterna records from an external interface into the cisternas table, walking one flat
 * list of fields record by record. start() or start(long, ...) read the user and locale from a
 * properties file into static fields. calcCisternas or calcCisterns then open a pooled connection
 * with auto-commit off, call loadCtes and launch the interface. A column-indexed switch turns each
 * 17-field record into a CenshpGcCisternas row, which is inserted and handed to
 * CenShpGcCisternasHelper.reparto. Rows are committed per source file, and a whole file is rolled
 * back when any of its exit dates is on or before the closed-period or validated-report date.
 * Afterwards the earliest valid exit date may move the balance and report dates, and a per-file
 * list of bad lines is built: calcCisternas mails it with newline separators, calcCisterns returns
 * it with '#' separators.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Every field in this class is static, so the constants, locale, user and timestamp loaded by one
 * run are shared with any other run or instance in the same JVM; the row counters and report lists
 * are locals of the calc methods.
 */
public class CenShpGcCisternasBatch {

	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}

	/**
	 * This method calls to cisterns' interface and populates the table cisternas.
	 * 
	 */
	public void start()
	{
		// Entry point used by main. It refreshes the shared log and the creation/update timestamp,
		// loads userId, language and country from the properties file into the static fields, and
		// runs calcCisternas with them. Any exception is logged and swallowed rather than
		// propagated, and the log is dumped on every exit path.
		try
		{
			logInstance = Log.getInstance();
			// Set once per run, so every row inserted by this run carries the same creation and
			// update stamp.
			cteFECHAHORACTEXTENDED = new Date(new java.util.Date().getTime());
			logInstance.trace( "Dentro del Star");
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
			// Long.valueOf throws NumberFormatException when the property is missing or not a
			// number, and that lands in the catch below before any database work starts.
			userId= (Long.valueOf(propiedades.getProperty(_CTE_USER_ID))).longValue();
			language = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			country = propiedades.getProperty(_CTE_COUNTRY_CODE);

			this.calcCisternas(userId, language, country);
		}
		catch( Exception e )
		{
			logInstance.error("CenShpGcCisternasBatch: " + e.getMessage() );
			return;
		}
		finally
		{
			logInstance.dump();
		}
	}

	/**
	 * This method calls to cisterns' interface and populates the table cisternas.
	 * 
	 */
	public String start( long loUserId, String strLanguage, String strCountry ) throws Exception 
	{
	  String strRows ="";
			
	  // This overload does not reset logInstance or cteFECHAHORACTEXTENDED, so rows keep the stamp
	  // from class load or from the last start() call. The user id of the run is the loUserId
	  // argument. It runs calcCisterns, returns that method's '#'-separated report, and logs,
	  // prints and rethrows any exception.
	  try
		{
				logInstance.trace( "Dentro del Star (2)");
				Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
				userId= (Long.valueOf(propiedades.getProperty(_CTE_USER_ID))).longValue();
				language = propiedades.getProperty(_CTE_LANGUAGE_CODE);
				country = propiedades.getProperty(_CTE_COUNTRY_CODE);

			  // se usan el idioma y el pais del fichero de propiedades
			  strRows = this.calcCisterns(loUserId, language, country);
		}
		catch( Exception e )
	    {   logInstance.error("CenShpGcCisternasBatch(2): " + e.getMessage() );
			e.printStackTrace();
		   throw e;
		}

		finally
		{    logInstance.dump();             
		}

		return strRows;
	}

	/**
	 * Runs one full load and mails the outcome. It parses the interface output, inserts rows in
	 * one transaction per source file, may update the balance dates, then builds a
	 * newline-separated report that is both mailed to the configured addresses and returned. If
	 * anything escapes the per-record handling, the exception is rethrown after a rollback and no
	 * report or mail is produced.
	 */
	private String calcCisternas(long loUserId, String strLanguage, String strCountry)
			throws Exception {
					Pool dbPool = null;
					Connection conn = null;

					int nRowsOK = 0; // número de cisternas insertadas en la bbdd
					// Raised once per record skipped for a bad field and once per SQLException on
					// insert or reparto, so both kinds of failure are mixed in this count.
					int nRowsERROR = 0; // número de cisternas que no se han podido insertar en la bbdd
					String strRows ="";

					String strDecimal ="";
					// Position of the current record inside its source file, used only for the
					// error reports. It restarts at 1 when the file name differs from
					// strNomfileant and otherwise grows by 1.
					long lonLinea = 0;

					// Holds one [file name, line] pair. A fresh Vector replaces it after each pair
					// is added to vVectorResult, so no two report entries share the same list.
					Vector vCamposErroneos = new Vector();
					String strNomfileant="";
					String strNomfile ="";

					boolean boPrimeraVez = true;
					Vector vVectorResult = new Vector();

					String strFicheroError = "";
					String strLineaError = "";
					int k=0;

					  String szPlanta = "";
					  String szContrato = "";
					  String szCliente = "";
					  String szFechaSalida = "";

					// Rows inserted for the file now being read. They are subtracted from nRowsOK
					// when that file is rolled back, and the counter is reset after each file's
					// commit or rollback.
					int nFicheroRowsOK = 0;
					boolean bValido = true;
					// Set at a record whose next record belongs to another file (or at the last
					// record), and cleared again once that file's commit or rollback has been
					// done.
					boolean bNuevo = true;
					// Cleared by any exit date at or before the closed-period or validated date in
					// the current file. It decides between commit and rollback at the file's last
					// record and is set back to true afterwards.
					boolean bFicheroValido = true;

					// Counts files rolled back for their exit dates, not rows; it also decides
					// whether the date section of the report is built.
					int nRowsFechaERROR = 0;
					Vector vVectorResultFechas = new Vector();
					String strFicheroErrorFechas = "";
					String strLineaErrorFechas = "";

					// Set when an error branch has already moved lonLinea for this record, so the
					// end-of-record step does not count the same line again. Column 0 clears it at
					// the start of each record.
					boolean bErrorCampo = false;

					Date dFechaSalida = null;

					// dFechaAct ends up as the earliest exit date over valid files, dFechaActTmp
					// as the earliest inside the current file, and dFechaActAddDay as the shifted
					// clock value both are compared against after the loop.
					Date dFechaAct = new Date(System.currentTimeMillis());
					Date dFechaActTmp = new Date(System.currentTimeMillis());
					Date dFechaActAddDay = new Date(System.currentTimeMillis());

					CenShpUtilities shpUtilities = null;

					// Distinct order numbers seen in the run, including the empty string that
					// processPedido returns for non-numeric values. Its size is the 'loaded'
					// figure printed when counting by order number is enabled.
					ArrayList<String> lCisternasCargadas = new ArrayList<String>();
					int nCisternas = 0;

					ResourceBundle errorBundle = null;

					logInstance.trace( "INIT CalcCisternas");
					try {

					  User user = new User();
					  user.setId(loUserId );
					  Language language = new Language();
					  language.setLanguageCode(strLanguage);
					  Country country = new Country();
					  country.setCountryCode(strCountry);
				
					  // Every log message, report label and error text of this run comes from this
					  // bundle, looked up with the language and country passed in.
					  errorBundle = ResourceBundle.getBundle( "com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale( strLanguage, strCountry ) );				

		              dbPool = Pool.getInstance();
		              // The pool key is this class's name, and freeConnection below must be given
		              // the same DB and name. Auto-commit is then turned off, so a file's rows,
		              // and whatever is done on this connection during reparto, stay open until
		              // the explicit commit or rollback.
		              conn = dbPool.getConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName() );			
			          //Disable the auto-commit on the connection	
			          conn.setAutoCommit(false);

			          // carga de constantes
			          loadCtes(conn, errorBundle);
			          
			          // vectores de argumentos
					  CenshpGcCisternas shpCister = null;  
					  ArrayList lstArg = new ArrayList();
					  ArrayList lstArgLabels = new ArrayList(20);
					  ArrayList lstSalida = null;
					  ArrayList lstDatos = null;

					  long lonEnergia= 0L;
					 	CenRqHeaderData rqHeader = new CenRqHeaderData();
						rqHeader.setConn(conn);
						rqHeader.setUser(user);
						rqHeader.setCountry(country);
						rqHeader.setLanguage(language);

					  // The interface is launched with a single empty-string argument and an empty
					  // label list.
					  lstArg.add(new String());
					 					 
					  try
						{
					        // Any failure launching the interface is rethrown as
					        // BusinessRuleException with the 'not file' message, which reaches the
					        // outer catch, rolls back and ends the run.
					        lstSalida = CenBdiInterfaceLaunchHelper.launchInterface(rqHeader, cteInterface, lstArg, lstArgLabels );						

						}
					  	catch( Exception e){
					    	e.printStackTrace();
						    throw new BusinessRuleException(errorBundle.getString("ErrorBatchCisternasNotFile") + " ("+ e.getMessage() + ")", CenShpShared.ERROR_CODE	);	
					    }
					  	logInstance.trace( "BEGIN addParameters");
					

					   // Only the first element of the interface output is read. It is a flat list
					   // in which each record takes 17 consecutive entries, the 17th being the
					   // suffix of its source file name.
					   lstDatos = (ArrayList) lstSalida.get(0);
					  int nColumna = 0;
					  int nSize = lstDatos.size();

					  logInstance.trace("Num of fields in file=(" + nSize + ")");

					  // With an empty list, parsing, commits and the balance-date update are
					  // skipped, but the report and the mail after the finally block still run
					  // with zero counts.
					  if( nSize > 0 )
					  { 
						// se inicializa el shp a insertar

					   shpCister = new CenshpGcCisternas();
					   // The row id is drawn on the connection before any field is set, and a new
					   // row with a new id is prepared after each record.
					   shpCister.newId(conn);

					  // Se actualiza la tabla con los campos de Trazabilidad				  

					   shpCister.setFecHorActExtended(cteFECHAHORACTEXTENDED);
					   shpCister.setCodUsuarioAct(String.valueOf(loUserId));
					   shpCister.setProgramaAct( this.getClass().getName() );					   
					   shpCister.setFecHorCreacionExtended(cteFECHAHORACTEXTENDED);
					   // ctePTEVALIDAR must be numeric: Long.parseLong throws otherwise, and here
					   // that ends the whole run through the outer catch.
					   shpCister.setEstado(Long.parseLong(ctePTEVALIDAR));
					   shpCister.setFlagValidacion(cteFLAGVALIDATIONN);
					

					    String strFechaFinCierre = "";
					    String strFechaValidacionInforme = "";
					    // Both bounds are parsed with convertStringToDate's yyyy-MM-dd pattern. A
					    // value it cannot parse becomes null, and then every exit-date check
					    // throws into the FECHA_SALIDA catch.
					    strFechaFinCierre = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(conn,errorBundle);
					    strFechaValidacionInforme = CenShpPeriodosEstadoHelper.getDateValidateReport(conn,errorBundle);
					    Date dFechaFinCierre = null;
					    Date dFechaValidadoHasta = null;
					    dFechaFinCierre = this.convertStringToDate(strFechaFinCierre);
					    dFechaValidadoHasta = this.convertStringToDate(strFechaValidacionInforme);

					    // k is the index of the current record's file-name entry. It starts at 16
					    // and moves by 17 per record, staying in step with i whether the record
					    // succeeds or is skipped.
					    k=_CTE_SALTO;
					    boolean bPrimeraVez = true;
					    String strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
					    shpUtilities = new CenShpUtilities();
					    // dFechaAct starts as the clock value shifted by one daily period through
					    // calculaFecha, and is later lowered to the earliest valid exit date.
					    dFechaAct = shpUtilities.calculaFecha(dFechaAct,strTipoPeriodo,1);
					    // i runs one past the last index. After the final record nColumna is back
					    // at 0, so that extra pass lands on _CTE_ENVIO, which reads nothing from
					    // lstDatos.
					    for( int i=0; i <= nSize ; i++ )
						{
						  // nColumna is the position inside the current record. Each case consumes
						  // the entry at i and advances the position, and column 16 closes the
						  // record and sets it back to 0.
						  switch(nColumna)
							{
							// Column 0 is where every record starts, so the per-record error flag
							// is cleared here.
							case _CTE_ENVIO: 
			        			// el envío no se cargará en bbdd
								                   bErrorCampo = false;
													nColumna++;
							                    	break;
							case _CTE_CONTADOR: // el contador no se cargará en bbdd
								                       nColumna++;
								                      break;
							case _CTE_ALBARAN: try{
							                       String stralbaran= lstDatos.get(i).toString();
						                         if(stralbaran!= null)
						                             shpCister.setNAlbaran(stralbaran);					
						                         nColumna++;
						                         break;
							                        }
						                     catch(Exception e){
										       // On any failure the rest of the record is skipped.
										       // With the record starting at index s and nColumna
										       // 2, i is s+2; the jump adds 16 - 2 = 14, giving
										       // s+16, and the loop's i++ lands on s+17, the next
										       // record's column 0. k moves by 17 to the next
										       // file-name entry, and the [file, line] pair is
										       // queued for the report.
										       logInstance.trace(e.toString() );
										       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (ALBARAN)"));
											   e.printStackTrace();
										       // se incrementa en const-nColumna porque se deben 
										       //incrementar todos los campos para la siguiente
										       // fila
										      i += _CTE_TOTAL_COLUMNS- nColumna; 
										      nColumna=0; // reset contador
										      nRowsERROR++;

										      // Se cuenta también como error el número de cisternas que no se han 
										      // podido insertar, para enviar notificación por mail.

										    	//se guarda el nombre del fichero de la línea erronea									    	
										      strNomfile = "cisternas"+(String)lstDatos.get(k);
										      // A failure in a different file restarts the line
										      // count at 1, and another one in the same file adds
										      // 1. Together with the same update at column 16 for
										      // clean records, lonLinea follows the record's
										      // position within its file.
										      if (!strNomfile.equals(strNomfileant) )	{ 
										    	  lonLinea=1;
										      }
										      else{
										    	  // se incrementa el número de líneas
										    	 lonLinea++;
										      }
										      vCamposErroneos.add(strNomfile);
										      vCamposErroneos.add(lonLinea+"");
										     	 vVectorResult.add(vCamposErroneos);
										     	vCamposErroneos = new Vector();
										    	strNomfileant = strNomfile;
										    	k+=_CTE_CONT;		
										    	bErrorCampo=true;
										    	break;
										   }

							// Reads the yyyyMMdd date at i and the hour at i+1. The following
							// _CTE_HORA_ENTRADA position then only advances, without reading the
							// hour again.
							case _CTE_FECHA_ENTRADA: // la fecha se guarda en la bbdd
													try
													{
														String strfechaE = (String)lstDatos.get(i);
													 	Timestamp fechahoraEntrada = null;
													 	java.sql.Date date = null;
														// obtenemos la Fecha
														String strYear = strfechaE.substring(0,4); //aaaa
														String strMonth = strfechaE.substring(4,6); //mm
														String strDay = strfechaE.substring(6,8); //dd
														String strFecha = strYear +"-"+ strMonth +"-"+ strDay; //aaaa-mm-dd
														  // Seconds and milliseconds are appended as ':0.0',
														  // so the hour field must hold hours and minutes
														  // separated by one colon for Timestamp.valueOf to
														  // accept the result; any other shape throws
														  // IllegalArgumentException and the record is
														  // skipped.
														  String strHoraE= ((String)lstDatos.get(i+1))+":"+_CTE_SEGUNDOS+"."+_CTE_MILISEGUNDOS;
														  String strFechaEntrada = strFecha + " " + strHoraE;	
														  
															fechahoraEntrada = java.sql.Timestamp.valueOf(strFechaEntrada);
															// The java.sql.Date is built from the timestamp's
															// full millisecond value, so it carries the time of
															// day as well as the date.
															date = new java.sql.Date((fechahoraEntrada.getTime()));
														  shpCister.setFechaEntradaExtended(date);
														  nColumna++;
														  break;
													}
													catch(Exception e)
													{
														logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+nColumna+" (FECHA_ENTRADA)"));
														e.printStackTrace();     

														nRowsERROR++;

													       // se guarda el nombre del fichero de la línea erronea									    	
														strNomfile = "cisternas"+(String)lstDatos.get(k);
														if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													    else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													 	vCamposErroneos.add(strNomfile);
														vCamposErroneos.add(lonLinea+"");
														vVectorResult.add(vCamposErroneos);
														vCamposErroneos = new Vector();										    	
														strNomfileant = strNomfile;										     				     	
														k+=_CTE_CONT;
														// se incrementa en const-nColumna porque se deben 
														//incrementar todos los campos para la siguiente
														// fila
														i+=_CTE_TOTAL_COLUMNS- nColumna; 																				  
														nColumna=0; // reset contador
														bErrorCampo=true;
														break;
													}			                  
											// The hour was already consumed through i+1 by the
											// entry-date case, so this position only advances the
											// column.
											case _CTE_HORA_ENTRADA:
							                    	nColumna++;
														break;	                    
							// Parsed like the entry date. In addition it builds the dd/MM/yyyy
							// text used by the contract query and the Date used for the period
							// check.
							case _CTE_FECHA_SALIDA:
													try
													{
														String strFechaS = (String)lstDatos.get(i);
												 	 	Timestamp fechahoraSalida = null;
												 	 	java.sql.Date date1 = null;
														// obtenemos la Fecha
														String strYearS = strFechaS.substring(0,4); //aaaa
														String strMonthS = strFechaS.substring(4,6);//mm
														String strDayS = strFechaS.substring(6,8); //dd
														String strFechaSa = strYearS +"-"+ strMonthS +"-"+ strDayS;//aaaa-mm-dd

														String strHoraS = ((String)lstDatos.get(i+1))+":"+_CTE_SEGUNDOS+"."+_CTE_MILISEGUNDOS;
														String strFechaSalida = strFechaSa + " " + strHoraS;
													 	fechahoraSalida = java.sql.Timestamp.valueOf(strFechaSalida);
													 	date1 = new java.sql.Date((fechahoraSalida.getTime()));	
													 	// Reordered to dd/MM/yyyy because that is the form
													 	// passed to executeQueryContract at column 16.
													 	szFechaSalida = strDayS+"/"+strMonthS+"/"+strYearS;
													 	
														shpCister.setFechaSalidaExtended(date1);													
														nColumna++;

														//Comprobamos que la fecha de salida es valida:
														//Fecha salida > fecha fin del periodo y 
														//Fecha salida > que la fecha validada.
														
														// Obtenemos la fecha del fichero en tipo Date para poder compararla
														dFechaSalida = this.convertStringToDate(strFechaSa);
														// The exit date is valid only when it is strictly
														// after both the closed-period date and the
														// validated-report date; an equal date is rejected.
														bValido = this.isFicheroValido(dFechaSalida,dFechaFinCierre,dFechaValidadoHasta); 
														
														// An out-of-range exit date does not skip the
														// record. It is still parsed and inserted, but
														// bFicheroValido stays false until the file's last
														// record, where all of that file's rows are rolled
														// back. The [file, line] pair goes to the date
														// report, not to the field-error report.
														if(!bValido){
															bFicheroValido=false;
															//se guarda el nombre del fichero de la línea erronea									    	
															strNomfile = "cisternas"+(String)lstDatos.get(k);
															if (!strNomfile.equals(strNomfileant)  )	{ 
														    	  lonLinea=1;
														      }
														      else{
														    	  // se incrementa el número de líneas
														    	  lonLinea++;
														      }
															   
															Vector vFechasErroreneas = new Vector();
															
															vFechasErroreneas.add(strNomfile);
															vFechasErroreneas.add(lonLinea+"");
															vVectorResultFechas.add(vFechasErroreneas);											     					      															   
														    vCamposErroneos= new Vector();

														    // dFechaActTmp is reset to a freshly shifted clock
														    // value, dropping the exit dates already gathered
														    // for this file from the minimum.
														    dFechaActTmp = new Date(System.currentTimeMillis());
														    dFechaActTmp = shpUtilities.calculaFecha(dFechaActTmp,strTipoPeriodo,1);
														    bErrorCampo = true;
														}						
														break;
													}
													catch(Exception e)
													{
														logInstance.trace(e.toString());
														logInstance.trace( (errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+nColumna+" (FECHA_SALIDA)"));
														e.printStackTrace();   
														nRowsERROR++;

														// se guarda el nombre del fichero de la línea erronea									    	
														strNomfile = "cisternas"+(String)lstDatos.get(k);
														if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													    vCamposErroneos.add(strNomfile);
														vCamposErroneos.add(lonLinea+"");
														vVectorResult.add(vCamposErroneos);
														vCamposErroneos = new Vector();										    	
														strNomfileant = strNomfile;
														k+=_CTE_CONT;										     									
														i+=_CTE_TOTAL_COLUMNS- nColumna; 																				  
														nColumna=0; // reset contador
														bErrorCampo = true;
														break;
													}			                     
											case _CTE_HORA_SALIDA:
							                       	nColumna++;
													break;		                     
							case _CTE_CLIENTE: 	
				            	Long  idCliente=null;
            			        try
            			        {
            			        	String strCliente = (lstDatos.get(i)).toString();
            			        	// Any text that Long cannot parse, including an empty field,
            			        	// sends the record to the catch. szCliente keeps the original
            			        	// text for the contract query.
            			        	idCliente= new Long(strCliente);
            			        	szCliente = strCliente;
           			                  shpCister.setIdCliente(idCliente);
           			                  nColumna++;
           			                  break;
            			        		}
            			        catch(Exception e){
								       logInstance.trace(e.toString() );
								       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (CLIENTE)"));
								       e.printStackTrace();    
								       nRowsERROR++;

								       // Se cuenta también como error el número de cisternas que no se han 
								       // podido insertar, para enviar notificación por mail.
								       
			            			    // se guarda el nombre del fichero de la línea erronea									    	

								       strNomfile = "cisternas"+(String)lstDatos.get(k);
			            			      if (!strNomfile.equals(strNomfileant) )	{ 
			            			    	  lonLinea=1;
			            			      }
			            			      else{
			            			    	  // se incrementa el número de líneas
			            			    	 lonLinea++;
			            			      }
								      vCamposErroneos.add(strNomfile);
								      vCamposErroneos.add(lonLinea+"");
								      vVectorResult.add(vCamposErroneos);
								      vCamposErroneos = new Vector();
								      strNomfileant = strNomfile;
								      k+=_CTE_CONT;	
								      //se incrementa en const-nColumna porque se deben 
									  //incrementar todos los campos para la siguiente
									 // fila
								      i+=_CTE_TOTAL_COLUMNS- nColumna; 
								      nColumna=0; // reset contador
								      bErrorCampo=true;
								      break;
            			        	   }
										case _CTE_PLANTA:	
																try
																{
																 // The cast fails only when the entry is not a
																 // String, or when get(i) runs past the end of the
																 // list. szPlanta keeps the value for the contract
																 // query.
																 String planta= (String)(lstDatos.get(i));
																 szPlanta = planta;
																 shpCister.setPlanta(planta);
																		nColumna++;
								                              			break;
																}
																catch( Exception e)
																{		logInstance.trace(e.toString() );
																		logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PLANTA)"));
																	    e.printStackTrace();
																   		 nRowsERROR++;

																	    // se guarda el nombre del fichero de la línea erronea									    	

																	    strNomfile = "cisternas"+(String)lstDatos.get(k);
																	      if (!strNomfile.equals(strNomfileant) )	{ 
																	    	  lonLinea=1;
																	      }
																	      else{
																	    	  // se incrementa el número de líneas
																	    	 lonLinea++;
																	      }
																	    vCamposErroneos.add(strNomfile);
																	    vCamposErroneos.add(lonLinea+"");
																	    vVectorResult.add(vCamposErroneos);										     			
																	    vCamposErroneos = new Vector();
																	     strNomfileant = strNomfile;
																	     k+=_CTE_CONT;
																	     i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
																	  //incrementar todos los campos para la siguiente
																	 // fila
																	     nColumna=0; // reset contador
																	    bErrorCampo=true;
																	  break;
														 }
									    	
							case _CTE_PESO_ENTRADA:// String con todos los ceros, como tipo long
													try
													{
														// Long.parseLong accepts leading zeros, so a
														// zero-padded weight parses directly. The net weight
														// is computed at column 16 as exit weight minus
														// entry weight.
														long lPesoEntrada = Long.parseLong((String)(lstDatos.get(i)));
													    shpCister.setPesoEntrada(lPesoEntrada);
													    nColumna++;
													    break;
													}
													catch( Exception e)
													{
														logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PESO_ENTRADA)"));
														e.printStackTrace();
														nRowsERROR++;

													    // se guarda el nombre del fichero de la línea erronea									    	

													    strNomfile = "cisternas"+(String)lstDatos.get(k);
													      if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													    vCamposErroneos.add(strNomfile);
													     vCamposErroneos.add(lonLinea+"");
													     vVectorResult.add(vCamposErroneos);										     			
													    vCamposErroneos = new Vector();									     		
													    strNomfileant = strNomfile;
													     k+=_CTE_CONT;
													    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
													 //incrementar todos los campos para la siguiente
													// fila
													    nColumna=0; // reset contador
													    bErrorCampo=true;
													  break;
													}
									    	
							case _CTE_PESO_SALIDA:	try
													{
														long lpesoSalida = Long.parseLong((String)(lstDatos.get(i)));
														shpCister.setPesoSalida(lpesoSalida);
														nColumna++;
														break;
													}
													
													catch( Exception e)
													{
														logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PESO_SALIDA)"));
														e.printStackTrace();
														nRowsERROR++;

														// se guarda el nombre del fichero de la línea erronea									    	

														strNomfile = "cisternas"+(String)lstDatos.get(k);
														if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													    vCamposErroneos.add(strNomfile);
													     vCamposErroneos.add(lonLinea+"");
													     vVectorResult.add(vCamposErroneos);										     			
													    vCamposErroneos = new Vector();
													     strNomfileant = strNomfile;
													     k+=_CTE_CONT;
													    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
													 //incrementar todos los campos para la siguiente
													// fila
													    nColumna=0; // reset contador
													    bErrorCampo=true;
													  break;
													}
									    	
									    	
							// When getActiveCargaEnergia is true, the energy from the file is
							// stored as given. When it is false, this field is not read at all,
							// and energy is derived from pcs times net weight at column 16. The
							// flag is queried on the connection for every record.
							case _CTE_ENERGIA: 
											   logInstance.trace( "Obtenemos el valor de la Constante");
											   if(CenShpShared.getActiveCargaEnergia(conn, errorBundle))
											   {
										        	try{
										        		
										        	    // The value must be a whole number; a decimal point
										        	    // or an empty field throws and skips the rest of the
										        	    // record.
										        	    long lEnergia = (Long.valueOf((lstDatos.get(i)).toString())).longValue();
										                shpCister.setEnergia(lEnergia);
										        	}
										        	catch(Exception e)
										        	{
												       logInstance.trace(e.toString() );
												       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (ENERGIA)"));
													   e.printStackTrace();   

												     // se incrementa en const-nColumna porque se deben 
												    //incrementar todos los campos para la siguiente
												    // fila
												      i+=_CTE_TOTAL_COLUMNS- nColumna;
												      k+=_CTE_CONT;
												      nColumna=-1; // reset contador: el nColumna++ posterior lo deja en 0
												      // This failure raises the error count and skips the
												      // record, but it adds no [file, line] pair, so the
												      // skipped record does not appear in the report list.
												      nRowsERROR++;																				  

											    	}
										        	
											    }
											    nColumna++;
											    break;

									    	
									    	
							case _CTE_VOLUMEN:// parte entera y parte decimal
													try
													{
														
													    String strAux = (String)(lstDatos.get(i));
														// Eleven or more characters are needed: the first
														// nine are the integer part and the next two the
														// decimals. So '00001234567' becomes '000012345.67',
														// i.e. 12345.67. A shorter value throws
														// StringIndexOutOfBoundsException and skips the
														// record.
														String strEntera = strAux.substring(0,_CTE_VOLUMEN_PART_1); //parte entera
														strDecimal = strAux.substring(_CTE_VOLUMEN_PART_1,_CTE_VOLUMEN_PART_2); //parte decimal
														strAux = strEntera +"."+ strDecimal;	
														double dVolumen = Double.parseDouble(strAux);

														shpCister.setVolumen(dVolumen);
														nColumna++;
														break;
													}
													catch( Exception e)
													{	logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (VOLUMEN)"));
														e.printStackTrace();
														nRowsERROR++;
														
														 // se guarda el nombre del fichero de la línea erronea									    	

													    strNomfile = "cisternas"+(String)lstDatos.get(k);
													      if (!strNomfile.equals(strNomfileant)  )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													      vCamposErroneos.add(strNomfile);
													     vCamposErroneos.add(lonLinea+"");
													     vVectorResult.add(vCamposErroneos);										     			
													    vCamposErroneos = new Vector();
													     strNomfileant = strNomfile;
													     k+=_CTE_CONT;
													    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
													 //incrementar todos los campos para la siguiente
													// fila
													    nColumna=0; // reset contador
													    bErrorCampo=true;
													  break;
													}
							
									
							case _CTE_PCS:
													   try
													   {
														    String strAux = (String)(lstDatos.get(i));
															// The first five characters are the integer part.
															// Values longer than 7 take four decimals from
															// positions 5 to 8, others take two from positions 5
															// and 6. So '0001234' gives 12.34 and '000123456'
															// gives 12.3456, while a length of 8 or below 7
															// throws and skips the record.
															String strEntera = strAux.substring(0,_CTE_PCS_PART_1); //parte entera
															if(strAux.length()>_CTE_PCS_PART_2_1){																
																strDecimal = strAux.substring(_CTE_PCS_PART_1,_CTE_PCS_PART_2_2); //parte decimal
															}
															else{
																strDecimal = strAux.substring(_CTE_PCS_PART_1,_CTE_PCS_PART_2_1); //parte decimal
															}
															strAux = strEntera +"."+ strDecimal;	
															double dPcs = Double.parseDouble(strAux);
															shpCister.setPcs(dPcs);
															nColumna++;
															break;
													    }
													 	catch( Exception e)
													 	{
														logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PCS)"));
														e.printStackTrace();
														nRowsERROR++;
														
														 // se guarda el nombre del fichero de la línea erronea									    	

													    strNomfile = "cisternas"+(String)lstDatos.get(k);
													      if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													    vCamposErroneos.add(strNomfile);
													     vCamposErroneos.add(lonLinea+"");
													     vVectorResult.add(vCamposErroneos);										     			
													    vCamposErroneos = new Vector();
													     strNomfileant = strNomfile;
													     k+=_CTE_CONT;
													    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
													 //incrementar todos los campos para la siguiente
													// fila
													    nColumna=0; // reset contador
													    bErrorCampo=true;
													  break;
													}	
									
									                                        
							case _CTE_PEDIDO: 
													try
													{
														String strAux = (String)(lstDatos.get(i));
														String stPedido=null;
														// A non-numeric or missing order becomes the empty
														// string, which is still stored on the row.
														stPedido = processPedido(strAux);
														    
														 shpCister.setNPedido(stPedido);																
													
														// se guardan los pedidos sin repetir
														if(!lCisternasCargadas.contains(stPedido)){
														    lCisternasCargadas.add(stPedido);										    	
														}
														nColumna++;														
														break;
													}
													catch( Exception e)
													{		logInstance.trace(e.toString());
														logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PEDIDO)"));
														e.printStackTrace();
														nRowsERROR++;

														// se guarda el nombre del fichero de la línea erronea									    	

													    strNomfile = "cisternas"+(String)lstDatos.get(k);
													      if (!strNomfile.equals(strNomfileant)  )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
													     vCamposErroneos.add(strNomfile);
													     vCamposErroneos.add(lonLinea+"");
													     vVectorResult.add(vCamposErroneos);										     			
													    vCamposErroneos = new Vector();
													     strNomfileant = strNomfile;
													     k+=_CTE_CONT;
													    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
													 //incrementar todos los campos para la siguiente
													// fila
													    nColumna=0; // reset contador
													    bErrorCampo=true;
													  break;
													}									       
									                                       
									                                        
							case _CTE_RELLENO:
													 nColumna++;
													 break;	                                        
									                                        
							case _CTE_SALTO:  
										            
												    // fin del registro: se guarda la menor fecha de salida del fichero
														  if( bFicheroValido && dFechaActTmp!=null )
									            	      {
									            	    	 // The first record of the run seeds dFechaActTmp,
									            	    	 // and later records keep the smaller exit date.
									            	    	 // bPrimeraVez is never set back to true, so the
									            	    	 // minimum carries over from file to file unless a
									            	    	 // date error resets dFechaActTmp.
									            	    	 if( bPrimeraVez )
									            	    	  {
									            	    		dFechaActTmp = dFechaSalida;
									            	    		bPrimeraVez= false;
									            	          }
									            	         else
									            	          { 									            	                                       
									            	        	  if( dFechaSalida.compareTo(dFechaActTmp) <=0) 
									            	        	  {
									            	        		  dFechaActTmp = dFechaSalida;
									            	        	  }
									            	          }	
									            	      }
												  // The per-file path needs at least one full 17-entry
												  // record, so that the file-name entry at k exists.
												  if( lstDatos.size()>= _CTE_CONT){
												    nColumna=0;
												    //se guarda el nombre del fichero de la línea 									    	
												    strNomfile = "cisternas"+(String)lstDatos.get(k);
												    String strNomfiletmp = "";	
												    // x looks one record ahead. With two records (nSize
												    // 34) and k 16, x is 33 and names the second
												    // record's file. For the second record x would be
												    // 50, past nSize, so the next name is taken as empty
												    // and x goes back to 33.
												    int x=k+_CTE_CONT;
												    if(x>nSize){
												        strNomfiletmp = "";
												        x=x-_CTE_CONT;
												    }else{
												    	strNomfiletmp = "cisternas"+(String)lstDatos.get(x);	
												    }	
												     
												    // A different next name marks the file's last
												    // record. bNuevo arms the commit check below, and
												    // the file's earliest exit date may lower dFechaAct.
												    if (!strNomfile.equals(strNomfiletmp)  )	{ 
												    	bNuevo = true;
												    	if(dFechaActTmp.compareTo(dFechaAct) <= 0)
												    	{
												    		dFechaAct = dFechaActTmp;
												    	}
												    }
												    // Error records already moved lonLinea in their
												    // catch or in the exit-date check, so only clean
												    // records are counted here.
												    if (!bErrorCampo == true )	{ //No existía ningún error en el campo de fecha_salida
												    	if (!strNomfile.equals(strNomfileant) )	{ 
													    	  lonLinea=1;
													      }
													      else{
													    	  // se incrementa el número de líneas
													    	 lonLinea++;
													      }
												    	} 
												    // The current name is remembered before k moves on,
												    // because the commit check below compares it with
												    // the next record's name.
												    strNomfileant = strNomfile;									    	
												    k+=_CTE_CONT;
												    // Only SQLException is caught for this record. Any
												    // other exception, including a failure of the
												    // contract query, leaves the loop and ends the run
												    // through the outer catch with a rollback of the
												    // open file.
												    try
												    {												    		
												    	// The net weight uses both parsed weights. The
												    	// contract code is then looked up by plant, client
												    	// and dd/MM/yyyy exit date, and is the empty string
												    	// when nothing matches.
												    	shpCister.setPeso(shpCister.getPesoSalida() - shpCister.getPesoEntrada());
				
														// obtenemos el contrato
													    szContrato = executeQueryContract(conn, errorBundle, szPlanta,szCliente,szFechaSalida);
													    shpCister.setCodContrato(szContrato);
				
													    //obtenemos el valor de la constante
					
													    if(!CenShpShared.getActiveCargaEnergia(conn, errorBundle)) //se debe calcular la ENERGIA
													    {
														   // Example: pcs 12.34 and net weight 1000 give about
														   // 12340, which roundDecimal rounds half up to 12340
														   // before it is stored as a long.
														   logInstance.trace("Se calcula la energia");
														   Double dPeso  = new Double(shpCister.getPeso());
														   double dEnergia = shpCister.getPcs()*dPeso;
														   dEnergia = roundDecimal(dEnergia);														
	
														   lonEnergia = new Double(dEnergia).longValue();
														   shpCister.setEnergia(lonEnergia);
													     }
					
												         // cargar en BBDD
														  shpCister.insert(conn);
													 
														  //realizamos el reparto de las cisternas
														  logInstance.trace("REPARTO CISTERNAS");
														  // reparto receives the same connection, which is in
														  // manual-commit mode, and runs after the row insert.
														  CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
														  cisternasHelper.reparto(shpCister,conn,errorBundle, strLanguage, strCountry, String.valueOf(loUserId));
				
														  // Success is counted both for the run and for the
														  // current file, so a later rollback of the file can
														  // take these rows back out of nRowsOK.
														  nRowsOK++;
														  nFicheroRowsOK++;

												     }catch(SQLException e){
														   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran() );
													   	   logInstance.trace( e.getMessage() );
													   	   e.printStackTrace();
													   	   // An SQLException on insert or reparto is counted as
													   	   // a row error, and processing continues with the
													   	   // next record.
													   	   nRowsERROR++;
												     }
												     try
												     {
														  // nombre del fichero del siguiente registro
														  if(k>nSize){
														      // Past the end there is no next record, so the name
														      // is empty, which forces the commit check for the
														      // last file, and k goes back to x.
														      strNomfile ="";
														      k=x;
														  }else{
															  strNomfile = "cisternas"+(String)lstDatos.get(k);
														  }
														  											  
														  //comparamos si hemos leído todos los datos
									 					  //del fichero para hacer el commit
														  if(!strNomfile.equals(strNomfileant) && bNuevo )
														  {												     
														      // Reached when the file changed and bNuevo is set.
														      // Commits therefore happen once per source file, on
														      // its last record.
														      bNuevo=false;
														      
														      // On commit the file's rows stay. On rollback the
														      // file's inserted rows are taken back out of nRowsOK
														      // and the file is counted once in nRowsFechaERROR.
														      if(bFicheroValido){
														           // se hace el commit ya que ha pasado
														    	   // todas las validaciones
														    	   conn.commit();														      
														      }else{
															          // no se hace el commit en tabla 
														    	      // cisternas porque la fecha_salida de sus datos 
														    	      // no esta permitida para insertar.
														    	      nRowsFechaERROR++;
															          // No se tienen en cuenta
														    	      nRowsOK = nRowsOK-nFicheroRowsOK;
														    	      conn.rollback();															    															    
														      }	
														      // Reset so that the next file starts as valid with
														      // no rows counted.
														      bFicheroValido=true;
														      nFicheroRowsOK=0;
														  }
																
															// A new row object with a fresh id and the same
															// traceability values is prepared for the next
															// record, whether or not this record was inserted.
															shpCister = new CenshpGcCisternas();
															shpCister.newId(conn);													
														   																           			           	
														   // Se actualiza la tabla con los campos de Trazabilidad
														   shpCister.setFecHorActExtended(cteFECHAHORACTEXTENDED);				   
												      	   shpCister.setCodUsuarioAct(String.valueOf(loUserId));
												      	   shpCister.setProgramaAct( this.getClass().getName() );
												      	   shpCister.setFecHorCreacionExtended(cteFECHAHORACTEXTENDED);
												      	   shpCister.setEstado(Long.parseLong(ctePTEVALIDAR));
												      	   shpCister.setFlagValidacion(cteFLAGVALIDATIONN);
												     }catch(SQLException e){
														   // A SQL failure on the commit or on preparing the
														   // next row is only logged.
														   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran()	);
													   	   logInstance.trace( e.getMessage() );
													   	   e.printStackTrace();											     			
												      }
												   
												   // se inicializa otra vez las columnas
												    nColumna=0;
												    // This break leaves the switch after the per-file
												    // path, so the else branch below is not run for the
												    // same record.
												    break;
												 } // end save
												   
												  else{
													  // Reached with a list shorter than 17 entries:
													  // column 16 can then only be reached when the list
													  // holds exactly 16 entries. There is no file-name
													  // entry to group by, so the row is inserted and no
													  // per-file commit or rollback happens in the loop.
													  try
													  {												    		
														  	shpCister.setPeso(shpCister.getPesoSalida() - shpCister.getPesoEntrada()); 					  
															// obtenemos el contrato
															szContrato = executeQueryContract(conn, errorBundle, szPlanta,szCliente,szFechaSalida);
															shpCister.setCodContrato(szContrato);		
														//obtenemos el valor de la constante
					
														if(!CenShpShared.getActiveCargaEnergia(conn, errorBundle)) //se debe calcular la ENERGIA
														{
															 logInstance.trace("Se calcula la energia");
															 Double dPeso  = new Double(shpCister.getPeso());
															 double dEnergia = shpCister.getPcs()*dPeso;
															 dEnergia = roundDecimal(dEnergia);
	
															 lonEnergia = new Double(dEnergia).longValue();
															 shpCister.setEnergia(lonEnergia);
												        }
					
														
													    // cargar en BBDD													
													    shpCister.insert(conn);
	
													    //realizamos el reparto de las cisternas
													    logInstance.trace("REPARTO CISTERNAS");
													    CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
													    cisternasHelper.reparto(shpCister,conn,errorBundle, strLanguage, strCountry, String.valueOf(loUserId));
	
														logInstance.trace( "END addParameters");
					
														nRowsOK++;
														nFicheroRowsOK++;
													
													}catch(SQLException e){
														   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran()	);
												   	   logInstance.trace( e.getMessage() );
												   	   e.printStackTrace();											     			
													 }
											  } // end else

										   break; // end Salto
							              
							  // No column maps here; the case is only traced.
							  default : logInstance.trace("ERROR EN ALGUN CASO");
							  		break;
							   } // end Switch
								  
						} // end for

						// After the loop, the earliest valid exit date may be written to the
						// report and balance dates. That update is committed on its own,
						// separately from the per-file commits.
						if( bFicheroValido )
						{
							// Se recoje la menor fecha
							if( k>nSize && dFechaActTmp.compareTo(dFechaAct) <= 0)
							{
								dFechaAct = dFechaActTmp;
							}
							// dFechaAct and dFechaActAddDay both start from the clock at method
							// entry and go through the same calculaFecha shift, so the comparison
							// succeeds when a processed file brought dFechaAct below that shifted
							// value.
							dFechaActAddDay = shpUtilities.calculaFecha(dFechaActAddDay,strTipoPeriodo,1);
							if( dFechaAct.compareTo(dFechaActAddDay) < 0)
							{
								// This commit also covers any row inserted in the short-list
								// branch, which is not committed anywhere else in the loop.
								updateDatesBalances(conn, errorBundle, dFechaAct);
								conn.commit();
							}
						}

						  logInstance.trace( "PARTE NEGOCIO");
						logInstance.trace( "END addParameters");
					  logInstance.trace( "Commit CalcCisternas");
					  } // end if

						}
						catch( Exception e)
						{	
							// Any exception that escapes the per-record handling rolls back the
							// open transaction; files already committed stay in the table. The
							// exception is rethrown, so the report and mail below are not reached.
							logInstance.error(e.getMessage() );
						   logInstance.trace(e.getMessage());
						   e.printStackTrace();					    
															    
							try
							{
								logInstance.trace( "Rollback CalcCisternas");
								// A failure of the rollback itself is only logged, so the original
								// exception is still the one rethrown.
								conn.rollback();
							}
							catch( Exception e2 )
						    {
								logInstance.error(e2.getMessage());
							}

							// throw again the exception
							throw e;
						}
						finally
						{	dbPool.freeConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName(), conn );
							// The connection goes back to the pool on every exit path of the load;
							// the mail step below takes a new one.
							conn=null;          
						}

						// formateamos los mensajes de salida
						strRows = errorBundle.getString("BatchCisternasNumInserted") + " " + nRowsOK + "#" +errorBundle.getString("BatchCisternasNumFailled")+ " "+nRowsERROR;
				  
						// This summary goes only to the log; the mailed and returned text is built
						// separately below.
						logInstance.trace(strRows);

						 String strficheroErrorAnt = "";
						 boPrimeraVez = true;
						 int nsizeresults = vVectorResult.size();				   
						 Vector vvVecResult = new Vector();	
						 // The argument is only the initial capacity of the buffer, not a limit on
						 // the report length.
						 StringBuffer strbfileError = new StringBuffer(nsizeresults);

						 String strMessageRegister= "";				 
						 // This label is placed between each file name and its line numbers in
						 // both the field-error and the date-error sections.
						 strMessageRegister = errorBundle.getString("MailMessageCisternasBatchRegisters");
						
						
						 // Se calcula el número de cisternas que se han leido del fichero
						 // independientemente de si se han podido insertar en la bbdd o no
						  nCisternas = lCisternasCargadas.size();
						 String strMessageInsertedCisterns ="";
						 String strMessageFailedCisterns ="";
						  
						 // When counting by order number is enabled, the report starts with the
						 // number of distinct orders and the counts use the message keys ending in
						 // 2.
						 if(cteActivateCountByNumOrder)
						 {

						 strbfileError.append(errorBundle.getString("BatchCisternasNumLoadedComplete") + " " + nCisternas);
						 strbfileError.append("\n");
						 strbfileError.append("\n");
						  strMessageInsertedCisterns = "BatchCisternasNumInserted2";
						  strMessageFailedCisterns = "BatchCisternasNumFailed2";
						 }
						 else{
						 strMessageInsertedCisterns = "BatchCisternasNumInserted";
						 strMessageFailedCisterns = "BatchCisternasNumFailled";
						 }	 
						  
						  strbfileError.append(errorBundle.getString(strMessageInsertedCisterns) + " " + nRowsOK + "\n"
								         + errorBundle.getString(strMessageFailedCisterns)+ " "+nRowsERROR);
						  strbfileError.append("\n");
						  strbfileError.append("\n");
						  strbfileError.append("Fichero/s Incorrecto/s: ");	

						  // Pairs are stored in processing order, so the lines of one file are
						  // adjacent. A new file starts a line with its name, the label and the
						  // first line number, further lines of the same file are joined with ',
						  // ', and a change of file closes the group with ') '. Example:
						  // (cisternasA,1), (cisternasA,3), (cisternasB,2) give '\ncisternasA
						  // <label> 1, 3) \ncisternasB <label> 2)'.
						  for ( int i = 0; i < nsizeresults; i++)
						 {
							   vvVecResult =(Vector)vVectorResult.elementAt(i);
							   strFicheroError=(String)vvVecResult.get(0);
							   strLineaError=(String)vvVecResult.get(1);
							   if(boPrimeraVez)
							  {	strbfileError.append("\n");
								strbfileError.append(strFicheroError); 
								strbfileError.append(" "+strMessageRegister+" ");
								strbfileError.append(strLineaError);
								boPrimeraVez = false;
							   
							   }
							else if (strFicheroError.equals(strficheroErrorAnt))
							  { 
							  strbfileError.append(", "); 
							  strbfileError.append(strLineaError);
							}
							else
							{
							  strbfileError.append(") ");
							  strbfileError.append("\n");
							  strbfileError.append(strFicheroError); 
							  strbfileError.append(" "+strMessageRegister+" ");
							  strbfileError.append(strLineaError);
							} 
							 strficheroErrorAnt= strFicheroError;

						 }
						  // The final group is closed here because the loop closes a group only
						  // when the next file starts.
						  if(nsizeresults>0){
						    strbfileError.append(")");
						  }
						  
						  logInstance.trace(strbfileError.toString());

						  int nSizeResultsFechas = vVectorResultFechas.size();
						  String strFicheroErrorFechasAnt ="";						  
						  boPrimeraVez = true;
						  StringBuffer strbfileErrorFechas = new StringBuffer(nSizeResultsFechas);
						  // The date section is built only when at least one file was rolled back.
						  // It uses the same grouping and is passed separately to
						  // sendMailNotification, which puts its own heading before it.
						  if(nRowsFechaERROR>0){
							  for ( int i = 0; i < nSizeResultsFechas; i++)
							  { 
								   vvVecResult =(Vector)vVectorResultFechas.elementAt(i);
								   strFicheroErrorFechas=(String)vvVecResult.get(0);
								   strLineaErrorFechas=(String)vvVecResult.get(1);
								   if(boPrimeraVez)
								  {	strbfileErrorFechas.append("\n");
								  strbfileErrorFechas.append(strFicheroErrorFechas); 
								  strbfileErrorFechas.append(" "+strMessageRegister+" ");
								  strbfileErrorFechas.append(strLineaErrorFechas);
									boPrimeraVez = false;
								   
								   }
								   else if (strFicheroErrorFechas.equals(strFicheroErrorFechasAnt))
								  {
									strbfileErrorFechas.append(", "); 
									strbfileErrorFechas.append(strLineaErrorFechas);
								 }
								 else
								 {
									strbfileErrorFechas.append(") ");
									strbfileErrorFechas.append("\n");
									strbfileErrorFechas.append(strFicheroErrorFechas); 
									strbfileErrorFechas.append(" "+strMessageRegister+" ");
									strbfileErrorFechas.append(strLineaErrorFechas);
								 } 
								 strFicheroErrorFechasAnt= strFicheroErrorFechas;

							 }
							 if(nSizeResultsFechas>0){
							      strbfileErrorFechas.append(")");							    
							 }
							 logInstance.trace(strbfileErrorFechas.toString());
						  }

						  // Se envía por mail lo ocurrido
						  conn = dbPool.getConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName() );
						  try
						  {
							  // The rows OK, rows failed and rolled-back file counts are passed as
							  // numbers, together with both report buffers.
							  sendMailNotification(conn,errorBundle,nRowsOK,nRowsERROR, strbfileError, nRowsFechaERROR ,strbfileErrorFechas);
						  }
						  finally
						  {
							  dbPool.freeConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName(), conn );
							  conn=null;
						  }
						  
					// The returned text is the field-error report only; the date section is mailed
					// but not returned.
					return strbfileError.toString() ;
				
}

	/**
	 * Devuelve el número de pedido si es numérico; en otro caso, cadena vacía.
	 * @param stValor
	 * @return
	 */
	private String processPedido(String stValor)
	{
		// '', 'null', 'ND', null and anything Long cannot parse after trimming give ''. A numeric
		// value is returned as given, untrimmed, so ' 123 ' returns ' 123 ' and 'ABC' returns ''.
		String stReturn = "";
		if(stValor!=null && !stValor.equals("") && !stValor.equals("null") && !stValor.equals("ND"))
		{
			try{
				new Long(stValor.trim());
				stReturn = stValor;  
				
			}
			catch(NumberFormatException ex)
			{
				stReturn = "";
			}   
		}
		return stReturn;
	}
	
	
	
	/**
	 * This method calls to cisterns' interface and populates the table cisternas.
	 * 
	 */
	private String calcCisterns(long loUserId, String strLanguage, String strCountry) throws Exception 
	{ 
		

		// Same load as calcCisternas, reached through start(long, ...). Parsing, per-file commits
		// and the balance-date update follow the same steps, but the report uses '#' instead of
		// newlines, the date-error section is appended to the returned text, and no mail is sent.
		// Each method carries its own copy of the column switch, so a parsing change has to be
		// made in both.
		Pool dbPool = null;
		Connection conn = null;
											
		int nRowsOK = 0; // número de cisternas insertadas en la bbdd
		int nRowsERROR = 0; // número de cisternas que no se han podido insertar en la bbdd
		String strRows ="";
		
		

		String strDecimal ="";
		long loLinea = 0;

		Vector vCamposErroneos = new Vector();
	  	String strnomfileant="";
		String strNomfile ="";

		boolean boPrimeraVez = true;
		Vector vVectorResult = new Vector();

		String strFicheroError = "";
		String strlineaError = "";
		int k=0;

		String szPlanta = "";
		String szContrato = "";
		String szCliente = "";
		String szFechaSalida = "";

		int nFicheroRowsOK = 0;
	  	boolean bValido = true;
	  	boolean bNuevo = true;
	  	boolean bFicheroValido = true;

		int nRowsFechaERROR = 0;
		Vector vVectorResultFechas = new Vector();
		String strFicheroErrorFechas = "";
		String strLineaErrorFechas = "";

	  	boolean bErrorCampo = false;

		Date dFechaSalida = null;

		Date dFechaAct = new Date(System.currentTimeMillis());
		Date dFechaActTmp = new Date(System.currentTimeMillis());
		Date dFechaActAddDay = new Date(System.currentTimeMillis());

		CenShpUtilities shpUtilities = null;

		ArrayList<String> lCisternasCargadas = new ArrayList<String>();
		int nCisternas = 0;

		ResourceBundle errorBundle = null;

		logInstance.trace( "INIT CalcCisternas");
		try {
		  

		  User user = new User();
		  user.setId(loUserId );
		  Language language = new Language();
		  language.setLanguageCode(strLanguage);
		  Country country = new Country();
 		  country.setCountryCode(strCountry);
	
		  errorBundle = ResourceBundle.getBundle( "com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale( strLanguage, strCountry ) );				

              dbPool = Pool.getInstance();
              conn = dbPool.getConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName() );			
	          //Disable the auto-commit on the connection	
	          conn.setAutoCommit(false);
	        
	          
	          // carga de constantes
	          loadCtes(conn, errorBundle);
	         
	          CenshpGcCisternas shpCister = null;  
			  ArrayList lstArg = new ArrayList();
			  ArrayList lstArgLabels = new ArrayList(20);
			  ArrayList lstSalida = null;
			  ArrayList lstDatos = null;
			  
			  long lonEnergia= 0;
			 
			CenRqHeaderData rqHeader = new CenRqHeaderData();
			rqHeader.setConn(conn);
			rqHeader.setUser(user);
			rqHeader.setCountry(country);
			rqHeader.setLanguage(language);

			  lstArg.add(new String());

			  try
			{
			        lstSalida = CenBdiInterfaceLaunchHelper.launchInterface(rqHeader, cteInterface, lstArg, lstArgLabels );						

			}
			  	catch(Exception e){
			    	e.printStackTrace();
				    throw new BusinessRuleException(errorBundle.getString("ErrorBatchCisternasNotFile") + " ("+ e.getMessage() + ")", CenShpShared.ERROR_CODE	);	
			    }
			  	logInstance.trace( "BEGIN addParameters");
			

			   // The same flat layout as in calcCisternas is expected: 17 consecutive entries per
			   // record, with the file-name suffix last.
			   lstDatos = (ArrayList) lstSalida.get(0);
			  int nColumna = 0;
			  int nSize = lstDatos.size();

			  logInstance.trace("Num of fields in file=(" + nSize + ")");

			  if( nSize > 0 )
			  { 
				// se inicializa el shp a insertar

			   shpCister = new CenshpGcCisternas();
			   shpCister.newId(conn);

			  // Se actualiza la tabla con los campos de Trazabilidad				  

			   shpCister.setFecHorActExtended(cteFECHAHORACTEXTENDED);
			   shpCister.setCodUsuarioAct(String.valueOf(loUserId));
			   shpCister.setProgramaAct( this.getClass().getName() );					   
			   shpCister.setFecHorCreacionExtended(cteFECHAHORACTEXTENDED);
			   shpCister.setEstado(Long.parseLong(ctePTEVALIDAR));
			   shpCister.setFlagValidacion(cteFLAGVALIDATIONN);
			
			  
			   String strFechaFinCierre = "";
			    String strFechaValidacionInforme = "";
			    strFechaFinCierre = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(conn,errorBundle);
			    strFechaValidacionInforme = CenShpPeriodosEstadoHelper.getDateValidateReport(conn,errorBundle);
			    Date dFechaFinCierre = null;
			    Date dFechaValidadoHasta = null;
			    dFechaFinCierre = this.convertStringToDate(strFechaFinCierre);
			    dFechaValidadoHasta = this.convertStringToDate(strFechaValidacionInforme);
			    k=_CTE_SALTO;
			    boolean bPrimeraVez = true;
			    String strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
			    shpUtilities = new CenShpUtilities();
			    dFechaAct = shpUtilities.calculaFecha(dFechaAct,strTipoPeriodo,1);  
			    // As in calcCisternas, the pass at i == nSize falls on column 0 after the last
			    // record and reads nothing.
			    for( int i=0; i <= nSize ; i++ )
				{
				    switch(nColumna)
					{
					  case _CTE_ENVIO: // el envío no se cargará en bbdd
						  				bErrorCampo = false;
						                nColumna++;
										break;
					  case _CTE_CONTADOR: // el contador no se cargará en bbdd
							                        nColumna++;
							                      break;
					  case _CTE_ALBARAN: try{
					                       String stralbaran= lstDatos.get(i).toString();		                       
					                         if(stralbaran!= null)
					                             shpCister.setNAlbaran(stralbaran);					
					                          nColumna++;
					                         break;
					                                    
									        }
					                     catch(Exception e){
										       // The skip arithmetic here matches the other
										       // columns: the record's remaining entries are
										       // stepped over, and k moves to the next record's
										       // file-name entry before the next iteration.
										       logInstance.trace(e.toString() );
										       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (ALBARAN)"));
											   e.printStackTrace();
										       // se incrementa en const-nColumna porque se deben 
										       //incrementar todos los campos para la siguiente
										       // fila
										      i+=_CTE_TOTAL_COLUMNS- nColumna; 
										      nColumna=0; // reset contador
										      nRowsERROR++;

										    	//se guarda el nombre del fichero de la línea erronea									    	
										      strNomfile = "cisternas"+(String)lstDatos.get(k);
										      if (!strNomfile.equals(strnomfileant) )	{ 
										    	  loLinea=1;
										      }
										      else{
										    	  // se incrementa el número de líneas
										    	 loLinea++;
										      }
										     vCamposErroneos.add(strNomfile);
										     vCamposErroneos.add(loLinea+"");
										     vVectorResult.add(vCamposErroneos);										     			
										    vCamposErroneos = new Vector();
										    strnomfileant = strNomfile;
										    k+=_CTE_CONT;
										    bErrorCampo=true;
										    break;
					                     } // fin Error Column

  
					  case _CTE_FECHA_ENTRADA: // la fecha se guarda en la bbdd
											try
											{
												String strFechaE = (String)lstDatos.get(i);
											 Timestamp fechahoraEntrada = null;
										 	 java.sql.Date date = null;
												// obtenemos la Fecha
											  String strYear = strFechaE.substring(0,4); //aaaa
												String strMonth = strFechaE.substring(4,6); //mm
												String strDay = strFechaE.substring(6,8); //dd
												String strfecha = strYear +"-"+ strMonth +"-"+ strDay; //aaaa-mm-dd
												  String strhoraE= ((String)lstDatos.get(i+1))+":"+_CTE_SEGUNDOS+"."+_CTE_MILISEGUNDOS;
												  String strFechaEntrada = strfecha + " " + strhoraE;	
												  
													fechahoraEntrada = java.sql.Timestamp.valueOf(strFechaEntrada);
													date = new java.sql.Date((fechahoraEntrada.getTime()));
												  shpCister.setFechaEntradaExtended(date);
												  nColumna++;
												  break;
											}
											catch(Exception e)
											{
												logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+nColumna+" (FECHA_ENTRADA)"));
												e.printStackTrace();     

												nRowsERROR++;

											       // se guarda el nombre del fichero de la línea erronea									    	
												strNomfile = "cisternas"+(String)lstDatos.get(k);
												if (!strNomfile.equals(strnomfileant) )	{ 
											    	  loLinea=1;
											      }
											    else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											 	vCamposErroneos.add(strNomfile);
												vCamposErroneos.add(loLinea+"");
												vVectorResult.add(vCamposErroneos);
												vCamposErroneos = new Vector();										    	
												strnomfileant = strNomfile;										     				     	
												k+=_CTE_CONT;
												// se incrementa en const-nColumna porque se deben 
												//incrementar todos los campos para la siguiente
												// fila
												i+=_CTE_TOTAL_COLUMNS- nColumna; 																				  
												nColumna=0; // reset contador
												bErrorCampo=true;
												break;
												
											}			    		    
					case _CTE_HORA_ENTRADA:
					                    	nColumna++;
												break;	                    
					case _CTE_FECHA_SALIDA:
											try
											{
												String strFechaS = (String)lstDatos.get(i);
										 	 	Timestamp fechahoraSalida = null;
										 	 	java.sql.Date date1 = null;
												// obtenemos la Fecha
												String strYearS = strFechaS.substring(0,4); //aaaa
												String strMonthS = strFechaS.substring(4,6);//mm
												String strDayS = strFechaS.substring(6,8); //dd
												String strFechaSa = strYearS +"-"+ strMonthS +"-"+ strDayS;//aaaa-mm-dd

													String strHoraS = ((String)lstDatos.get(i+1))+":"+_CTE_SEGUNDOS+"."+_CTE_MILISEGUNDOS;
												String strFechaSalida = strFechaSa + " " + strHoraS;
											 	fechahoraSalida = java.sql.Timestamp.valueOf(strFechaSalida);
											 	date1 = new java.sql.Date((fechahoraSalida.getTime()));	
											 	szFechaSalida = strDayS+"/"+strMonthS+"/"+strYearS;
											 	
												shpCister.setFechaSalidaExtended(date1);													
												nColumna++;

												//Comprobamos que la fecha de salida es valida:
												//Fecha salida > fecha fin del periodo y 
												//Fecha salida > que la fecha validada.

												// Obtenemos la fecha del fichero en tipo Date para poder compararla
												dFechaSalida = this.convertStringToDate(strFechaSa);  
												bValido = this.isFicheroValido(dFechaSalida,dFechaFinCierre,dFechaValidadoHasta); 
												
												// The record keeps being parsed and is inserted at
												// column 16. So in a file with an early exit date,
												// every row reaches the table first and is then
												// removed by the rollback at the file's last record.
												if(!bValido){
													bFicheroValido=false;
													//se guarda el nombre del fichero de la línea erronea									    	
													strNomfile = "cisternas"+(String)lstDatos.get(k);
													if (!strNomfile.equals(strnomfileant) )	{ 
												    	  loLinea=1;
												      }
												      else{
												    	  // se incrementa el número de líneas
												    	 loLinea++;
												      }
												   
													Vector vFechasErroreneas = new Vector();													    												   
													vFechasErroreneas.add(strNomfile);
													vFechasErroreneas.add(loLinea+"");
													vVectorResultFechas.add(vFechasErroreneas);											     					      															   
												    vCamposErroneos= new Vector();

												    dFechaActTmp = new Date(System.currentTimeMillis());
												    dFechaActTmp = shpUtilities.calculaFecha(dFechaActTmp,strTipoPeriodo,1);  	
												    bErrorCampo = true;
												}						
												break;
											}
											catch(Exception e)
											{
												logInstance.trace(e.toString());
												logInstance.trace( (errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+nColumna+" (FECHA_SALIDA)"));
												e.printStackTrace();   
												nRowsERROR++;

												// se guarda el nombre del fichero de la línea erronea									    	
												strNomfile = "cisternas"+(String)lstDatos.get(k);
												if (!strNomfile.equals(strnomfileant) )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											    vCamposErroneos.add(strNomfile);
												vCamposErroneos.add(loLinea+"");
												vVectorResult.add(vCamposErroneos);
												vCamposErroneos = new Vector();										    	
												strnomfileant = strNomfile;
												k+=_CTE_CONT;										     									
												i+=_CTE_TOTAL_COLUMNS- nColumna; 																				  
												nColumna=0; // reset contador
												bErrorCampo = true;
												break;
												
											}			                     
					case _CTE_HORA_SALIDA:
					                       	nColumna++;
											break;		                     
					case _CTE_CLIENTE: 	
		            	Long  loIdCliente=null;
    			        try
    			        {
    			        	String strCliente = (lstDatos.get(i)).toString();
    			        	loIdCliente= new Long(strCliente);
    			        	szCliente = strCliente;
   			                  shpCister.setIdCliente(loIdCliente);
   			                  nColumna++;
   			                  break;
    			        		}
    			        catch(Exception e){
						       // With nColumna 7 at index s+7, adding 16 - 7 = 9 gives s+16, and
						       // the loop's i++ gives s+17, the next record's column 0.
						       logInstance.trace(e.toString() );
						       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (CLIENTE)"));
						       e.printStackTrace();    
						       nRowsERROR++;

					    // se guarda el nombre del fichero de la línea erronea									    	

						       strNomfile = "cisternas"+(String)lstDatos.get(k);
					      if (!strNomfile.equals(strnomfileant) )	{ 
					    	  loLinea=1;
					      }
					      else{
					    	  // se incrementa el número de líneas
					    	 loLinea++;
					      }
						      vCamposErroneos.add(strNomfile);
						      vCamposErroneos.add(loLinea+"");
						      vVectorResult.add(vCamposErroneos);
						      vCamposErroneos = new Vector();
						      strnomfileant = strNomfile;
						      k+=_CTE_CONT;	
						      //se incrementa en const-nColumna porque se deben 
							  //incrementar todos los campos para la siguiente
							 // fila
						      i+=_CTE_TOTAL_COLUMNS- nColumna; 
						      nColumna=0; // reset contador
						      bErrorCampo=true;
						      break;
    			        	   }
								case _CTE_PLANTA:	try
																{
																 String planta= (String)(lstDatos.get(i));
																 szPlanta = planta;
																 shpCister.setPlanta(planta);
																		nColumna++;
								                              			break;
																}
																catch( Exception e)
																{		logInstance.trace(e.toString() );
																		logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PLANTA)"));
																	    e.printStackTrace();
																   		 nRowsERROR++;

																	    // se guarda el nombre del fichero de la línea erronea									    	

																	    strNomfile = "cisternas"+(String)lstDatos.get(k);
																	      if (!strNomfile.equals(strnomfileant) )	{ 
																	    	  loLinea=1;
																	      }
																	      else{
																	    	  // se incrementa el número de líneas
																	    	 loLinea++;
																	      }
																	    vCamposErroneos.add(strNomfile);
																	    vCamposErroneos.add(loLinea+"");
																	    vVectorResult.add(vCamposErroneos);										     			
																	    vCamposErroneos = new Vector();
																	     strnomfileant = strNomfile;
																	     k+=_CTE_CONT;
																	     i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
																	  //incrementar todos los campos para la siguiente
																	 // fila
																	     nColumna=0; // reset contador
																	    bErrorCampo=true;
																	  break;
														 }

									    	
					case _CTE_PESO_ENTRADA:// String con todos los ceros, como tipo long
											try
											{
												long lPesoEntrada = Long.parseLong((String)(lstDatos.get(i)));
												shpCister.setPesoEntrada(lPesoEntrada);
											    nColumna++;
											    break;
											}
											catch( Exception e)
											{
												logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PESO_ENTRADA)"));
												e.printStackTrace();
												nRowsERROR++;

											    // se guarda el nombre del fichero de la línea erronea									    	

											    strNomfile = "cisternas"+(String)lstDatos.get(k);
											      if (!strNomfile.equals(strnomfileant) )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											    vCamposErroneos.add(strNomfile);
											     vCamposErroneos.add(loLinea+"");
											     vVectorResult.add(vCamposErroneos);										     			
											    vCamposErroneos = new Vector();									     		
											    strnomfileant = strNomfile;
											     k+=_CTE_CONT;
											    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
											 //incrementar todos los campos para la siguiente
											// fila
											    nColumna=0; // reset contador
											    bErrorCampo=true;
											  break;
											}

									    	
					case _CTE_PESO_SALIDA:	try
											{
												long lpesoSalida = Long.parseLong((String)(lstDatos.get(i)));
												shpCister.setPesoSalida(lpesoSalida);
												nColumna++;
												break;
											}
											
											catch( Exception e)
											{
												logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PESO_SALIDA)"));
												e.printStackTrace();
												nRowsERROR++;

												// se guarda el nombre del fichero de la línea erronea									    	

												strNomfile = "cisternas"+(String)lstDatos.get(k);
												if (!strNomfile.equals(strnomfileant) )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											    vCamposErroneos.add(strNomfile);
											     vCamposErroneos.add(loLinea+"");
											     vVectorResult.add(vCamposErroneos);										     			
											    vCamposErroneos = new Vector();
											     strnomfileant = strNomfile;
											     k+=_CTE_CONT;
											    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
											 //incrementar todos los campos para la siguiente
											// fila
											    nColumna=0; // reset contador
											    bErrorCampo=true;
											  break;
											}
									    	
					    	// With the flag off, this field is not parsed at all, so any text
					    	// there, even a non-number, is accepted.
					    	case _CTE_ENERGIA: 
					    		                
											if(CenShpShared.getActiveCargaEnergia(conn, errorBundle))
											{
									        	try{
									        		
									        	    long lEnergia = (Long.valueOf((lstDatos.get(i)).toString())).longValue();
									                shpCister.setEnergia(lEnergia);
									        	}
									        	catch(Exception e)
									        	{
											       logInstance.trace(e.toString() );
											       logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (ENERGIA)"));
												   e.printStackTrace();   

											     // se incrementa en const-nColumna porque se deben 
											    //incrementar todos los campos para la siguiente
											    // fila
											      i+=_CTE_TOTAL_COLUMNS- nColumna;
											      k+=_CTE_CONT;
											      nColumna=-1; // reset contador: el nColumna++ posterior lo deja en 0
											      nRowsERROR++;																				  

										    	}
									        	
										    }
										    nColumna++;
										    break;

									    	
									    	
							case _CTE_VOLUMEN:// parte entera y parte decimal
											    try
											    {
													
											    // Characters beyond position 10 are ignored, so
											    // '0000123456789' still gives 12345.67.
											    String strAux = (String)(lstDatos.get(i));
												String strEntera = strAux.substring(0,_CTE_VOLUMEN_PART_1); //parte entera
												strDecimal = strAux.substring(_CTE_VOLUMEN_PART_1,_CTE_VOLUMEN_PART_2); //parte decimal
												strAux = strEntera +"."+ strDecimal;	
												double dVolumen = Double.parseDouble(strAux);

												shpCister.setVolumen(dVolumen);
												nColumna++;
												break;
											}
											catch( Exception e)
											{	logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (VOLUMEN)"));
												e.printStackTrace();
												nRowsERROR++;
												
												 // se guarda el nombre del fichero de la línea erronea									    	

											    strNomfile = "cisternas"+(String)lstDatos.get(k);
											      if (!strNomfile.equals(strnomfileant)  )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											      vCamposErroneos.add(strNomfile);
											     vCamposErroneos.add(loLinea+"");
											     vVectorResult.add(vCamposErroneos);										     			
											    vCamposErroneos = new Vector();
											     strnomfileant = strNomfile;
											     k+=_CTE_CONT;
											    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
											 //incrementar todos los campos para la siguiente
											// fila
											    nColumna=0; // reset contador
											    bErrorCampo=true;
											  break;
											}
							
									
							case _CTE_PCS:
											   try
											   {
												    // A length of 10 or more also takes only positions 5
												    // to 8 as decimals, so '0001234567' yields 12.3456.
												    String strAux = (String)(lstDatos.get(i));
													String strEntera = strAux.substring(0,_CTE_PCS_PART_1); //parte entera
													if(strAux.length()>_CTE_PCS_PART_2_1){														
														strDecimal = strAux.substring(_CTE_PCS_PART_1,_CTE_PCS_PART_2_2); //parte decimal
													}
													else{
														strDecimal = strAux.substring(_CTE_PCS_PART_1,_CTE_PCS_PART_2_1); //parte decimal
													}
													strAux = strEntera +"."+ strDecimal;	
													double dPcs = Double.parseDouble(strAux);
													shpCister.setPcs(dPcs);
													nColumna++;
													break;
											    }
											 	catch( Exception e)
											 	{
												logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PCS)"));
												e.printStackTrace();
												nRowsERROR++;
												
												 // se guarda el nombre del fichero de la línea erronea									    	

											    strNomfile = "cisternas"+(String)lstDatos.get(k);
											      if (!strNomfile.equals(strnomfileant) )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											    vCamposErroneos.add(strNomfile);
											     vCamposErroneos.add(loLinea+"");
											     vVectorResult.add(vCamposErroneos);										     			
											    vCamposErroneos = new Vector();
											     strnomfileant = strNomfile;
											     k+=_CTE_CONT;
											    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
											 //incrementar todos los campos para la siguiente
											// fila
											    nColumna=0; // reset contador
											    bErrorCampo=true;
											  break;
											}	
									                     
									                                       
					case _CTE_PEDIDO: 
											try
											{
												String strAux = (String)(lstDatos.get(i));
												String stPedido=null;
												// contains is a linear search over the orders
												// already seen, so this check grows with the number
												// of distinct orders.
												stPedido = processPedido(strAux);
												    
												 shpCister.setNPedido(stPedido);																
											
												// se guardan los pedidos sin repetir
												if(!lCisternasCargadas.contains(stPedido)){
												    lCisternasCargadas.add(stPedido);										    	
												}
												nColumna++;														
												break;
											}
											catch( Exception e)
											{		logInstance.trace(e.toString());
												logInstance.trace((errorBundle.getString("ErrorLoadColumnBatchCisterna") + " "+ nColumna + " (PEDIDO)"));
												e.printStackTrace();
												nRowsERROR++;

												// se guarda el nombre del fichero de la línea erronea									    	

											    strNomfile = "cisternas"+(String)lstDatos.get(k);
											      if (!strNomfile.equals(strnomfileant)  )	{ 
											    	  loLinea=1;
											      }
											      else{
											    	  // se incrementa el número de líneas
											    	 loLinea++;
											      }
											     vCamposErroneos.add(strNomfile);
											     vCamposErroneos.add(loLinea+"");
											     vVectorResult.add(vCamposErroneos);										     			
											    vCamposErroneos = new Vector();
											     strnomfileant = strNomfile;
											     k+=_CTE_CONT;
											    i+=_CTE_TOTAL_COLUMNS- nColumna; // se incrementa en const-nColumna porque se deben 
											 //incrementar todos los campos para la siguiente
											// fila
											    nColumna=0; // reset contador
											    bErrorCampo=true;
											  break;
											}									       
									       
									     case _CTE_RELLENO: 
									    	 nColumna++;
									    	 break;
									    
									     // Reached at the file-name entry. The exit-date minimum
									     // is updated first, then the row is completed, inserted
									     // and the file's transaction possibly closed.
									     case _CTE_SALTO: 
									         
										 // fin del registro: se guarda la menor fecha de salida del fichero
										  if( bFicheroValido && dFechaActTmp!=null )
										  {
										    if( bPrimeraVez )
										    {
										    dFechaActTmp = dFechaSalida;
										    bPrimeraVez= false;
										   }
										   else
								   		   { 									            	                                       
								           if( dFechaSalida.compareTo(dFechaActTmp) <=0) 
								           {
								           dFechaActTmp = dFechaSalida;
								           }
									        }	
								   		  }
										  if( lstDatos.size()>= _CTE_CONT){
											    nColumna=0;
											    //se guarda el nombre del fichero de la línea 									    	
											    strNomfile = "cisternas"+(String)lstDatos.get(k);
											    String strnomfiletmp = "";
											    // Example with three records (nSize 51): at k 33, x
											    // is 50 and names the third record's file. At k 50,
											    // x would be 67, past nSize, so the next name is
											    // empty and x returns to 50.
											    int x=k+_CTE_CONT;
											    if(x>nSize){
											        strnomfiletmp = "";
											        x=x-_CTE_CONT;
											    }else{
											    	strnomfiletmp = "cisternas"+(String)lstDatos.get(x);	
											    }	
											     
											    if (!strNomfile.equals(strnomfiletmp)  )	{ 
											    	bNuevo=true;
											    	if(dFechaActTmp.compareTo(dFechaAct) <= 0) 
													{
											    		dFechaAct = dFechaActTmp;
										    		}
											    }
											    if (!(bErrorCampo == true) )	{ //No existía ningún error en el campo de fecha_salida
											    	if (!strNomfile.equals(strnomfileant) )	{ 
												    	  loLinea=1;
												      }
												      else{													    	  
												    	 loLinea++;
												      }
											    	}
											    strnomfileant = strNomfile;									    	
											    k+=_CTE_CONT;
											    // Every record on this path ends with one insert
											    // attempt and a possible commit or rollback of its
											    // file, then a new row object for the next record.
											    try
											    {
											    	shpCister.setPeso(shpCister.getPesoSalida() - shpCister.getPesoEntrada());
											    		// obtenemos el contrato
													    szContrato = executeQueryContract(conn, errorBundle, szPlanta,szCliente,szFechaSalida);
													    shpCister.setCodContrato(szContrato);

													    //obtenemos el valor de la constante

													    if(!CenShpShared.getActiveCargaEnergia(conn, errorBundle)) //se debe calcular la ENERGIA
													    {
														   logInstance.trace("Se calcula la energia");
														   Double dPeso  = new Double(shpCister.getPeso());
														   double dEnergia = shpCister.getPcs()*dPeso;
														   dEnergia = roundDecimal(dEnergia);														

														   lonEnergia = new Double(dEnergia).longValue();
														   shpCister.setEnergia(lonEnergia);
													     }
													    // cargar en BBDD
														shpCister.insert(conn);
													 
														  //realizamos el reparto de las cisternas
														  logInstance.trace("REPARTO CISTERNAS");
														  CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
														  cisternasHelper.reparto(shpCister,conn,errorBundle, strLanguage, strCountry, String.valueOf(loUserId));
														  
														  nRowsOK++;
														  nFicheroRowsOK++;
														 												  
											     }catch(SQLException e){
												   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran() );
											   	   logInstance.trace( e.getMessage() );
											   	   e.printStackTrace();
											   	   nRowsERROR++;
											     }
											     try
											     {
												    	  // nombre del fichero del siguiente registro
														  if(k>nSize){
														      // k is put back to the last file-name index, so
														      // after the loop k no longer points past the list on
														      // this path.
														      strNomfile ="";
														      k=x;
														  }else{
														      strNomfile = "cisternas"+(String)lstDatos.get(k);
												    	  }
														  //comparamos si hemos leído todos los datos
									 					  //del fichero para hacer el commit
														  if(!strNomfile.equals(strnomfileant) && bNuevo ){
												          
												            // Reached when the file changed and bNuevo is set.
												            bNuevo=false;
												            
												            // A file whose rows all failed with SQLException
												            // still commits here if its dates were valid; its
												            // nFicheroRowsOK is then 0, so nothing is
												            // subtracted.
												            if(bFicheroValido){
												              // se hace el commit ya que ha pasado
												              // todas las validaciones
												              		conn.commit();
												              																      
												            }else{
												                  // no se hace el commit en tabla 
												            	  // cisternas porque la fecha_salida de sus datos 
												            	  // no esta permitida para insertar.
												            	  nRowsFechaERROR++;
												                  // No se tienen en cuenta
												            	  nRowsOK = nRowsOK-nFicheroRowsOK;

												            	  conn.rollback();															    															    
												            }	
												            bFicheroValido=true;
												          nFicheroRowsOK=0;
														}
														// newId runs here even when this record's insert
														// failed, so an id is drawn for every record that
														// reaches column 16.
														shpCister = new CenshpGcCisternas();
														shpCister.newId(conn);
														  																           			           	
													    // Se actualiza la tabla con los campos de Trazabilidad
													   shpCister.setFecHorActExtended(cteFECHAHORACTEXTENDED);				   
											      	   shpCister.setCodUsuarioAct(String.valueOf(loUserId));
											      	   shpCister.setProgramaAct( this.getClass().getName() );
											      	   shpCister.setFecHorCreacionExtended(cteFECHAHORACTEXTENDED);
											      	   shpCister.setEstado(Long.parseLong(ctePTEVALIDAR));
											      	   shpCister.setFlagValidacion(cteFLAGVALIDATIONN);

											     }catch(SQLException e){
												   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran()	);
											   	   logInstance.trace( e.getMessage() );
											   	   e.printStackTrace();											     			
											      }
											   
											   // se inicializa otra vez las columnas
											    nColumna=0;
											    break;
											 }else{
												 // Rows inserted on this path are committed only if
												 // the commit after updateDatesBalances runs.
												 try
												 {
												    shpCister.setPeso(shpCister.getPesoSalida() - shpCister.getPesoEntrada()); 					    
													// obtenemos el contrato
												    szContrato = executeQueryContract(conn, errorBundle, szPlanta,szCliente,szFechaSalida);
												    shpCister.setCodContrato(szContrato);		
												//obtenemos el valor de la constante
			
												if(!CenShpShared.getActiveCargaEnergia(conn, errorBundle)) //se debe calcular la ENERGIA
												{
													 logInstance.trace("Se calcula la energia");
													 Double dPeso  = new Double(shpCister.getPeso());
													 double dEnergia = shpCister.getPcs()*dPeso;
													 dEnergia = roundDecimal(dEnergia);

													 lonEnergia = new Double(dEnergia).longValue();
													 shpCister.setEnergia(lonEnergia);
										        }


											// cargar en BBDD											
											shpCister.insert(conn);

											//realizamos el reparto de las cisternas
										    logInstance.trace("REPARTO CISTERNAS");
										    CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
										    cisternasHelper.reparto(shpCister,conn,errorBundle, strLanguage, strCountry, String.valueOf(loUserId));
											logInstance.trace( "END addParameters");

													  // This branch raises only nRowsOK, and no per-file
													  // commit or rollback follows it in the loop.
													  nRowsOK++;
													 
													}catch(SQLException e){
													   logInstance.trace( errorBundle.getString("ErrorLoadRowBatchCisterna") + shpCister.getNAlbaran()	);
												   	   logInstance.trace( e.getMessage() );
												   	   e.printStackTrace();											     			
													 }
											  } // END ELSE

								 // END SALTO
									             break;
									     default : logInstance.trace("ERROR EN ALGUN CASO");
									    	 break;
							        } // END switch
							  

					} // end FOR
					  
					// When the last file was closed by the per-file step, bFicheroValido has been
					// reset to true, so this block runs.
					if( bFicheroValido )
					{
						// Se recoje la menor fecha
						if( k>nSize )
				 		{
				         	if(dFechaActTmp.compareTo(dFechaAct) <= 0) 
				         	{
				            	dFechaAct = dFechaActTmp;
				         	}
				 		}
					    // The shift is applied to the clock value taken at method entry, the same
					    // way dFechaAct was seeded, so the two match until an exit date lowers
					    // dFechaAct.
					    dFechaActAddDay = shpUtilities.calculaFecha(dFechaActAddDay,strTipoPeriodo,1);  
					    if( dFechaAct.compareTo(dFechaActAddDay) < 0)
					    {
					    	updateDatesBalances(conn, errorBundle, dFechaAct);
					    	conn.commit();
					    }
					}

					logInstance.trace( "PARTE NEGOCIO");
					 logInstance.trace( "END addParameters");
				  
					logInstance.trace( "Commit CalcCisterns");
			  } // end if

		}
		catch( Exception e)
		{	
			// As in calcCisternas, the open file's rows are rolled back and the exception is
			// rethrown, so start(long, ...) receives it instead of a report.
			logInstance.error(e.getMessage() );
		   logInstance.trace(e.getMessage());
		   e.printStackTrace();

			try
			{
				logInstance.trace( "Rollback CalcCisterns");
				conn.rollback();
			}
			catch( Exception e2 )
		    {
				logInstance.error(e2.getMessage());
			}

			// throw again the exception
			throw e;
		}
		finally
		{	dbPool.freeConnection( CenShpShared.DB, (new CenShpGcCisternasBatch()).getClass().getName(), conn );
			// The load connection is released here; unlike calcCisternas, this method takes no
			// second connection, because it sends no mail.
			conn=null;          
		}

		// formateamos los mensajes de salida
		strRows = errorBundle.getString("BatchCisternasNumInserted") + " " + nRowsOK + "#" +errorBundle.getString("BatchCisternasNumFailled")+ " "+nRowsERROR+"#";
  
		// strRows, which ends with '#', is only logged; the returned text is built below.
		logInstance.trace(strRows);

		 String strficheroErrorAnt = "";
		 boPrimeraVez = true;
		 int nsizeresults = vVectorResult.size();				   
		 Vector vvVecResult = new Vector();	
		 StringBuffer strbfileError = new StringBuffer(nsizeresults);

		 String strMessageRegister= "";				 
		 strMessageRegister = errorBundle.getString("MailMessageCisternasBatchRegisters");
		
		
		 // Se calcula el número de cisternas que se han leido del fichero
		 // independientemente de si se han podido insertar en la bbdd o no
		  nCisternas = lCisternasCargadas.size();
		 String strMessageInsertedCisterns ="";
		 String strMessageFailedCisterns ="";
		  
		 // Each '#' here takes the place of a newline in calcCisternas's report, and '##' that of
		 // a blank line.
		 if(cteActivateCountByNumOrder)
		 {

		 strbfileError.append(errorBundle.getString("BatchCisternasNumLoadedComplete") + " " + nCisternas+"#"+"#");
		  strMessageInsertedCisterns = "BatchCisternasNumInserted2";
		  strMessageFailedCisterns = "BatchCisternasNumFailed2";
		 }
		 else{
		 strMessageInsertedCisterns = "BatchCisternasNumInserted";
		 strMessageFailedCisterns = "BatchCisternasNumFailled";
		 }	 
		  
		  // The inserted and failed counts are followed by '##' before the list of files with bad
		  // lines.
		  strbfileError.append(errorBundle.getString(strMessageInsertedCisterns) + " " + nRowsOK + "#"
				         + errorBundle.getString(strMessageFailedCisterns)+ " "+nRowsERROR+"#"+"#");						  
		  strbfileError.append("Fichero/s Incorrecto/s: ");	

		  // Grouping is as in calcCisternas, with '#' before each file name. Example:
		  // (cisternasA,1), (cisternasB,2) give '#cisternasA <label> 1) #cisternasB <label> 2)'.
		  for ( int i = 0; i < nsizeresults; i++)
		 {
			   vvVecResult =(Vector)vVectorResult.elementAt(i);
			   strFicheroError=(String)vvVecResult.get(0);
			   strlineaError=(String)vvVecResult.get(1);
			   if(boPrimeraVez)
			  {	strbfileError.append("#");
				strbfileError.append(strFicheroError); 
				strbfileError.append(" "+strMessageRegister+" ");
				strbfileError.append(strlineaError);
				boPrimeraVez = false;
			   
			   }
			else if (strFicheroError.equals(strficheroErrorAnt))
			  { 
			  strbfileError.append(", "); 
			  strbfileError.append(strlineaError);
			}
			else
			{
			  strbfileError.append(") ");
			  strbfileError.append("#");
			  strbfileError.append(strFicheroError); 
			  strbfileError.append(" "+strMessageRegister+" ");
			  strbfileError.append(strlineaError);
			} 
			 strficheroErrorAnt= strFicheroError;

		 }
		  // The last group is closed here, since the loop closes a group only when the next file
		  // starts.
		  if(nsizeresults>0){
		    strbfileError.append(")");
		  }
		  
		  logInstance.trace(strbfileError.toString());

		  String strMessageFilesNoProcess = "";
		  int nSizeResultsFechas = vVectorResultFechas.size();
		  boPrimeraVez = true;
		  String strficheroErrorFechasAnt ="";						  
		  StringBuffer strbfileErrorFechas = new StringBuffer(nSizeResultsFechas);
		  // The date section is added only when at least one file was rolled back for its exit
		  // dates. It is headed by the files-not-processed message after '##'.
		  if(nRowsFechaERROR>0){
			  strMessageFilesNoProcess = errorBundle.getString("MailMessageCisternasBatchFilesNoProcess");
			  strbfileError.append("#");
			  strbfileError.append("#"+ strMessageFilesNoProcess);
				  
			  for ( int i = 0; i < nSizeResultsFechas; i++)
			  { 
				   vvVecResult =(Vector)vVectorResultFechas.elementAt(i);
				   strFicheroErrorFechas=(String)vvVecResult.get(0);
				   strLineaErrorFechas=(String)vvVecResult.get(1);
				   if(boPrimeraVez)
				  {	strbfileErrorFechas.append("#");
				  strbfileErrorFechas.append(strFicheroErrorFechas); 
				  strbfileErrorFechas.append(" "+strMessageRegister+" ");
				  strbfileErrorFechas.append(strLineaErrorFechas);
					boPrimeraVez = false;
				   
				   }
				   else if (strFicheroErrorFechas.equals(strficheroErrorFechasAnt))
				  {
					strbfileErrorFechas.append(", "); 
					strbfileErrorFechas.append(strLineaErrorFechas);
				 }
				 else
				 {
					strbfileErrorFechas.append(") ");
					strbfileErrorFechas.append("#");
					strbfileErrorFechas.append(strFicheroErrorFechas); 
					strbfileErrorFechas.append(" "+strMessageRegister+" ");
					strbfileErrorFechas.append(strLineaErrorFechas);
				 } 
				 strficheroErrorFechasAnt= strFicheroErrorFechas;

			 }
			 if(nSizeResultsFechas>0){
			      strbfileErrorFechas.append(")");							    
			 }

			 // The date list is appended to the same buffer, so the caller gets both sections in
			 // one '#'-separated string.
			 strbfileError.append(strbfileErrorFechas);
		  }

		// Returns the '#'-separated report; nothing is mailed from this path.
		return strbfileError.toString() ;   

		
	} 
  
  	/**
  	 * Método utilizado para redondear variables de tipo double
  	 * @param dValor
  	 * @return
  	 */
  	private static double roundDecimal(double dValor)
  	{
  		
  		// Rounds to a whole number with BigDecimal half-up rounding on the exact binary value of
  		// the double. Ties go away from zero: 2.5 gives 3.0, -2.5 gives -3.0, 12339.6 gives
  		// 12340.0.
  		double dResultado = 0;

		// see if a Double Object is a Number or not - isInfinite or isNaN 
		Double doubleValor = new Double(dValor);

		// NaN and infinities cannot be turned into a BigDecimal, so they return 0 instead.
		if (!doubleValor.isInfinite() && !doubleValor.isNaN())
		{
			// setScale(0, ROUND_HALF_UP) drops all decimals; the double returned is already
			// integral, so the later longValue loses nothing.
			dResultado = new BigDecimal(dValor).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
  		
  		return dResultado;
  	}
  
  	/**
  	   * This method updates the reports and balances' dates.
  	   */
	private void updateDatesBalances(Connection conn, ResourceBundle errorBundle, Date dFechaAct) throws Exception
  	{
	    // Updates the report dates of four report types, each named by a global constant read on
	    // the same connection, passing 1 and the date in the yyyy-mm-dd form of
	    // java.sql.Date.toString(). The caller commits afterwards; an exception is logged and
	    // rethrown, so the caller's outer catch rolls back.
	    try
	    {
	    	// A null date skips all four updates without error.
	    	if(dFechaAct!=null){
		    	CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,
		    	CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_PLANTA,errorBundle),1,dFechaAct.toString());
		    	CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,
		    	CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_CONTRATO,errorBundle),1,dFechaAct.toString());
		    	CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,
		    	CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_INF_DIARIO,errorBundle),1,dFechaAct.toString());
		    	CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,
		    	CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_INF_DAGREGADO,errorBundle),1,dFechaAct.toString());
	    	}
	    }
	    catch( Exception e)
	    {
	    	logInstance.trace(e.toString());
	        e.printStackTrace();
	        throw e;
	    }    
    }
  	
  	/**
  	 * Notifica a traves de e-mail los registros procesados correctamente e incorrectamente 
  	 * @param conn
  	 * @param errorBundle
  	 * @param strRowsOk
  	 * @param strRowsError
  	 * @param strbfileError
  	 * @param nRowsFechaERROR
  	 * @param strbfileErrorFechas
  	 * @throws BusinessRuleException
  	 */
  	private void sendMailNotification(Connection conn, ResourceBundle errorBundle, 
  			int strRowsOk, int strRowsError, StringBuffer strbfileError, 
  			int nRowsFechaERROR, StringBuffer strbfileErrorFechas )
	throws BusinessRuleException 
	{
	  // Sends the same subject and body to every address returned by executeQueryMail. The subject
	  // and the body header both carry the current time formatted dd/MM/yyyy hh:mm.
	  CenMailHelper objMail = null;
	  String strMessage = "";
	  String strTo = "";
	  String strMessageFin = "";
	  String strSubject = "";
	  List listMail = null;
	  String strMessageFilesNoProcess = "";
	  try
	  {		
		  logInstance.trace("<-- Begin sendMailNotification -->");
		  // obtenemos los mails de contacto
		  listMail = (ArrayList) executeQueryMail(conn, errorBundle);
	
		  // si no encuentra a nadie, pues se trata de un error
		  if(listMail.size()==0)
		  {
		   logInstance.trace("sendMailNotification doesn´t found anyone mail");
		   // This throw is caught by the method's own catch and rewrapped, so callers receive the
		   // ErrorSendMailCisterNotif message with this cause's text appended.
		   throw new BusinessRuleException(errorBundle.getString("ErrorSendMailCisterDirNotFound"), CenShpShared.ERROR_CODE);
		  }
		  	
		  logInstance.trace("sendMailNotification found " + listMail.size() + " mail");
		  	
		  // obtener la fecha del sistema
		  SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy hh:mm");
		  java.util.Date datFechaSistema = null;
		  java.util.Date datFechaSistemaTmp = null;
		  
		  // The time is taken when the mail is built, not when the load started, so it can differ
		  // from the rows' creation stamp.
		  datFechaSistemaTmp = new java.util.Date(); 
		  datFechaSistema = new java.util.Date(datFechaSistemaTmp.getTime()); 
		  
		  String strFechaSistema = dat.format(datFechaSistema);
		  
		  strSubject = errorBundle.getString("MailSubjectCisternasBatch");
		  strSubject = strSubject+" "+strFechaSistema;
		  
		  logInstance.trace("strSubject=" +strFechaSistema + ";");
		  
		  // formato mensaje 
		  strMessageFin = errorBundle.getString("MailMessageFinCisternasBatch");
		  // ponemos todo en un mensaje y enviamos mail a cada persona
		  strMessage = errorBundle.getString("MailMessageCisternasBatch");
		  // The header is followed by a blank line, the field-error report, a blank line, and the
		  // closing text ending in '.'.
		  strMessage = strMessage+" "+strFechaSistema+", con el siguiente resultado: ";
		  strMessageFilesNoProcess = errorBundle.getString("MailMessageCisternasBatchFilesNoProcess");
			  
		   strMessage = strMessage + "\n";	    
		   strMessage =strMessage + "\n" + strbfileError; 	
		   strMessage = strMessage+"\n"; 
		   strMessage = strMessage+ "\n"+strMessageFin+".";
		   // When files were rolled back for their dates, the files-not-processed heading and the
		   // date report follow after another blank line.
		   if(nRowsFechaERROR>0){
			   strMessage = strMessage + "\n";
			   strMessage = strMessage + "\n"+strMessageFilesNoProcess ;
			   strMessage = strMessage + strbfileErrorFechas; 
		   }
		  logInstance.trace( "strMessage=" + strMessage);
		
		  // One mail helper built from the bundle is reused for all recipients.
		  objMail = new CenMailHelper(errorBundle);
		  for(int i=0; i < listMail.size(); i++)
		  {
		      // A failure on one address ends the loop, so the later addresses get no mail.
		      strTo = ((String) (listMail.get(i)));
		      logInstance.trace("sendMailNotification send(" + i + ") to :" + strTo); 
		      objMail.sendMail(strTo, strSubject, strMessage);	       
		  }
		  
		  logInstance.trace("<-- End sendMailNotification -->");
		      
		}
		catch (Exception e) 
		{
		  logInstance.trace(e.toString());
		  e.printStackTrace();
		  // Every failure in this method, including an empty address list, is reported with the
		  // ErrorSendMailCisterNotif message and the cause's text.
		  throw new BusinessRuleException( errorBundle.getString("ErrorSendMailCisterNotif")+"("+e.toString()+")", CenShpShared.ERROR_CODE );
		}	 
	}
  	  
  
  	/**
  	 * Comprueba si el registro es valido
  	 * @param fSalida
  	 * @param fCierre
  	 * @param fValidado
  	 * @return
  	 */
	public boolean isFicheroValido(Date fSalida,Date fCierre,Date fValidado)
	{
		// Returns true only when fSalida is strictly after both fCierre and fValidado. A null
		// bound makes compareTo throw NullPointerException, which the FECHA_SALIDA catch turns
		// into a field error.
		boolean bValido = true;
		
		// The closed-period date is checked first; the validated date is compared only when the
		// exit date passes it.
		if( fSalida.compareTo(fCierre) <= 0) 
		{
			bValido = false;
		}	      
		else if( fSalida.compareTo(fValidado) <= 0) 
	    {
			bValido = false;
	    }

		return bValido;
	}
	 
	public Date convertStringToDate(String sCadena)
	{
		Date dFecha = null;
		// Parses with SimpleDateFormat's default lenient mode, so an out-of-range month or day
		// rolls over instead of failing, and text after a valid date is ignored.
		java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat("yyyy-MM-dd");
	    try
	    {                   
	    	// A ParseException is printed and null is returned, so callers have to cope with a
	    	// null Date.
	    	dFecha = new Date(dat.parse(sCadena).getTime());
	    } catch (ParseException e) {
	    	e.printStackTrace();
	    }
		return dFecha;
	}
  
	/**
	* Obtiene las direcciones de mail de los contactos.
	* @param conn
	* @param errorBundle
	* @return List
	* @throws BusinessRuleException, SQLException
	*/
	private List executeQueryMail(Connection conn, ResourceBundle errorBundle )
	throws BusinessRuleException, SQLException 
	{
		
	  // Runs the named query method with one empty argument list, using the static language and
	  // country fields. Each row's DESCRIPCION becomes one address, and an empty result gives an
	  // empty list.
	  String strMethodName = "CENSHP_GC_GET_MAIL_DIR_METHOD";
	  List results = new Vector();
	  List arrayList = new ArrayList(); 
	  ResultSet result = null;
	  GcqsQuerySystem querySystem = null;
	  try
	  {
	  	logInstance.trace("<--------------BEGIN executeQueryMail()-------------->");
	    
	    // The outer Vector holds one argument list per query; this query takes none.
	    Vector arguments = new Vector(1); // get parameters (the query will do the rest)
	    Vector argV1 = new Vector(1);
	    arguments.add(argV1);
	    querySystem = new GcqsQuerySystem( strMethodName, arguments, 0, null, 0, language, country );	      
	    querySystem.setConnection( conn );
	    querySystem.execute();
	    results = querySystem.getResults();      
	    // Element 1 of the first result entry is expected to be the ResultSet; a different shape
	    // throws and is rewrapped below.
	    List aux = (Vector) results.get(0);     // assumes we have just one query     
	    result = (ResultSet) aux.get(1);
	    while ( result.next() )
	    {
	      // Addresses are kept in query order, which is the order sendMailNotification mails them
	      // in.
	      arrayList.add(result.getString("DESCRIPCION"));
	    }
	  }
	  catch( GcqsQuerySystemException e )
	  {
	    logInstance.error(e.toString());
	    e.printStackTrace();
	    throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" " + strMethodName, CenShpShared.ERROR_CODE );
	  }
	  catch( Exception e )
	  {
	  	logInstance.error(e.toString());
	    e.printStackTrace();
	    throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" " + strMethodName+"*", CenShpShared.ERROR_CODE );
	  }
	  finally 
	  { 
	    result = null;
	  
	    if( querySystem != null ) 
	    {
	      querySystem.closeStatements();
	      querySystem = null;
	    }	    
	  }
	  logInstance.trace("<----------------END executeQueryMail()---------------->");
	  return arrayList;
	}
	
	 private String executeQueryContract(Connection conn, ResourceBundle errorBundle, String szPlanta, String szCliente, String  szFechaSalida)
	 throws BusinessRuleException, SQLException 
	 {

		  // Passes plant, client and dd/MM/yyyy exit date as one argument list. When several rows
		  // match, the last COD_CONTRATO read wins; with no match the result is ''. Failures
		  // become BusinessRuleException, with '*' marking errors that did not come from the query
		  // system.
		  String szmethodName = "CENSHP_GC_GET_CONTRACT_METHOD";
		  String szcodContrato = "";
		  Vector results = new Vector();
		  ResultSet rset = null;
		  GcqsQuerySystem querySystem = null;
		  Vector vArgumentsList = null;
		  Vector vArgumentsQuery = null;
		  try
		  {
		    logInstance.trace("<--------------BEGIN executeQueryContract()-------------->");
		    vArgumentsList = new Vector();		  
		    vArgumentsQuery = new Vector();
		    // The order plant, client, exit date is the order in which the query method receives
		    // its arguments.
		    vArgumentsQuery.addElement(szPlanta);
		    vArgumentsQuery.addElement(szCliente);
		    vArgumentsQuery.addElement(szFechaSalida);

		    vArgumentsList.addElement(vArgumentsQuery);
		    querySystem = new GcqsQuerySystem( szmethodName, vArgumentsList, 0, null, 0, language, country );
		    querySystem.setConnection( conn );
		    querySystem.execute();
		    results = querySystem.getResults();
		    // With null results the contract stays ''.
		    if (results != null)
		    {
		    	Vector vecAux = (Vector)results.get(0);
			    rset = (ResultSet) vecAux.elementAt(1);				  
			    while ( (rset.next()) )
			    {			    	
			      // Each row overwrites the previous value, so only the last matching contract is
			      // kept.
			      szcodContrato = (rset.getString("COD_CONTRATO"));	     
			    }
		    }
		    
		  }
		  catch( GcqsQuerySystemException e )
		  {
		    logInstance.error(e.toString());
		    e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" " + szmethodName, CenShpShared.ERROR_CODE );
		  }
		  catch( Exception e )
		  {  logInstance.error(e.toString());
		    e.printStackTrace();
		    throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" " + szmethodName+"*", CenShpShared.ERROR_CODE );
		  }
		  finally 
		  { 
		    rset = null;
		  
		    if( querySystem != null ) 
		    {
		      querySystem.closeStatements();
		      querySystem = null;
		    }
		  }
		  logInstance.trace("CONTRATO found "+szcodContrato+ " CLIENTE: "  + szCliente + "PLANTA: " + szPlanta);
		  logInstance.trace("<----------------END executeQueryContract()---------------->");
		  
		  return szcodContrato;
		}

	/**
	* Carga las constantes globales
	* @param conn
	* @param errorBundle
	* @throws BusinessRuleException
	*/
	private void loadCtes(Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
	{
	  try 
	  {
	  	// Fills the static interface code, pending-validation state, validation flag and
	  	// count-by-order switch from global constants. It must run before the interface is
	  	// launched and before any row is built, because both read these fields.
	  	logInstance.trace("******LOAD_CTES...********");	  	  
	  	cteInterface = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_INTERFAZ_CISTERNAS",errorBundle);
	  	logInstance.trace("_CTE_INTERFACE=" + cteInterface + ";");
	  	ctePTEVALIDAR = CenShpShared.getGlobalCteString(conn, "SHP_GC_ESTADO_PDT_VALIDAR",errorBundle);
	    logInstance.trace("_CTE_PTE_VALIDAR=" + ctePTEVALIDAR + ";");
	    cteFLAGVALIDATIONN = CenShpShared.getGlobalCteString(conn, "SHP_GC_FLAG_VALIDATION_N",errorBundle);
	    logInstance.trace("_CTE_FLAG_VALIDATION_N=" + cteFLAGVALIDATIONN + ";");
	    // This switch is not part of the empty-value check below, so it only chooses the report
	    // layout.
	    cteActivateCountByNumOrder = CenShpShared.getActivateCountCisternsByNumOrder(conn, errorBundle);   
	  }
	  catch (SQLException e)
	  {
	  	// An SQLException from the lookups ends the run with the ErrorLoadCtes message.
	  	logInstance.trace("Error (1) al cargar las constantes");
	  	logInstance.trace(e.toString());
	    e.printStackTrace();
	    throw new BusinessRuleException( errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE );
	  }
	  catch (Exception e)
	  {
	  	  // Any other failure of the lookups is rewrapped with the ErrorLoadCtesXMLMed message.
	  	  logInstance.trace("Error (2) al cargar las constantes");
	  	  logInstance.trace(e.toString());
		  e.printStackTrace();
		  throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtesXMLMed"), CenShpShared.ERROR_CODE	);	
	  }
	  
	  // A null or empty value for any of the three strings stops the run before the interface is
	  // launched.
	  if ( cteFLAGVALIDATIONN == null || ctePTEVALIDAR == null || cteInterface == null ||
			  "".equals(cteFLAGVALIDATIONN) || "".equals(ctePTEVALIDAR) || "".equals(cteInterface)	)
	  {
		  logInstance.trace("Error (3) al cargar las constantes");
		  throw new BusinessRuleException( errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE );
	  }
	}
	
	/**
	 * Test main
	 * @param args
	 */
	   public static void main(String[] args)
	    {
	    	// Runs the properties-driven start(), which logs failures instead of throwing them.
	    	CenShpGcCisternasBatch batch = new CenShpGcCisternasBatch();
	    	batch.start();	
	    }


	
	//*** VARIABLES	
	
	private static String language = ""; // campos que definen la sesion --> Locale (lenguaje + "_" + pais)
	/**
	 * Filled by both start methods from the properties file and read by the GcqsQuerySystem calls
	 * in executeQueryMail and executeQueryContract. Inside the calc methods, local Language and
	 * Country objects with the same names hide these fields.
	 */
	private static String country = "";
	/**
	 * Written by both start methods; the load itself uses the user id passed to calcCisternas or
	 * calcCisterns.
	 */
	private static long userId = 0;
	
	private static final String _CTE_USER_ID = "userId";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	/**
	 * Name of the properties file that supplies userId, languageCode and countryCode.
	 */
	private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	
	/**
	 * Created at class load and replaced by start(). All methods here log through it, and both
	 * start methods dump it when they finish.
	 */
	private static Log logInstance = Log.getInstance();
	
	/**
	 * Filled by loadCtes; the state must parse as a long, since each new row's state is set from
	 * it with Long.parseLong.
	 */
	private static String ctePTEVALIDAR = "";
	private static String cteFLAGVALIDATIONN = "";	
	
	
private static final String _CTE_PREFIJO_NAME_FILE="cisternas";
	
	/** Número de columna del registro o certificado */
	private static final int _CTE_ENVIO       		= 0;
	private static final int _CTE_CONTADOR       	= 1;
	private static final int _CTE_ALBARAN         	= 2;
	private static final int _CTE_FECHA_ENTRADA  	= 3;
	private static final int _CTE_HORA_ENTRADA     	= 4;
	private static final int _CTE_FECHA_SALIDA     	= 5;
	private static final int _CTE_HORA_SALIDA       = 6;
	private static final int _CTE_CLIENTE         	= 7;
	private static final int _CTE_PLANTA           	= 8;
	private static final int _CTE_PESO_ENTRADA 		= 9;
	private static final int _CTE_PESO_SALIDA 		= 10;
	private static final int _CTE_ENERGIA 			= 11;
	private static final int _CTE_VOLUMEN 			= 12;
	private static final int _CTE_PCS 				= 13;
	private static final int _CTE_PEDIDO 			= 14;
	private static final int _CTE_RELLENO 			= 15;
	private static final int _CTE_SALTO 			= 16;
	
	/**
	 * Creation and update stamp put on every row. It is set at class load and refreshed only by
	 * start().
	 */
	private static Date cteFECHAHORACTEXTENDED = new Date(System.currentTimeMillis());
	
	/**
	 * Used to skip the rest of a bad record: the position plus (16 - nColumna) lands on the
	 * file-name entry, and the loop's i++ moves to the next record.
	 */
	private static final int _CTE_TOTAL_COLUMNS 		= 16; //Recuento del número de columnas que ocupa un registro
															//en cada certificado							    
	
	private static final int _CTE_SEGUNDOS 		= 0; /** metemos algo a los segundos */
	/**
	 * Both are appended as the text '0', giving ':0.0' after the hour and minute.
	 */
	private static final int _CTE_MILISEGUNDOS 	= 0; /** metemos algo a los milisegundos */

	/**
	 * Interface code read by loadCtes and passed to launchInterface.
	 */
	private static String cteInterface = "";
	
	//subcadenas para volumen y para pcs.
	private static final int _CTE_VOLUMEN_PART_1 		= 9;
	/**
	 * Volume layout: characters 0 to 8 are the integer part, 9 and 10 the decimals.
	 */
	private static final int _CTE_VOLUMEN_PART_2 		= 11;
	
	private static final int _CTE_PCS_PART_1 		= 5;
	private static final int _CTE_PCS_PART_2_2 		= 9;
	/**
	 * PCS layout: characters 0 to 4 are the integer part. A value longer than 7 characters takes
	 * decimals from positions 5 to 8, otherwise from positions 5 and 6.
	 */
	private static final int _CTE_PCS_PART_2_1 		= 7;
	
	private static final String _STR_NEW_LINE = "\n";
	/**
	 * Record stride in lstDatos and step of k: 16 data positions plus the file-name entry.
	 */
	private static final int _CTE_CONT = 17; // 1 para recoger el nombre del fichero y otros 16
	private static final int _CTE_TWENTY = 20;
	
	/**
	 * Boolean.FALSE is unboxed to false until loadCtes replaces it with the configured value.
	 */
	private static boolean cteActivateCountByNumOrder=Boolean.FALSE;
}
