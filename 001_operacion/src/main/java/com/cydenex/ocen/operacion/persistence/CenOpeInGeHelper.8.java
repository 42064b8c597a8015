package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class CenOpeInGeHelper {
	

    /**
     * Obtiene el listado de indisponibilidades anuladas
     *
     *
     * @param _connection Conexion a la base de datos
     * @param _where Sentencia where que definen los registros a cargar. En caso de ser nulo
                     o de longitud 0, seleccionará todos los registros.
     * @param _sort Sentencia order by. Si es nulo o de longitud 0 no ordena
     * @return
     * @throws SQLException
    */
    public static Vector searchIndispAnul(Connection _connection, String _where,
                            String _sort) throws SQLException{

        String query = "SELECT * FROM CENOPE_INGE_INDISP C";

        if(_where != null && _where.trim().length()>0){
            query = query + " WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length()>0){
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeIndispes = new Vector();

        while(ls_rs.next()){
                CenopeIngeIndisp myCenopeIngeIndisp = new CenopeIngeIndisp();
                myCenopeIngeIndisp.loadResultSet(ls_rs);
                myCenopeIngeIndispes.addElement(myCenopeIngeIndisp);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopeIngeIndispes;
    }
    
    /**
      * @param _connection 
      * @param _idTramo 
      * @return 1 si todas las indisponibilidades del tramo estan en estado 'AI'
      * (el tramo se puede borrar), 0 en caso contrario 
      * @throws SQLException 
      */ 
    public static long searchIndisp(Connection _connection, long _idTramo)  
        throws SQLException{ 
        
        String query = "select decode (cont1,(" +
        							  "select count(COD_INDISP) from CENOPE_INGE_INDISP" +
						                             " where ID_INGE_TRAMOS " +
						                             " in (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS" +
						                             " WHERE ID_INGE_TRAMOS = " + _idTramo +
						                             ") and  CENOPE_INGE_INDISP.COD_INGE_ESTADO_IND = 'AI'),1,0) as borrable" +
	             		" from (select count (distinct COD_INDISP) as cont1" +
	             		" from CENOPE_INGE_INDISP" +
	             		" where ID_INGE_TRAMOS in " +
	             		" (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS" +
	             		" WHERE ID_INGE_TRAMOS =" + _idTramo + ")" + ")aux";

        Statement myStatement = _connection.createStatement(); 
        ResultSet ls_rs = myStatement.executeQuery(query); 
        long lBorrable = 0; 
         
        while(ls_rs.next()){ 
            String sBorrable = ls_rs.getString("borrable");
            lBorrable = Long.parseLong(sBorrable);
        } 
        
        ls_rs.close(); 
        myStatement.close(); 
        
        return lBorrable; 
    }
    
    public static void guardarEnHistorico(Connection con, long idIncidencia, String usuarioAct, long idComentario,
                   Date dFechaActual, boolean cambiosCampos,
                   long cambioTrabajo, long cambioDatosEjec,
                   long cambioDatosOns, long cambioCausa)
    throws SQLException, CenBusinessRuleException {
        CenopeIngeCambiosInc cambiosInc = new CenopeIngeCambiosInc();
        CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con,idIncidencia);
        
        cambiosInc.newId(con);
        cambiosInc.setIdIngeIncidencia(idIncidencia);
        if(incidencia.isNullIdIngeRelMotivoTipogr())
        	cambiosInc.setNullIdIngeRelMotivoTipogr();
        else
        	cambiosInc.setIdIngeRelMotivoTipogr(incidencia.getIdIngeRelMotivoTipogr());
        cambiosInc.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
            
        if(incidencia.isNullCodRepos())
        	cambiosInc.setNullCodRepos();
        else
        	cambiosInc.setCodRepos(incidencia.getCodRepos());
        
        if(!incidencia.isNullFecHorIniReposTs())
        	cambiosInc.setFecHorIniReposTs(incidencia.getFecHorIniReposTs());
        else
        	cambiosInc.setNullFecHorIniReposTs();
		
        if(!incidencia.isNullFecHorFinReposTs())
        	cambiosInc.setFecHorFinReposTs(incidencia.getFecHorFinReposTs());
        else
        	cambiosInc.setNullFecHorFinReposTs();
        
        if(incidencia.isNullNumMinRepEmerg())
        	cambiosInc.setNullNumMinRepEmerg();
        else
        	cambiosInc.setNumMinRepEmerg(incidencia.getNumMinRepEmerg());
        
        if(!incidencia.isNullFecHorIniTs())
        	cambiosInc.setFecHorIniTs(incidencia.getFecHorIniTs());
        else
        	cambiosInc.setNullFecHorIniTs();

        if(!incidencia.isNullFecHorFinTs())
        	cambiosInc.setFecHorFinTs(incidencia.getFecHorFinTs());
        else
        	cambiosInc.setNullFecHorFinTs();
        
        if(!incidencia.isNullFecHorIniRevTs())
        	cambiosInc.setFecHorIniRevTs(incidencia.getFecHorIniRevTs());
        else
        	cambiosInc.setNullFecHorIniRevTs();
        
        if(!incidencia.isNullFecHorFinRevTs())
        	cambiosInc.setFecHorFinRevTs(incidencia.getFecHorFinRevTs());
        else
        	cambiosInc.setNullFecHorFinRevTs();
        
        if(incidencia.isNullIndVmDiaria())
        	cambiosInc.setNullIndVmDiaria();
        else
        	cambiosInc.setIndVmDiaria(incidencia.getIndVmDiaria());
		
        if(incidencia.isNullIndVmIntradiaria())
        	cambiosInc.setNullIndVmIntradiaria();
        else
        	cambiosInc.setIndVmIntradiaria(incidencia.getIndVmIntradiaria());
        
        if(incidencia.isNullIndVmSecundaria())
        	cambiosInc.setNullIndVmSecundaria();
        else
        	cambiosInc.setIndVmSecundaria(incidencia.getIndVmSecundaria());

        if(incidencia.isNullIndVmDesvios())
        	cambiosInc.setNullIndVmDesvios();
        else
        	cambiosInc.setIndVmDesvios(incidencia.getIndVmDesvios());
		
        if(incidencia.isNullIndVmTerciaria())
        	cambiosInc.setNullIndVmTerciaria();
        else
        	cambiosInc.setIndVmTerciaria(incidencia.getIndVmTerciaria());
		
        if(incidencia.isNullCodMargenSust())
        	cambiosInc.setNullCodMargenSust();
        else
        	cambiosInc.setCodMargenSust(incidencia.getCodMargenSust());
        
        if(incidencia.isNullCodNota())
        	cambiosInc.setNullCodNota();
        else
        	cambiosInc.setCodNota(incidencia.getCodNota());
        
        if(incidencia.isNullCodLimitacion())
        	cambiosInc.setNullCodLimitacion();
        else
        	cambiosInc.setCodLimitacion(incidencia.getCodLimitacion());
        
        if(incidencia.isNullDesTrabajoARealizar())
        	cambiosInc.setNullDesTrabajoARealizar();
        else
        	cambiosInc.setDesTrabajoARealizar(incidencia.getDesTrabajoARealizar());

        if(incidencia.isNullIdCausa())
        	cambiosInc.setNullIdCausa();
        else
        	cambiosInc.setIdCausa(incidencia.getIdCausa());
        
        if(incidencia.isNullCodMotivacion())
        	cambiosInc.setNullCodMotivacion();
        else
        	cambiosInc.setCodMotivacion(incidencia.getCodMotivacion());
        
        if(incidencia.isNullOrigen())
        	cambiosInc.setNullOrigen();
        else
        	cambiosInc.setOrigen(incidencia.getOrigen());
    
            
        cambiosInc.setIdIngeComentario(idComentario);
        //INFORME DE INTERVENCIONES - Campos especiales
        if(CenOpeShared.getOpeInformeIntervenciones() && cambiosCampos){//informe de intervenciones, añadimos el parametro de cambios de campos true 
        	if(cambioTrabajo==1)
    			cambiosInc.setCambioTrabajo(true);
    		else 
    			cambiosInc.setCambioTrabajo(false);
    		if(cambioDatosEjec==1)
    			cambiosInc.setCambioDatosEjec(true);
    		else
    			cambiosInc.setCambioDatosEjec(false);
    		if(cambioDatosOns==1)
    			cambiosInc.setCambioDatosOns (true);
    		else
    			cambiosInc.setCambioDatosOns(false);
    		if(cambioCausa==1)
    			cambiosInc.setCambioCausa(true);
    		else
    			cambiosInc.setCambioCausa(false);
        }
        
        
        //NOTA_EJERCICIO/FEC_NOTA/FEC_FIN_NOTA
        if(CenOpeShared.getOpeActivaNotaEjercicio()){
        	//si tiene en campo NotaEjercicio o en alguna de las fechas el dato asociado, lo metemos en el histórico
            if(incidencia.getNotaEjercicio()!= null)
            	cambiosInc.setNotaEjercicio(incidencia.getNotaEjercicio());
            else{
            	cambiosInc.setNullNotaEjercicio();
            }
        	
        	if(incidencia.getFecNotaTs()!=null)
        		cambiosInc.setFecNotaTs(incidencia.getFecNotaTs());
            else{
            	cambiosInc.setNullFecNotaTs();
            }
            	
        	
        	if(incidencia.getFecFinNotaTs()!=null)
        		cambiosInc.setFecFinNotaTs(incidencia.getFecFinNotaTs());
            else{
            	cambiosInc.setNullFecFinNotaTs();
            }
        	
        }
        
        if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        	if(!incidencia.isNullEquipoPrincipal())
					cambiosInc.setEquipoPrincipal(incidencia.getEquipoPrincipal());
        }
         	
        // Códigos ONS
        if(CenOpeShared.getOpeIngeDatosOns()){
        	if(!incidencia.isNullCodNaturaleza())
        		cambiosInc.setCodNaturaleza(incidencia.getCodNaturaleza());
        	if(!incidencia.isNullCodTipoIntervencion())
        		cambiosInc.setCodTipoIntervencion(incidencia.getCodTipoIntervencion());
        	if(!incidencia.isNullCodCaracterizacion())
        		cambiosInc.setCodCaracterizacion(incidencia.getCodCaracterizacion());
        }
         	
        if(CenOpeShared.getOpeIngeDegeActFlagRelevante()){
        	// flag de relevantes para ambito de generacion
        	if(!incidencia.isNullRelevante())
        		cambiosInc.setRelevante(incidencia.getRelevante());
        }
        
        if(! incidencia.isNullIndInterrupcion()){
        	cambiosInc.setIndInterrupcion(incidencia.getIndInterrupcion());
		}
		
		if(! incidencia.isNullCodTipoInterrupcion()){
			cambiosInc.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
		}
		
		if(! incidencia.isNullNeomante()){
			cambiosInc.setNeomante(incidencia.getNeomante());
        }
        
        cambiosInc.setCodUsuarioAct(usuarioAct);
        cambiosInc.setCodUsuCambio(usuarioAct);
        cambiosInc.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));     

        
        cambiosInc.insert(con);
        
        Vector v = CenopeIngeTramos.search(con,"ID_INGE_INCIDENCIA=" + idIncidencia, "");
        for (int i=0; i<v.size(); i++ ){
            CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
            CenopeIngeCambiosDet cambiosDet = new CenopeIngeCambiosDet();
            cambiosDet.newId(con);
            cambiosDet.setIdIngeCambiosInc(cambiosInc.getIdIngeCambiosInc());
            cambiosDet.setIdIngeIncidencia(tramo.getIdIngeIncidencia());
            cambiosDet.setFecHorIniTs(tramo.getFecHorIniTs());
            cambiosDet.setFecHorFinTs(tramo.getFecHorFinTs());
            cambiosDet.setPotDisponible(tramo.getPotDisponible());
            cambiosDet.setIdIngeDetalle(tramo.getIdIngeDetalle());
            cambiosDet.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
            cambiosDet.setCodUsuarioAct(usuarioAct);
            cambiosDet.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            cambiosDet.setIdIngeTramos(tramo.getIdIngeTramos());
            cambiosDet.setEneIndisponible(tramo.getEneIndisponible());
            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
            	cambiosDet.setTipoInspeccion(tramo.getTipoInspeccion());
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && !tramo.isNullAcuerdoEjecucion())
            	cambiosDet.setAcuerdoEjecucion(tramo.getAcuerdoEjecucion());            	     

        if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
                if (!tramo.isNullPotIndisponible()) {
                    cambiosDet.setPotIndisponible(tramo.getPotIndisponible());
                }

                if (!tramo.isNullAcum()) {
                    cambiosDet.setAcum(tramo.getAcum());
                }

                if (!tramo.isNullVapor()) {
                    cambiosDet.setVapor(tramo.getVapor());
                }
            }

            cambiosDet.insert(con);
        }
    } 
    
    
}
