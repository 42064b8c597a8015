package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.bdi.persistence.CenbdtDocTipoEntidad;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

public class CenOpeRelaHelper
{

   /**
    * Copies every CENOPE_RELA_APUNTE_DATO_PROPIO row of the old relation id into the new one. If
    * either id is 0 nothing is read or written and the result is true. Otherwise the result is
    * that of the last insert, or true when the old id has no rows.
    */
   public boolean copyRelaApunteDatoPropio(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                             GcqsQuerySystemException,
                                                                                                                             BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaApunteDatoPropio relaApunteDatoPropioDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaApunteDatoPropioDb = new CenopeRelaApunteDatoPropio();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // Id 0 is treated as absent. The search is skipped and the method returns true without
      // inserting.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaApunteDatoPropio.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaApunteDatoPropioDb = (CenopeRelaApunteDatoPropio) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaApunteDatoPropioDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            // The user id is stored in its string form in the audit column.
            relaApunteDatoPropioDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaApunteDatoPropioDb.setIdRelaDatosPropios(relaApunteDatoPropioDb.getIdRelaDatosPropios());
            // No new id is generated for this table. The copy differs from the source row only in
            // ID_RELA_APUNTES and the two audit fields.
            relaApunteDatoPropioDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // Re-sets the value read from the source row, so it is carried over unchanged.
            relaApunteDatoPropioDb.setDesValor(relaApunteDatoPropioDb.getDesValor());
            // Each pass overwrites booRet, so a false from an earlier insert is lost if a later
            // insert returns true.
            booRet = relaApunteDatoPropioDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELAAPUNTEDATOPROPIO

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_REL_APUNTE_PARAM_INFO con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws BusinessRuleException
    * @throws GcqsQuerySystemException
    */
   public boolean copyRelaApunteParamInfo(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                              BusinessRuleException,
                                                                                                                              GcqsQuerySystemException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaApunteParamInfo relaApunteParamInfoDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaApunteParamInfoDb = new CenopeRelaApunteParamInfo();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaApunteParamInfo.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaApunteParamInfoDb = (CenopeRelaApunteParamInfo) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaApunteParamInfoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaApunteParamInfoDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaApunteParamInfoDb.setIdRelaParamInfo(relaApunteParamInfoDb.getIdRelaParamInfo());
            // No new id is generated. The copy keeps ID_RELA_PARAM_INFO and only the relation id
            // and audit fields change.
            relaApunteParamInfoDb.setIdRelaApuntes(lIdRelaApuntesNew);
            relaApunteParamInfoDb.setDesValor(relaApunteParamInfoDb.getDesValor());
            // Only the last insert decides the returned value. Zero source rows return true.
            booRet = relaApunteParamInfoDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELAAPUNTEPARAMINFO

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_RELA_COMENTARIOS con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyRelaComentarios(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                        GcqsQuerySystemException,
                                                                                                                        BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaComentarios relaComentariosDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaComentariosDb = new CenopeRelaComentarios();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaComentarios.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaComentariosDb = (CenopeRelaComentarios) vecResults.elementAt(intCount);

            // Generamos un nuevo Id para la inserción de registros
            relaComentariosDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaComentariosDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaComentariosDb.setIdRelaApuntes(lIdRelaApuntesNew);
            relaComentariosDb.setDesComentario(relaComentariosDb.getDesComentario());
            relaComentariosDb.setCodUsuarioComentario(relaComentariosDb.getCodUsuarioComentario());
            // The comment keeps its original author and date. FEC_HOR_ACT, in contrast, takes the
            // database date of this call.
            relaComentariosDb.setFecHorComentarioExtended(relaComentariosDb.getFecHorComentario());
            // Only the last insert decides the returned value.
            booRet = relaComentariosDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELACOMENTARIOS

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_REL_REL_EST_RELAT con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @param IdRelaEstado
    *           Id de la relación de estados a la que no se debe copiar
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws BusinessRuleException
    * @throws GcqsQuerySystemException
    */
   public boolean copyRelaRelEstRelat(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew, long IdRelaEstado)
                                                                                                                                   throws SQLException,
                                                                                                                                   BusinessRuleException,
                                                                                                                                   GcqsQuerySystemException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaRelEstRelat relaRelEstRelatDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaRelEstRelatDb = new CenopeRelaRelEstRelat();
      // Rows in the excluded state are not copied. For example, old id 15 and IdRelaEstado 7 give
      // "ID_RELA_APUNTES=15 AND ID_RELA_ESTADOS <> 7".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld + " AND ID_RELA_ESTADOS <> " + IdRelaEstado;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaRelEstRelat.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaRelEstRelatDb = (CenopeRelaRelEstRelat) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaRelEstRelatDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // No new id is generated. ID_RELA_ESTADOS is kept from the source row.
            relaRelEstRelatDb.setIdRelaEstados(relaRelEstRelatDb.getIdRelaEstados());
            relaRelEstRelatDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaRelEstRelatDb.setCodUsuarioAct("" + (header.getUser()).getId());
            relaRelEstRelatDb.setDesComentario(relaRelEstRelatDb.getDesComentario());
            relaRelEstRelatDb.setCodUsuario(relaRelEstRelatDb.getCodUsuario());
            // The original state date, comment and user are kept. Only the audit date and audit
            // user take current values.
            relaRelEstRelatDb.setFecHorEstadoExtended(relaRelEstRelatDb.getFecHorEstado());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            booRet = relaRelEstRelatDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELARELESTRELAT

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_ININ_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    * @throws GcgcCorruptedRegisterException
    */
   public boolean copyIninRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                   GcqsQuerySystemException,
                                                                                                                   BusinessRuleException,
                                                                                                                   GcgcCorruptedRegisterException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeIninRelRela ininRelRelaDb = null;

      // Objeto de la entidad de base de datos
      CenopeRelaApuntes relaApuntes = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      ininRelRelaDb = new CenopeIninRelRela();
      relaApuntes = new CenopeRelaApuntes();

      // Obtenemos el registro a modificar de la entidad RELA_APUNTES.
      relaApuntes = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesNew);

      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, no links are copied and the relation row is not updated.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeIninRelRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            ininRelRelaDb = (CenopeIninRelRela) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            ininRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            ininRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            ininRelRelaDb.setIdIncidencia(ininRelRelaDb.getIdIncidencia());
            // No new id is generated. The copy keeps ID_INCIDENCIA and changes only
            // ID_RELA_APUNTES and the audit fields.
            ininRelRelaDb.setIdRelaApuntes(lIdRelaApuntesNew);
            booRet = ininRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

         // Comprobación del tamaño del vector de resultados.
         if (intSize > 0)
         {
            // Modificamos el valor IND_INCIDENCIA en la entidad RELA_APUNTES en el registro correspondiente a la
            // LIN_RELACIÓN
            relaApuntes.setIndIncidencia(true);

            /** En caso de concurrencia: obtencion del ultimo OptmistLock **/
            relaApuntes.setOptimistLock(relaApuntes.getOptimistLock());

            // Actualizamos el registro con los datos modificados
            relaApuntes.update(header.getConn());
         }

      }

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYININRELRELA

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_IND_INS_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyIndInstRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                       GcqsQuerySystemException,
                                                                                                                       BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeGestRelIndInstRela indInstRelRelaDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      indInstRelRelaDb = new CenopeGestRelIndInstRela();
      // This table links by ID_RELA, not ID_RELA_APUNTES. The new id goes into the same column.
      sWhere = "ID_RELA = " + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeGestRelIndInstRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            indInstRelRelaDb = (CenopeGestRelIndInstRela) vecResults.elementAt(intCount);

            // Generamos un nuevo identificador para las relaciones
            indInstRelRelaDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            indInstRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            indInstRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            indInstRelRelaDb.setIdIndIns(indInstRelRelaDb.getIdIndIns());
            indInstRelRelaDb.setIdRela(lIdRelaApuntesNew);
            booRet = indInstRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYINDINSTRELRELA

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_VERTI_EVENTOS con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyVertiEventos(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                      GcqsQuerySystemException,
                                                                                                                      BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeVertiEventos pVertiEvent = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      pVertiEvent = new CenopeVertiEventos();

      sWhere = "ID_RELA_APUNTES = " + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeVertiEventos.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            pVertiEvent = (CenopeVertiEventos) vecResults.elementAt(intCount);

            // Each event copy gets a fresh id. ID_VERTIDO is kept, so the copy points to the same
            // discharge as the source row.
            pVertiEvent.newId(header.getConn());

            // Two separate calls fetch the system date, so the creation and update dates can
            // differ.
            pVertiEvent.setCreateDateExtended(CenOpeComunHelper.getSystemDate(header));
            pVertiEvent.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
            // Records the runtime class name. An instance of a subclass records the subclass name.
            pVertiEvent.setUpdateProgram(this.getClass().getName());
            pVertiEvent.setUpdateUser("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            pVertiEvent.setIdVertido(pVertiEvent.getIdVertido());
            pVertiEvent.setIdRelaApuntes(lIdRelaApuntesNew);
            booRet = pVertiEvent.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYVERTIEVENTOS

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENBDT_DOC_ENTIDADES_DOCUM con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyDocsAsoc(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                 GcqsQuerySystemException,
                                                                                                                 BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenbdtDocEntidadesDocum pDocEnt = null;

      // Objeto de la entidad de base de datos
      CenbdtDocTipoEntidad pDocTipo = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      pDocEnt = new CenbdtDocEntidadesDocum();
      pDocTipo = new CenbdtDocTipoEntidad();

      // Looks up the document entity type by module code and entity code. If no type matches,
      // nothing is copied and the result is true.
      sWhere = "COD_MODULO='" + CenOpeShared.getOpeModuleId() + "'" + " AND "
               + "COD_TIPO_ENTIDAD='" + CenOpeShared.getOpeEntityEvact() + "'";

      vecResults = CenbdtDocTipoEntidad.search(header.getConn(), sWhere, "");

      if (!vecResults.isEmpty())
      {

         // Only the first matching type is used when several match.
         pDocTipo = (CenbdtDocTipoEntidad) vecResults.elementAt(0);

         sWhere = "ID_TIPO_ENTIDAD = " + pDocTipo.getIdTipoEntidad() + " AND "
                  + "ID_ENTIDAD=" + lIdRelaApuntesOld;

         // No es necesario ordenar la consulta, ya que se copiará idénticamente.
         sSort = "";

         // The zero-id check comes after the type lookup, so that query runs even when either id
         // is 0.
         if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
         {
            // Realizamos una consulta al identificador de relaciones.
            vecResults = CenbdtDocEntidadesDocum.search(header.getConn(), sWhere, sSort);

            if (!vecResults.isEmpty())
            {
               // Obtenemos los datos y los almacenamos en el objeto de la entidad.
               pDocEnt = (CenbdtDocEntidadesDocum) vecResults.elementAt(0);

               // The new link gets its own id, while ID_DOCUM and ID_TIPO_ENTIDAD are kept. Both
               // relations then point to the same document.
               pDocEnt.newId(header.getConn());

               pDocEnt.setCodUsuarioAct("" + (header.getUser()).getId());
               pDocEnt.setProgramaAct(this.getClass().getName());
               pDocEnt.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
               // Creation and update dates come from two separate calls and can differ.
               pDocEnt.setFecHorCreacionExtended(CenOpeComunHelper.getSystemDate(header));

               // Insertamos un registro en la tabla de la entidad con la misma información.
               pDocEnt.setIdEntidad(lIdRelaApuntesNew);
               pDocEnt.setIdDocum(pDocEnt.getIdDocum());
               pDocEnt.setIdTipoEntidad(pDocEnt.getIdTipoEntidad());
               // The result reflects this single insert, or true when no link or type was found.
               booRet = pDocEnt.insert(header.getConn());
            }

         } // if --> pomprobación de identificadores de relaciones.

      }

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYDOCSASOC

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_INGE_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyIngeRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                   GcqsQuerySystemException,
                                                                                                                   BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeIngeRelRela ingeRelRelaDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      ingeRelRelaDb = new CenopeIngeRelRela();
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeIngeRelRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            ingeRelRelaDb = (CenopeIngeRelRela) vecResults.elementAt(intCount);

            // Generamos el nuevo identificador para las incorporaciones de relaciones
            ingeRelRelaDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            ingeRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            ingeRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            ingeRelRelaDb.setIdIngeIncidencia(ingeRelRelaDb.getIdIngeIncidencia());
            ingeRelRelaDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // Only the last insert decides the returned value.
            booRet = ingeRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYINGERELRELA

   /**
    * Esta función copia toda la información correspondiente a una tupla de la tabla RELA_APUNTES.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @param lIdRelaEstados
    *           Id de la relación de estados a la que no se debe insertar
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    * @throws GcgcCorruptedRegisterException
    */
   public boolean copyRegAsoc(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew, long lIdRelaEstados)
                                                                                                                              throws SQLException,
                                                                                                                              GcqsQuerySystemException,
                                                                                                                              BusinessRuleException,
                                                                                                                              GcgcCorruptedRegisterException
   {
      // Only these five tables are copied, in this order, and their results are not inspected. The
      // method returns true whenever none of the calls throws. A copy already written is not
      // undone here when a later call throws.
      boolean booRet = false;

      // Realizamos la copia de los registros a las sucesivas entidades individualmente.
      // En primer lugar, copiamos la información de las relaciones en la entidad CENOPE_RELA_APUNTE_DATO_PROPIO.
      copyRelaApunteDatoPropio(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En segundo lugar, copiamos la información de las relaciones en la entidad CENOPE_REL_APUNTE_PARAM_INFO.
      copyRelaApunteParamInfo(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En tercer lugar, copiamos la información de las relaciones en la entidad CENOPE_RELA_COMENTARIOS.
      copyRelaComentarios(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En cuarto lugar, copiamos la información de las relaciones en la entidad CENOPE_REL_REL_EST_RELAT.
      copyRelaRelEstRelat(header, lIdRelaApuntesOld, lIdRelaApuntesNew, lIdRelaEstados);

      // En quinto lugar, copiamos la información de las relaciones en la entidad CENOPE_ININ_REL_RELA.
      copyIninRelRela(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      booRet = true;

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYREGASOC

   /**
    * Esta función ejecuta la query.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param dataParam
    *           datos de entrada en el CU salida: datos de salida del CU
    * @throws GcqsQuerySystemException
    * @throws GcgcCorruptedRegisterException
    * @throws SQLException
    * @throws BusinessRuleException
    */
   public void listParamRelev(CenOpeRqHeaderData header, CenOpeRelaParamRelevData dataParam) throws GcqsQuerySystemException,
                                                                                                    GcgcCorruptedRegisterException,
                                                                                                    SQLException,
                                                                                                    BusinessRuleException
   {
      /** ---------------------------------------------------------------------------- */
      /** ----------------------- Declaración de Variables ----------------------------- */
      /** ---------------------------------------------------------------------------- */
      /** Enteros */

      // variable entera para obtener el tamaño del vector de resultados
      int iTam = 0;

      int iTamApoyo = 0;

      /** Objetos */
      // Código del módulo
      String aModulo = null;

      // Cabecera de los objetos de negocio.
      CenRqHeaderData stHeader = null;

      // Nombre del método a ejecutar por la query.
      String sMethodName = "";

      // Vector de resultados de la ejecución de la query.
      Vector vecResults = new Vector();

      // Vector que contiene la lista de argumentos de la query
      Vector vecArgsList = new Vector();

      // Vector que contiene los argumentos de la query
      Vector vecArgs = new Vector();

      // Vector auxiliar para ir almacenando los resultados
      Vector vecAux;

      ArrayList lstApoyo = null;

      GcqsQuerySystem querySystem = null;

      ResultSet rset = null;

      // Almacena el identificador del dato leido del vector de resultados.
      String name = null;

      String sValorMedida = null;

      long lParamPI = 0;

      Timestamp tsFechaMed = null;

      /** Inicio del Método */

      sMethodName = "CENOPE_MET_RELA_LIST_PARAM_RELEV";

      /** Código del módulo */
      // Obtenemos el tamaño del vector de inicial de datos de instalación (alarmas)
      iTam = dataParam.getCodInstalacion().size();

      // The first installation code is used as the module argument of the query. An empty list
      // returns at once, with no output added and without calling updateData.
      if (iTam > 0)
      {
         // Cargamos el código del módulo para añadírselo a a los argumentos de la query
         aModulo = (String) dataParam.getCodInstalacion().elementAt(0);
      }
      else
      {
         return;
      }

      stHeader = new CenRqHeaderData();

      // Usamos la conexión abierta.
      stHeader.setConn(header.getConn());

      // Cargamos en stHeader el resto de datos de la cabecera.
      stHeader.setUser(header.getUser());
      stHeader.setLanguage(header.getLanguage());
      stHeader.setProfile(header.getProfile());
      stHeader.setCountry(header.getCountry());

      try
      {
         // updateData runs before the support list is read, so getApoyo returns the list as it
         // stands after that call.
         updateData(header, dataParam);

         lstApoyo = dataParam.getApoyo();
         // A null support list is treated as empty. Query rows are still read, but no output
         // entries are produced.
         if (lstApoyo != null)
         {
            iTamApoyo = lstApoyo.size();
         }
         else
         {
            iTamApoyo = 0;
         }

         // Situamos el código del módulo en los argumentos de la query
         vecArgs.addElement(aModulo);

         // The query receives a list of argument vectors. Here it holds one vector containing only
         // the module code.
         vecArgsList.addElement(vecArgs);

         querySystem = new GcqsQuerySystem(sMethodName,
                                           vecArgsList,
                                           (header.getUser()).getId(),
                                           (header.getUser()).getName(),
                                           (header.getProfile()).getId(),
                                           ((header.getLanguage()).getLanguageCode()),
                                           ((header.getCountry()).getCountryCode()));

         /** Usamos una conexión ya creada */
         querySystem.setConnection(header.getConn());

         // Ejecutamos la query
         querySystem.execute();

         vecResults = querySystem.getResults();

         iTam = vecResults.size();

         // Recorremos los resultados de la query
         for (int indexResult = 0; indexResult < iTam; indexResult++)
         {
            // Obtenemos un registro de el vector de resultados
            vecAux = (Vector) vecResults.elementAt(indexResult);

            // Almacenamos el nombre de la query de cara al filtrado de resultados
            name = (String) vecAux.elementAt(0);

            // Only rows of this named query are processed. Results of other queries in the same
            // method are skipped.
            if (name.compareTo("CENOPE_QRY_RELA_LIST_PARAM_RELAV") == 0)
            {
               rset = (ResultSet) vecAux.elementAt(1);

               // Reads every row of this ResultSet. Each row supplies the parameter code, the
               // measure date and the value.
               while (rset.next())
               {
                  lParamPI = rset.getLong("COD_PARAMETRO_PI");
                  // A NULL FEC_HOR_MEDIDA makes getTimestamp return null, and getTime then throws
                  // NullPointerException.
                  tsFechaMed = new Timestamp(rset.getTimestamp("FEC_HOR_MEDIDA").getTime());
                  sValorMedida = rset.getString("DES_VALOR");

                  // Every support entry with the same parameter code yields its own output entry.
                  // Two entries for one code double the output, and no match adds nothing for that
                  // row.
                  for (int indexApoyo = 0; indexApoyo < iTamApoyo; indexApoyo++)
                  {
                     CenOpeRelaParamRelevData._MeasureData dat = (CenOpeRelaParamRelevData._MeasureData) lstApoyo.get(indexApoyo);

                     // The support code is compared as a long, so it must convert to one.
                     if (new Long(dat.getCodParametroPi()).longValue() == lParamPI)
                     {
                        // Nuevo objeto con toda la información
                        CenOpeRelaParamRelevData._MeasureData dat2 = new CenOpeRelaParamRelevData._MeasureData();
                        dat2.setCodParametroPi(dat.getCodParametroPi());
                        dat2.setDesParametroPi(dat.getDesParametroPi());
                        dat2.setCodEquipo(dat.getCodEquipo());
                        dat2.setDesEquipo(dat.getDesEquipo());
                        dat2.setCodInstalacion(dat.getCodInstalacion());
                        dat2.setDesInstalacion(dat.getDesInstalacion());
                        dat2.setCodUnidad(dat.getCodUnidad());
                        dat2.setDesUnidad(dat.getDesUnidad());

                        // A fresh Timestamp is built for each entry, so no two output entries
                        // share one mutable instance.
                        dat2.setFecHorMedida(new Timestamp(tsFechaMed.getTime()));
                        dat2.setDesValor(sValorMedida);
                        // Entries built here are never marked as alarms.
                        dat2.setIndAlarma(false);
                        // Entries are appended to the existing output list. Earlier contents are
                        // kept.
                        dataParam.getSalida().add(dat2);

                     }
                  }
               }

            }

         }

         querySystem.closeStatements();
      }
      finally
      {
         if (querySystem != null)
         {
            // Runs on every exit once the query system exists, including when execute or reading a
            // ResultSet throws.
            querySystem.closeStatements();
         }
      }

   }

}
