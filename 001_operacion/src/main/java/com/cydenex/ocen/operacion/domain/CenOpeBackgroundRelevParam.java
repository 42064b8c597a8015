/*
 * Runs one cycle of a timer task that refreshes stored parameter-relation rows with the latest
 * measurement readings. Every cycle uses a single connection from the dbcenope pool, with
 * auto-commit off. manejarEvento drives the steps in a fixed order. First, actualizarParametros
 * fixes the current time and a reference time shifted back by the OFFSETREPA offset, and builds
 * one reading request per relation row. Next, extraerMedidas makes sure a RELAPARE process row
 * exists and fetches the readings. Last, ejecutarFormulas sorts and filters the readings, writes
 * them through updateParamRelevData, then stamps and commits the process row; instance fields
 * carry state between the steps.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaConfigParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigParam;
import com.cydenex.ocen.operacion.persistence.CenopeRelaParamRelev;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

public class CenOpeBackgroundRelevParam extends CenOpeTimer
{
	/**
	 * Pool alias used both for getConnection and freeConnection in manejarEvento and passed to the
	 * timer base through setDB.
	 */
	private final String	DB = "dbcenope";
	/**
	 * Rebuilt from scratch by every actualizarParametros call, one request per row of the batch
	 * query, and consumed by extraerMedidas.
	 */
	private ArrayList		lstMeasuresRequest = null;
    /**
     * Readings returned by the readings helper in extraerMedidas; ejecutarFormulas sorts and
     * filters them before writing.
     */
    private ArrayList         vMedidas = null;
	/**
	 * Cached process row list, never reset by manejarEvento, so the RELAPARE row is looked up from
	 * the database only while this is still null.
	 */
	private Vector          procesos = null;
    /**
     * Current time minus the OFFSETREPA offset; used as the end date of every reading request and
     * as the process launch timestamp at the end of a cycle.
     */
    private Timestamp		tsFecHorRef = null;
    /**
     * Current system time from CenOpeComunHelper, taken once per cycle and reused as the update
     * timestamp on every row written in that cycle.
     */
    private Timestamp       tsFecHorAct = null;
    private long		    lPeriodo = 0;
	private CenopeComunProcesos proceso = null;

    public CenOpeBackgroundRelevParam()
    {
        super();
        setDB(DB);
        setName(this.getClass().getName());
        liberarConexiones();
        vMedidas = null;
        tsFecHorRef = null;
        tsFecHorAct = null;
        lPeriodo = 0;
        procesos = null;
        proceso = null;
    }
    //--- MANEJAR EVENTO
    public void manejarEvento() throws InterruptedException
    {
        Pool dbPool = null;
        Connection conn = null;
        try {
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, this.getClass().getName());
            // With auto-commit off, only the explicit commits in extraerMedidas and
            // ejecutarFormulas make writes durable; the rollback in the finally block discards
            // everything else.
            conn.setAutoCommit(false);
            CenRqHeaderData header = new CenRqHeaderData();
            header.setConn(conn);
            header.setUser(this.usuario);
            header.setLanguage(this.language);
            header.setProfile(this.profile);
            header.setCountry(this.country);
            printTrace("manejarEvento-> Entra en manejar evento.\n");
            // The order matters: this call sets tsFecHorAct and lstMeasuresRequest, which
            // extraerMedidas needs, and extraerMedidas fills vMedidas, which ejecutarFormulas
            // needs.
            this.actualizarParametros(header);
            printTrace("manejarEvento-> Antes de extraer Medidas.\n");
            this.extraerMedidas(header);
            // reconnect may hand back a different connection, so the header is repointed to it and
            // ejecutarFormulas, the rollback and freeConnection all act on the same one.
            conn = super.reconnect(conn); //Por si ha habido liberación
	        header.setConn(conn);
            printTrace("manejarEvento-> Tras extraer medidas.\n");
            this.ejecutarFormulas(header);
            printTrace("manejarEvento-> Sale de manejar Evento.\n");
        }
        catch ( GcqsQuerySystemException e )
        {
            // Each catch logs and ends the cycle without rethrowing; InterruptedException and
            // unchecked exceptions still leave the method after the finally block runs.
            Log.getInstance().trace("Excepción GcqsQuerySystemException producida en manejarEvento");
            printTrace("Excepción GcqsQuerySystemException producida en manejarEvento");
            e.printStackTrace();
        }
        catch ( GcgcCorruptedRegisterException e )
        {
            Log.getInstance().trace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
            printTrace("Excepción GcgcCorruptedRegisterException producida en manejarEvento");
        }
        catch ( SQLException e )
        {
           Log.getInstance().trace("Excepción SQL producida en manejarEvento");
           printTrace("Excepción SQL producida en manejarEvento");
        }
        catch ( BusinessRuleException e )
        {
           Log.getInstance().trace("Excepción BusinessRule producida en manejarEvento");
           printTrace("Excepción BusinessRule producida en manejarEvento");
        }
        finally {
            try {
                // Undoes any writes left uncommitted, for example relation-row updates made before
                // an exception stopped ejecutarFormulas ahead of its commit.
                if (conn != null)
                    conn.rollback();
            } catch (SQLException e) {
                Log.getInstance().trace("SQLExcepción producida en manejarEvento [finally]");
                printTrace("SQLExcepción producida en manejarEvento [finally]");
            }
	        // The connection goes back to the pool on every path, after the rollback, so it is
	        // never returned with pending changes.
	        dbPool.freeConnection(DB, this.getClass().getName(), conn);
            conn = null;
        }
    } 	// manejarEvento()

    /**
     * Nothing to free here; the connection is already returned in manejarEvento's finally block.
     */
    public void release() {
	}

     /**
     * isDaemon() siempre debe ser redefinido para indicar si las hebras 
     * heredadas por las clases derivadas, son demonios o no.
     * Los demonios de Java son hebras de baja prioridad generalmente dedicadas
     * a labores altruistas.
     * Para redefinir isDaemon solo es necesario retornar un valor booleano
     * indicando false para hebras no demonio o true caso contrario.
     */
    public boolean isDaemon()
    {
        //Se devuelve false para que la JVM no finalice si este proceso aun se está ejecutando.
        return false;
    }
    private void actualizarParametros(CenRqHeaderData header) throws GcqsQuerySystemException, SQLException, InterruptedException, BusinessRuleException
    {        
		GcqsQuerySystem querySystem = null;
		ResultSet rset=null;
        CenOpeRqHeaderData headerOPE = new CenOpeRqHeaderData(header.getConn(),
                                                                this.usuario,
                                                                this.profile,
																this.language,
		                                                        this.country);
        long            lParamPI=0;
        long			lIdRelaParamRelev=0;
		long			lIdRelaConfigParam=0;
		Timestamp		tsFechaMed=null;
		
		long			lTimeOffset=0;
		Vector			vResComunParam = null;
        // Only the first matching parameter row is used; if none exists the offset stays 0 and the
        // reference time equals the current time.
        String          sWhere1 = new String("COD_PARAMETRO = \'OFFSETREPA\'");

		CenopeComunParametros comunParamDB = null;
		vResComunParam = CenopeComunParametros.search(header.getConn(), sWhere1, "");
		if ((vResComunParam != null) && (vResComunParam.size() > 0)) {
			comunParamDB = (CenopeComunParametros) vResComunParam.elementAt(0);
			// The first description field must parse as a long, otherwise NumberFormatException
			// escapes past every catch in manejarEvento.
			lTimeOffset = new Long(comunParamDB.getDesParametro1()).longValue();		
		} else {
            lTimeOffset = 0;
        }

        tsFecHorAct = new Timestamp(CenOpeComunHelper.getSystemDate(headerOPE).getTime());
        // The offset is taken in milliseconds: with an offset of 300000 and a current time of
        // 10:05:00, the reference time is 10:00:00.
        tsFecHorRef = new Timestamp (
        					tsFecHorAct.getTime() - lTimeOffset );
		
		//Se reinicia la lista de peticiones de medidas
		lstMeasuresRequest = null;
        // Cleared on each cycle so requests from an earlier run are never resent.
        lstMeasuresRequest = new ArrayList();  
    
         //========================= Creamos el query system. =========================
		String sMethodName = "CENOPE_MET_RELA_PARAM_RELEV_BATCH";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();
		String name = null;

		// The batch method is run with one empty argument list, so the selection depends only on
		// the method's own query.
		vecArgsList.addElement(vecArgs);

		try {
                querySystem =  new GcqsQuerySystem(sMethodName, vecArgsList, 
                                                    getUser().getId(), 
                                                    getUser().getName(), 
                                                    getProfile().getId(), 
                                                    getLanguage().getLanguageCode(), 
                                                    getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();
			int iTam = vecResults.size();

			for(int i=0; i < iTam; i++)
			{
				vecAux = (Vector)vecResults.elementAt(i);
				name = (String)(vecAux.elementAt(0));

				// Result sets under any other name are ignored.
				if ( name.compareTo("CENOPE_QRY_RELA_PARAM_RELEV_BATCH") == 0 )
				{
					rset = (ResultSet)vecAux.elementAt(1);
					while (rset.next()) {
						lIdRelaConfigParam = rset.getLong("ID_RELA_CONFIG_PARAM");

						lParamPI = rset.getLong("COD_PARAMETRO_PI");
						tsFechaMed = new Timestamp(
											(rset.getTimestamp("FEC_HOR_MEDIDA")).getTime());
						lIdRelaParamRelev = rset.getLong("ID_RELA_PARAM_RELEV");
						
						CenBdiMeasureReadingsRequestData dataM = new CenBdiMeasureReadingsRequestData();
						dataM.initAll();

						dataM.setMeasureCode(lParamPI);
						dataM.setIniDate(tsFechaMed);
						// Each request covers the span from the row's stored measurement date up
						// to the reference time, for example 09:40 to 10:00 with the offset above.
						dataM.setEndDate(tsFecHorRef);

                        lstMeasuresRequest.add(dataM);
                    }
					if (rset != null)
						rset.close();
				}
			}
		} finally {
			// Statements are closed even when reading the results fails, so cursors are not left
			// open on the shared connection.
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}
		}
    }
	/**
	 * Se obtienen las medidas
	 * @param stHeader
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 * @throws InterruptedException
	 * @throws BusinessRuleException
	 */
	private void extraerMedidas(CenRqHeaderData stHeader) throws GcgcCorruptedRegisterException, SQLException, InterruptedException, BusinessRuleException 
	{
		boolean bBuscar = false;
		String where = new String("DES_PROCESO = \'RELAPARE\'" );
		
		try {
			// The search runs only while procesos is null, so on later cycles the process row is
			// neither reread nor refreshed here.
			if (procesos == null) {
			    procesos = CenopeComunProcesos.search(stHeader.getConn(), where, "" );
			    bBuscar = true;
			}
		} catch(SQLException e) {
		    // A SQLException with error code 100 is tolerated and leaves procesos null, which
		    // sends control to the insert branch below.
		    if(e.getErrorCode() != 100)
		        throw e;
		}

		if (procesos != null && procesos.size() != 0) {
		    // bBuscar is true only on the cycle that just searched; that cycle copies the timer
		    // period, the user and the update date onto the found row.
		    if(bBuscar)
			{
				proceso = (CenopeComunProcesos) procesos.elementAt(0);
				proceso.setPeriodo(this.getTime());
				proceso.setCodUsuarioAct( new String ("") + getUser().getId());
				//	se fija la hora de actualización del proceso
				proceso.setFecHorActExtended(new Date(tsFecHorAct.getTime()));
				proceso.update(stHeader.getConn());
				// Committed at once so the process row survives the rollback that ends the cycle.
				stHeader.getConn().commit();				
				// Keeps only the first matching row, so any duplicates found by the search are
				// dropped from the cache.
				procesos = new Vector();
				procesos.addElement(proceso);
			}
        } else {
			//ESTO ES PARA INSERTAR EN CASO DE QUE NO EXISTA...
			procesos = new Vector();			
	        CenopeComunProcesos  pro = new CenopeComunProcesos();
	        
	        Date fecAux = new Date(tsFecHorAct.getTime());
	        pro.setCodUsuarioAct( new String ("") + getUser().getId());
	        
	        pro.setFecHorActExtended(new Date(fecAux.getTime()));
	        pro.setDesProceso(new String("RELAPARE"));
	        // Truncates to a whole day in epoch milliseconds: a time of 90061000 ms (1 day 1 h 1
	        // min 1 s) gives 86400000, which is midnight UTC.
	        pro.setFecHorLanzamientoTs(new Timestamp(fecAux.getTime() - fecAux.getTime() % (24 * 60 * 60 * 1000L)));
	        
	        pro.setPeriodo(this.getTime());
	        pro.newId( stHeader.getConn() );	        
	        pro.insert(stHeader.getConn() );
	        stHeader.getConn().commit();
            procesos.addElement(pro);
		}
		// The period is taken from the stored row, so after the first cycle it reflects the
		// database value rather than the timer.
		if (procesos != null && procesos.size() > 0) {
			proceso = (CenopeComunProcesos) procesos.elementAt(0);
		    lPeriodo = proceso.getPeriodo();
		        
           // OBTENEMOS LAS MEDIDAS CON LAS QUE VAMOS TRABAJAR
           long    lInt = 0;


		   Timestamp    tsUltima = null;

           vMedidas = null;
			tsUltima = new Timestamp(tsFecHorAct.getTime());

            Log.getInstance().trace("CenOpeBackgroundRelevParam - " + stHeader.getUser());

            // Fetches readings for every request built in actualizarParametros; the result may be
            // null, which the trace below reports as zero.
            vMedidas =
                CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader,
                                                                lstMeasuresRequest);
			if ( vMedidas != null )
				printTrace("ejecutarFormulas Tras extraer medidas ["+vMedidas.size()+"]\n");
			else
				printTrace("ejecutarFormulas Tras extraer medidas [0 patatero]\n");
		}
	}

	/**
	 * @param stHeader
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws InterruptedException
	 */
	private void ejecutarFormulas(CenRqHeaderData stHeader)
		throws
			GcgcCorruptedRegisterException,
			SQLException,
			GcqsQuerySystemException,
			BusinessRuleException,
			InterruptedException
	{
        // Turns the raw readings into CenOpeSortDateMeasures entries, which updateParamRelevData
        // expects as its elements.
        ArrayList vMedidasSort = CenOpeRelaConfigParamHelper.sortAndFilterMeasures(vMedidas);
        // Actualizamos los valores de CENOPE_REL_PARAM_RELEV        
        updateParamRelevData(stHeader, vMedidasSort, tsFecHorAct);
        
        // Se actualizan los atributos al finalizar.
        if (procesos != null && procesos.size() > 0) {
            proceso = (CenopeComunProcesos) procesos.elementAt(0);
            // The launch timestamp becomes this cycle's reference time, and the commit below also
            // makes the relation-row updates durable.
            proceso.setFecHorLanzamientoTs(tsFecHorRef);
            proceso.setCodUsuarioAct(new String("") + getUser().getId());
        	proceso.setFecHorActExtended(new Date(tsFecHorAct.getTime()));        					 
            proceso.update(stHeader.getConn());
            // Without this commit the updates from updateParamRelevData would be undone by the
            // rollback in manejarEvento.
            stHeader.getConn().commit();
            //... volvemos a crear la lista
            procesos = new Vector();
			procesos.addElement(proceso);
		}
	}
	/**
	 * @param header
	 * @param vArray
	 * @param tsFecAct
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws GcqsQuerySystemException 
	 */
	private void updateParamRelevData(
		CenRqHeaderData header,
		ArrayList vArray,
		Timestamp tsFecAct)
		throws GcqsQuerySystemException, GcgcCorruptedRegisterException, SQLException {

		int iTam = 0;
		int iTamFor = 0;
		CenOpeSortDateMeasures cMedida = null;
		CenopeRelaParamRelev regDB = null;
		CenopeRelaConfigParam regConfig = null;
        Vector vConfig = null;
		String swhere = "";
		
		GcqsQuerySystem querySystem = null;
		ResultSet rset=null;
		
		String sMethodName = "CENOPE_MET_RELA_DETAIL_PARAM_RELEV";
		Vector vecResults = null;
		Vector vecArgsList = null;
		Vector vecArgs = null;
		Vector vecAux = null;
		String name = null;
		
		long			lIdRelaParamRelev=0;
		long			lIdRelaConfigParam=0;
		Timestamp		tsFechaMed=null;
				
		try { 
			if ( vArray != null )
				iTamFor = vArray.size();
			
			for (int i=0; i < iTamFor; i++)
			{
				cMedida = (CenOpeSortDateMeasures)vArray.get(i);

				vecResults = new Vector();
				vecArgsList = new Vector();
				vecArgs = new Vector();
				vecAux = new Vector();

				// The detail query takes one argument, the reading's measure code as a string, and
				// is run once per reading.
				vecArgs.addElement(""+cMedida.getCodMedida());
				vecArgsList.addElement(vecArgs);
	            querySystem =  new GcqsQuerySystem(sMethodName, vecArgsList, 
	                                                header.getUser().getId(), 
	            									header.getUser().getName(), 
	                                                header.getProfile().getId(), 
	                                                header.getLanguage().getLanguageCode(), 
	                                                header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				
				vecResults = querySystem.getResults();
				iTam = vecResults.size();
				 
				for(int j=0; j < iTam; j++)
				{
					vecAux = (Vector)vecResults.elementAt(j);
					
					name = (String)(vecAux.elementAt(0));
					if ( name.compareTo("CENOPE_QRY_RELA_DETAIL_PARAM_RELEV") == 0 )
					{
						rset = (ResultSet)vecAux.elementAt(1);
						while (rset.next()) {
			
							lIdRelaConfigParam = rset.getLong("ID_RELA_CONFIG_PARAM");
							tsFechaMed = new Timestamp(
												(rset.getTimestamp("FEC_HOR_MEDIDA")).getTime());
							lIdRelaParamRelev = rset.getLong("ID_RELA_PARAM_RELEV");
							
							// A row is overwritten only if its stored date is not after the
							// reading, so a stored 10:00 is updated by a 10:05 reading but left
							// alone by a 09:55 one.
							if (tsFechaMed.getTime() <= cMedida.getTime())
							{					
								regDB = CenopeRelaParamRelev.read(
													header.getConn(), lIdRelaParamRelev);
								regDB.setCodUsuarioAct( ""+header.getUser().getId());
								regDB.setFecHorActExtended(new Date(tsFecAct.getTime()));
								regDB.setFecHorMedidaExtended(new Date(cMedida.getTime()));
								regDB.setDesValor(cMedida.getValue());
								// Each written row gets the reading's value and date, and its
								// alarm flag is cleared.
								regDB.setIndAlarma(false);
								// Not committed here; durability depends on the commit at the end
								// of ejecutarFormulas.
								regDB.update(header.getConn());
							}
						}
			
						if (rset != null)
							rset.close();
					}
				}
				// Closed and nulled at the end of each iteration, so the finally block only closes
				// a query left open by an exception.
				querySystem.closeStatements();
				querySystem = null;
			}
		} finally {
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}		
		}
	}
}
