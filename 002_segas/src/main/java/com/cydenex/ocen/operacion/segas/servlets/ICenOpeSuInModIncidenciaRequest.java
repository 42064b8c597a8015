/*
 * Describes the shape of a request whose root holds one IncidenciaList of counted IncidenciaReg
 * entries with eleven typed fields each. Only the first two fields are declared with the trailing
 * true flag and read with true into primitives. The rest are declared without it, read with false
 * and returned as objects, except the last, which getIndFacturacion turns into a primitive
 * boolean. Every getter reads by an offset from the index returned when the field array was
 * appended, so that array's order binds each getter to its value.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSuInModIncidenciaRequest extends Request, IValidable 
{
	class __CenOpeSuInModIncidencia__ extends ExchangeStructure {
		public __CenOpeSuInModIncidencia__()
		{
			this("CenOpeSuInModIncidencia", false, false);
			// The field initializers have already run in the protected constructor reached through
			// this(...), so nInitialComplexDefinition is set before the arranger is written.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public IncidenciaList getIncidenciaList() throws InvalidRequest {
			// Offset 0 is the single IncidenciaList definition appended below; readInstance(0)
			// returns its one instance.
			return (IncidenciaList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		protected __CenOpeSuInModIncidencia__(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}

		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new IncidenciaList() });
	}

	IncidenciaList getIncidenciaList() throws InvalidRequest;
	
	static class IncidenciaList extends ExchangeStructure {
		
		public IncidenciaList()
		{
			this("incidenciaList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public int getIncidenciaRegCount() throws InvalidRequest {
			// Bounds the index for getIncidenciaReg: valid indices run from 0 to this count minus
			// 1.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
	
		public IncidenciaReg getIncidenciaReg(int index) throws InvalidRequest {
			return (IncidenciaReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}
	
		protected IncidenciaList(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
		{
			super(sStructureName, bReservedParam, bAllowZeroInstances);
		}
	
		// Index of the first complex definition registered by this structure
		private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
		new IncidenciaReg() });
	
		public static class IncidenciaReg extends ExchangeStructure {
			
			public IncidenciaReg()
			{
				// Built with true, true as the repeated structure, where the single-instance ones
				// use false, false.
				this("incidenciaReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public long getIdSuinIncidencias() throws InvalidRequest {
				// One of only two fields declared with the trailing true flag; it is read with
				// true and unboxed at once, so it relies on a value being present.
				return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
		
			public long getOptimistLock() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
		
			public String getCodNodoAsociado() throws InvalidRequest {
				// Offsets 2 to 9 are declared without the trailing flag and read with false, so
				// these getters return objects and never unbox.
				return (String)readFieldValue(fields[nInitialField + 2], false);
			}
		
			public Date getFecHorIniTs() throws InvalidRequest {
				return (Date)readFieldValue(fields[nInitialField + 3], false);
			}
		
			public Date getFecHorFinTs() throws InvalidRequest {
				return (Date)readFieldValue(fields[nInitialField + 4], false);
			}
		
			public String getCodUsuario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 5], false);
			}
		
			public Long getIdToller() throws InvalidRequest {
				// Returns the boxed Long rather than a primitive, unlike the mandatory ids above,
				// so no unboxing happens here.
				return (Long)readFieldValue(fields[nInitialField + 6], false);
			}
		
			public String getCodMotivo() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 7], false);
			}
		
			public Double getNumValor() throws InvalidRequest {
				// Returned as a Double object for the same reason, so a caller that unboxes it
				// must handle the object itself.
				return (Double)readFieldValue(fields[nInitialField + 8], false);
			}
		
			public String getDesComentario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField + 9], false);
			}
		
			public boolean getIndFacturacion() throws InvalidRequest {
				// Optional, as declared below: an absent value gives false.
				Boolean bIndFacturacion = (Boolean)readFieldValue(fields[nInitialField + 10], false);
				// With the Boolean read from offset 10, a null or false value both give false, and
				// only a present true value gives true.
				return bIndFacturacion != null && bIndFacturacion.booleanValue();
			}
		
			protected IncidenciaReg(String sStructureName, boolean bAllowZeroInstances, boolean bReservedParam)
			{
				super(sStructureName, bReservedParam, bAllowZeroInstances);
			}
		
			// Index of the first field registered by this structure
			private int nInitialField = appendFields(new ExchangeVariable[] {
			new ExchangeVariable_Long("id_suin_incidencias", "", true),
			new ExchangeVariable_Long("optimist_lock", "", true),
			new ExchangeVariable_String("cod_nodo_asociado", ""),
			new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
			new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
			new ExchangeVariable_String("cod_usuario", ""),
			new ExchangeVariable_Long("id_toller", ""),
			new ExchangeVariable_String("cod_motivo", ""),
			new ExchangeVariable_Double("num_valor", ""),
			new ExchangeVariable_String("des_comentario", ""),
			new ExchangeVariable_Boolean("ind_facturacion", "") });
		}
	}
}
