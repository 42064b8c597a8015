package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInInHelper {
    
    /**
     * One unavailability span read from the date queries, with its start, end and the integer
     * value of PARAMETER.
     */
    private class TramoFechas{
        
        private Timestamp fecIni = null;
        private Timestamp fecFin = null;
        private long parametro = 0;
        /**
         * @return Devuelve parametro.
         */
        public long getParametro() {
            return parametro;
        }
        /**
         * @param parametro The long value.
         */
        public void setParametro(long parametro) {
            this.parametro = parametro;
        }
        /**
         * @return Devuelve fecFin.
         */
        public Timestamp getFecFin() {
            return fecFin;
        }
        /**
         * @param tsFecFin The tsFecFin value.
         */
        public void setFecFin(Timestamp tsFecFin) {
            this.fecFin = tsFecFin;
        }
        /**
         * @return Devuelve fecIni.
         */
        public Timestamp getFecIni() {
            return fecIni;
        }
        /**
         * @param tsFecIni The tsFecIni value.
         */
        public void setFecIni(Timestamp tsFecIni) {
            this.fecIni = tsFecIni;
        }
    }
    
    private class ComparaFechas implements Comparator{
        /**
        * Metodo que implementa la compareTo 
        * @param o1 Primer objeto a comparar
        * @param o2 Segundo objeto a comparar
        * @return un valor menor 0 si el objeto es anterior, 0 si es igual y un valor mayor que 0 si es posterior
        */
        @Override
        public int compare(Object o1, Object o2){
            
            int result = 0;
            try
            {
                TramoFechas object1 = null;
                TramoFechas object2 = null;
                object1 = (TramoFechas) o1;
                object2 = (TramoFechas) o2;
                result = object1.getFecIni().compareTo(object2.getFecIni());
            }
            catch (Exception e){
                result = 0;
            }
            return result;
        }
    }
    
    /**
     * Obtiene los informes de la incidencia para el tipo de informe (campo) indicado que no estan actualizados
     * @param header the CenOpeRqHeaderData
     * @param idIncidencia the incidencia
     * @param campo the type of reports  
     * @param tabla the table to use in the query
     * @return the informes
     * @throws SQLException the SQLException exception 
     * @throws GcqsQuerySystemException the GcqsQuerySystemException exception
     */
    public static Vector getInforme2Update(CenOpeRqHeaderData header,long idIncidencia, String campo, String tabla) throws SQLException,GcqsQuerySystemException{
        
        GcqsQuerySystem querySystem = null;
        ResultSet rset=null;
        Vector vecArgs = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecResults=new Vector();
        Vector vecAux = new Vector();
        Vector vecInformes = new Vector();
        String sMethodName="CENOPE_MET_ININ_INFORMES_2_UPDATE"; 
        vecArgs.addElement(new Long(idIncidencia).toString());
        vecArgs.addElement(tabla);
        vecArgs.addElement(campo);
        vecArgsList.addElement(vecArgs);
        try{
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0){
                vecAux = (Vector)vecResults.elementAt(0);
                rset=(ResultSet)vecAux.elementAt(1); 
                while (rset.next()){
                    long informe=rset.getLong("ID_ININ_INFORMES");
                    vecInformes.addElement(new Long(informe));
                }
                if ( rset != null) rset.close();
            }
        }finally{
            if(querySystem!=null) querySystem.closeStatements();
        }
        return vecInformes;
    }
    
    /**Recibe un array con los informes que se desean desactualizar y los desactualiza
     * @param informes the array informes
     * @param con Conexion a la base de datos
     * @param header the CenOpeRqHeaderData
     * @throws GcgcCorruptedRegisterException the GcgcCorruptedRegisterException exception
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     * @throws GcqsQuerySystemException the GcqsQuerySystemException
     */
    public static void desactualizaInformes(Vector informes,Connection con,CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException,SQLException,BusinessRuleException,GcqsQuerySystemException{
        // All reports get the same update timestamp. Each element must be a Long id that can be
        // read on con.
        java.sql.Date fecHorActual=CenOpeComunHelper.getSystemDate(header);
        CenopeIninInformes record;
        for (int i = 0; i<informes.size(); i++){
            record=CenopeIninInformes.read(con,((Long)informes.elementAt(i)).longValue());
            record.getIdIncidencia(); 
            record.getIdIninInformes(); 
            record.setIndActualizado(false);
            record.setFecHorActExtended(fecHorActual);
            record.update(con);
        }
    }
    
    /**Recibe los identificadores de incidencia, tipo de informe y la session (DDBB connection) y devuelve el identificador de la ultima version introducida
     * @param idIncidencia Identificador de incidencia
     * @param idTipoInforme identificador del tipo de informes
     * @param con Conexion a la base de datos
     * @param errorBundle identificador del bundle de errores
     * @return long el identificador de la ultima version del informe
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     */
    public static long getIdVersionInforme(long idIncidencia, long idTipoInforme, Connection con, ResourceBundle errorBundle) throws SQLException,BusinessRuleException{
        String where="";
        long idVersion = 0; 
        where="ID_INCIDENCIA="+idIncidencia+" AND "+"ID_ININ_TIPOS_INFORME="+idTipoInforme;
        Vector v = CenopeIninInformes.search(con,where,"");
        if (v.size()==1){
            CenopeIninInformes informe=(CenopeIninInformes)v.elementAt(0);
            where="ID_ININ_INFORMES="+informe.getIdIninInformes();
            long lastVersion = 0;
            // With no versions the maximum is null and version 0 is looked up. That lookup must
            // then match exactly one row, or SendingError is raised.
            Double dAux = (Double)CenopeIninVersiones.maxByCriteria(con,where,"NUM_VERSION");
            if (dAux != null){
                lastVersion = dAux.longValue();
            }
            where="ID_ININ_INFORMES="+informe.getIdIninInformes()+" AND "+"NUM_VERSION="+lastVersion;
            Vector vecTmp = CenopeIninVersiones.search(con,where,"");
            if (vecTmp.size() == 1){
                CenopeIninVersiones version = (CenopeIninVersiones)vecTmp.elementAt(0);
                idVersion = version.getIdIninVersiones();
            } else {
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("SendingError"),((long)-100));
            }
        }else if (v.size()==0){
            Object errores[]={((CenOpeResourceBundle)errorBundle).getString("Report")};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),((long)-100));
        }else{
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InformeRepeated"),((long)-100));    
        }
        return idVersion;
    }
    
    /**
     * Guarda las relaciones incidencia interna/incidencia general
     * @param header the CenOpeRqHeaderData
     * @param data the CenOpeIninRelIngeData
     * @param errorBundle the ErrorBundle
     * @throws SQLException the SQLException exception
     * @throws BusinessRuleException the BusinessRuleException exception
     * @throws GcgcCorruptedRegisterException the GcgcCorruptedRegisterException exception
     * @throws GcqsQuerySystemException the GcqsQuerySystemException exception
     */
    public static void insertRelInge(CenOpeRqHeaderData header, CenOpeIninRelIngeData data, ResourceBundle errorBundle) throws SQLException, BusinessRuleException,GcgcCorruptedRegisterException,GcqsQuerySystemException{
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        Vector vResult2 = null;
        CenopeIngeRelRela pCenopeIngeRelRela = new CenopeIngeRelRela();
        CenopeIninIncidencias incidenciaPersistence = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidenciaInt());
        // The internal incidencia must exist. Unless relating in any status is enabled, it must
        // also be in estado 1.
        if (incidenciaPersistence == null){
            Object errores[] = {""};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores),-100);
        }else if (!(CenOpeShared.getOpeActIngeRelIninAllStatus())){
            if (incidenciaPersistence.getIdIninEstado() != 1L){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"),-100);
            }
        }
        CenopeIninRelInge relIngePersistence = new CenopeIninRelInge();
        relIngePersistence.setIdIncidenciaInt(data.getIdIncidenciaInt());
        try{
            String sMethodName = "";
            boolean bIndisponibilidades = true;
            // With no PADIINDISP row the default query set is used. Any value other than "S"
            // (ignoring case) switches to the _N variant.
            Vector vParametros = CenopeComunParametros.search(header.getConn(),"COD_PARAMETRO = 'PADIINDISP'", "");
            
            if (vParametros.size() > 0){
                CenopeComunParametros dbParam = (CenopeComunParametros)vParametros.elementAt(0);
                if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0){
                    bIndisponibilidades = false;
                }
            }
            
            if(bIndisponibilidades){
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE";
            }else{
                sMethodName = "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N";                
            }
            
            double energIndisp = incidenciaPersistence.getNumEnergIndisponible();
            long minIndisp = incidenciaPersistence.getNumMinIndisponibilidad();
            long minNoIndisp = incidenciaPersistence.getNumMinNoIndisponibilidad();
            
            long minTotal = 0;
            // minTotal stays 0 unless both start and end are set. Example: 10:00 to 12:30 gives
            // 150.
            if(!incidenciaPersistence.isNullFecHorIniTs() && !incidenciaPersistence.isNullFecHorFinTs()) {
                minTotal = (long)(incidenciaPersistence.getFecHorFinTs().getTime() - incidenciaPersistence.getFecHorIniTs().getTime()) / 60000;
            } 
            // The stored minutes of unavailability are discarded and rebuilt from the tramos.
            // Energy, by contrast, starts from the stored value and accumulates.
            minIndisp = 0;
            
            for (int i=0; i<data.numIncidenciasRelacionadas(); i++){
                long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                Vector vArguments = new Vector(1);   
                Vector vArgumentsForQuery = new Vector(1);
                Vector vArgumentsForQuerySecond = new Vector(1);
                vArgumentsForQuery.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuerySecond.addElement(String.valueOf(idIncidenciaGen));
                vArgumentsForQuery.addElement(incidenciaPersistence.getCodNodoAsociado());
                vArgumentsForQuerySecond.addElement(incidenciaPersistence.getCodNodoAsociado());
                
                // The incidencia start timestamp must be set, since it is passed as text to both
                // queries.
                vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());                
                vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorIniTs().toString());                
                
                // For an open incidencia the flag "1" is sent and the start is reused as the end
                // bound. Otherwise "0" and the real end are sent.
                if (incidenciaPersistence.isNullFecHorFinTs()){
                    vArgumentsForQuery.addElement("1");
                    vArgumentsForQuerySecond.addElement("1");
                    
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorIniTs().toString());
                    vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorIniTs().toString());                    
                    
                }else{
                    vArgumentsForQuery.addElement("0");
                    vArgumentsForQuerySecond.addElement("0");
                    
                    vArgumentsForQuery.addElement(incidenciaPersistence.getFecHorFinTs().toString());
                    vArgumentsForQuerySecond.addElement(incidenciaPersistence.getFecHorFinTs().toString());                    
                    
                }

                // One identical argument list per query run by the method. Results are matched by
                // query name, not position.
                vArguments.addElement(vArgumentsForQuery);
                vArguments.addElement(vArgumentsForQuerySecond);

                querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
                querySystem.setConnection(header.getConn());
                querySystem.execute();
                
                Vector vResults = querySystem.getResults();
                Vector vTramosFechas = new Vector();
                for (int j=0; j<vResults.size(); j++){
                    Vector vAux = (Vector)vResults.elementAt(j);
                    String name = (String)vAux.elementAt(0);
                    // Each result holds the query name at 0 and the ResultSet at 1. A null
                    // ResultSet is skipped.
                    if (vAux.elementAt(1) != null){
                                                
                        if(name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE") || 
                           name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N")){
                            
                            rs = (ResultSet)vAux.elementAt(1);
                            while (rs.next()){
                                double ene = rs.getDouble("ENE_INDISPONIBLE");
                                energIndisp += ene;
                            }
                            rs.close();
                        }
                        
                        if(name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS") ||
                           name.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS")){
                            
                            rs = (ResultSet)vAux.elementAt(1);
                            while (rs.next()){
                                // TramoFechas is an inner, non-static class, so a static method
                                // needs an outer instance to create one.
                                TramoFechas tr = (new CenOpeInInHelper()).new TramoFechas();
                                java.sql.Timestamp fecIni = rs.getTimestamp("FEC_HOR_INI_TS");
                                java.sql.Timestamp fecFin = rs.getTimestamp("FEC_HOR_FIN_TS");
                                // PARAMETER must hold a number. It is parsed as a double and
                                // truncated, so "0.9" counts as 0 and earns the extra minute.
                                long param = (new Double(rs.getString("PARAMETER"))).longValue();
                                tr.setFecIni(fecIni);
                                tr.setFecFin(fecFin);
                                tr.setParametro(param);
                                vTramosFechas.add(tr);
                            }
                            rs.close();
                        }
                    }
                }
                
                // Se ordenan los tramos por fecha de inicio y se fusionan los que se solapan
                Collections.sort(vTramosFechas, (new CenOpeInInHelper()).new ComparaFechas());
                Vector vFechas = new Vector();
                TramoFechas tramo = null;
                for(int iTramo=0; iTramo < vTramosFechas.size(); iTramo++){
                    TramoFechas newTramo = (TramoFechas)vTramosFechas.get(iTramo);
                    if (tramo != null){
                        // Tramos are sorted by start, so one overlaps the open tramo when the open
                        // tramo's end is strictly after its start. Tramos that only touch (end
                        // equal to next start) stay separate. The merged tramo keeps the first
                        // tramo's parametro. Example: 10:00-10:30 and 10:20-10:50 become
                        // 10:00-10:50, and 10:00-10:30 and 10:30-10:45 stay apart.
                        if (tramo.getFecFin().after(newTramo.getFecIni())){
                            // Extend the end only when the new tramo ends later, so a tramo fully
                            // inside the open one leaves it unchanged.
                            if (!tramo.getFecFin().after(newTramo.getFecFin())){
                                tramo.setFecFin(newTramo.getFecFin());
                            }
                        }else{
                            vFechas.add(tramo);
                            tramo = newTramo;
                        }
                    }else{
                        tramo = newTramo;
                    }
                }
                // The last open tramo is never added inside the loop, so it is flushed here.
                if (tramo != null){
                    vFechas.add(tramo);
                }
                
                for(int iTramo=0; iTramo < vFechas.size(); iTramo++){
                    tramo = (TramoFechas)vFechas.get(iTramo);

                    // Minutes per merged tramo, with division truncating seconds: 10:00-10:50:40
                    // gives 50. minIndisp is not reset per related incidencia, so tramos from all
                    // of them add up.
                    minIndisp = minIndisp + (long)(tramo.getFecFin().getTime() - tramo.getFecIni().getTime()) / 60000;
                    if (tramo.getParametro() == 0){
                        //Se suma 1 minuto por cada tramo con parametro 0
                        minIndisp = minIndisp + 1;
                    }
                }
                
                Vector vResult=null;
                vResult=CenopeIninRelInge.search(header.getConn(),"ID_INCIDENCIA_INT = "+data.getIdIncidenciaInt()+" AND ID_INCIDENCIA_GEN = "+idIncidenciaGen,"");                   
                // The relation is inserted only when missing, so repeated calls for the same pair
                // add nothing. The same record object is reused with a new general incidencia each
                // time.
                if (vResult.isEmpty()){
                    relIngePersistence.setIdIncidenciaGen(idIncidenciaGen);
                    relIngePersistence.setCodUsuarioAct(data.getCodUsuarioAct());
                    relIngePersistence.setFecHorActExtended(fecHorActual);

                    relIngePersistence.insert(header.getConn());
                }
                //Recuperar los apuntes relacionados con la in
                vResult=CenopeIninRelRela.search(header.getConn(),"ID_INCIDENCIA = "+data.getIdIncidenciaInt(),"");                   
                if (!vResult.isEmpty()){
                    for (int j = 0; j<vResult.size();j++) {
                        long lIdRelaApuntes = ((CenopeIninRelRela)vResult.get(j)).getIdRelaApuntes();
                        vResult2=CenopeIngeRelRela.search(header.getConn(),"ID_INGE_INCIDENCIA = "+idIncidenciaGen+" AND ID_RELA_APUNTES = "+lIdRelaApuntes,"");
                        if (vResult2.isEmpty()){
                            // The record object is reused across inserts, so a fresh id is taken
                            // before each insert to avoid a duplicate key.
                            pCenopeIngeRelRela.newId(header.getConn());
                            pCenopeIngeRelRela.setIdRelaApuntes(lIdRelaApuntes);
                            pCenopeIngeRelRela.setIdIngeIncidencia(idIncidenciaGen);
                            
                            pCenopeIngeRelRela.setCodUsuarioAct(header.getUser().getId()+"");
                            pCenopeIngeRelRela.setFecHorAct(fecHorActual);
                            
                            pCenopeIngeRelRela.insert(header.getConn());
                        }
                    }
                }
            }

            // Unavailable minutes are capped at the incidencia's duration, so with an open
            // incidencia (minTotal 0) they end up 0.
            if(minIndisp > minTotal) {
                minIndisp = minTotal;
            }
                        
            // Available minutes are the remainder, never negative. Example: 150 total and 50
            // unavailable gives 100.
            minNoIndisp = minTotal - minIndisp;
            if(minNoIndisp < 0) {
                minNoIndisp = 0;
            }
            if(energIndisp < 0){
                energIndisp = 0;
            }
            
            incidenciaPersistence.setNumEnergIndisponible(energIndisp);
            incidenciaPersistence.setNumMinIndisponibilidad(minIndisp);
            incidenciaPersistence.setNumMinNoIndisponibilidad(minNoIndisp);                        
            incidenciaPersistence.setIndInge(true);
            // The caller's optimistic lock value is applied before the update.
            incidenciaPersistence.setOptimistLock(data.getOptimistLock());
            incidenciaPersistence.setFecHorActExtended(fecHorActual);
            incidenciaPersistence.setCodUsuarioAct(data.getCodUsuarioAct());

            incidenciaPersistence.update(header.getConn());
            /*Cuando se crea la relacion apunte-IN se actualiza la clave INGE*/
            if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
                List vList = null;
                String replaceCaract="";
                replaceCaract = "-" + CenOpeShared.getIngeLiteralAsocInin();
                for (int i=0; i<data.numIncidenciasRelacionadas(); i++){
                    long idIncidenciaGen = data.getIncidenciaRelacionada(i).getIdIncidenciaGen();
                    vList = null;
                    CenopeIngeDetalle pIngeDetalle = new CenopeIngeDetalle();
                    vList = CenopeIngeDetalle.search(header.getConn(), "ID_INGE_INCIDENCIA = "+ idIncidenciaGen,"");                   
                    
                    // Only the first detalle row of each general incidencia is processed.
                    if (!vList.isEmpty()) {
                        pIngeDetalle =(CenopeIngeDetalle)vList.get(0);
                        String codIngeDetalleUsu = pIngeDetalle.getCodIngeDetalleUsu();
                        // The first "-0" becomes "-" plus the literal, and codes already holding
                        // it are skipped, so reruns leave the code unchanged. Example with literal
                        // X: "ABC-0012" becomes "ABC-X012". replaceFirst treats "$" and "\" in the
                        // replacement as special.
                        if (!codIngeDetalleUsu.contains(replaceCaract)) {
                            codIngeDetalleUsu = codIngeDetalleUsu.replaceFirst("-0",replaceCaract);
                            pIngeDetalle.setCodIngeDetalleUsu(codIngeDetalleUsu);
                            pIngeDetalle.update(header.getConn());
                        }
                    }
                }
            }
        }finally{
            if(querySystem!=null) querySystem.closeStatements();
        }
    }

}
