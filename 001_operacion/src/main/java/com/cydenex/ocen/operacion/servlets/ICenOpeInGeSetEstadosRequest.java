/*
 * Reads the cen_ope_in_ge_set_estados request: a root structure whose one complex slot holds an
 * estados_incidencia_generacion block, which in turn holds a list of parametro entries, each with
 * a Long id, an Int indicator and a Long lock value. Each protected constructor registers its
 * child definitions with the base class and keeps the starting index it returns. Each getter then
 * reads by adding a fixed offset to that index. The public no-argument constructors supply the
 * element name and flags, then attach an arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeSetEstadosRequest 
	extends Request, IValidable
{
	EstadosIncidenciaGeneracion getEstadosIncidenciaGeneracion() throws InvalidRequest;

	class __CenOpeInGeSetEstados__ 
		extends ExchangeStructure
	{	
		/**
		 * Starting index that appendComplexDefinitions returned for this structure's children; the
		 * getters add their slot offset to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeInGeSetEstados__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] comp_definitions = new ExchangeStructure[1];
			comp_definitions[0] = new EstadosIncidenciaGeneracion();
			// With one registered definition, offset 0 is the only valid slot and it holds the
			// EstadosIncidenciaGeneracion definition.
			nInitialComplexDefinition = appendComplexDefinitions(comp_definitions);
		}

		public __CenOpeInGeSetEstados__()
		{
			this("cen_ope_in_ge_set_estados",false,false);
			// The arranger is attached only here, after the protected constructor has registered
			// every definition.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public EstadosIncidenciaGeneracion getEstadosIncidenciaGeneracion()  throws InvalidRequest
		{
			// Reads instance 0 only; the cast depends on slot 0 being the
			// EstadosIncidenciaGeneracion registered in the constructor.
			return  (EstadosIncidenciaGeneracion)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

	}

	class EstadosIncidenciaGeneracion 
		extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;

		protected EstadosIncidenciaGeneracion(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] comp_definitions = new ExchangeStructure[1];
			comp_definitions[0] = new Parametro();
			nInitialComplexDefinition = appendComplexDefinitions(comp_definitions);
		}

		public EstadosIncidenciaGeneracion()
		{
			this("estados_incidencia_generacion",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getParametroCount() throws InvalidRequest
		{
			// Valid indexes for getParametro run from 0 to this count minus one; the count is 0
			// when no entry was sent.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Parametro getParametro(int nIndex)  throws InvalidRequest
		{
			// The cast depends on slot 0 holding the Parametro definition registered in the
			// constructor.
			return  (Parametro)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
		}

		
		public static class Parametro 
			extends ExchangeStructure
		{	
			private int nInitialField;

			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName,bMandatory,bRepeatable);
				ExchangeVariable[] var_definitions = new ExchangeVariable[3];
				var_definitions[0] = new ExchangeVariable_Long("id_inge_config_estados","",true);
				var_definitions[1] = new ExchangeVariable_Int("ind_relatorio","",true);
				var_definitions[2] = new ExchangeVariable_Long("optimist_lock","");
				// The fields sit in array order from nInitialField, so getter offsets 0, 1 and 2
				// map to id_inge_config_estados, ind_relatorio and optimist_lock.
				nInitialField = appendFields(var_definitions);
			}

			public Parametro()
			{
				this("parametro",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public long getIdIngeConfigEstados() throws InvalidRequest
			{
				// The cast to Long depends on field 0 being the ExchangeVariable_Long declared
				// first in the constructor.
				return ((Long)readFieldValue(fields[nInitialField+0],true)).longValue();
			}

			public int getIndRelatorio()  throws InvalidRequest
			{
				// The cast to Integer depends on field 1 being the ExchangeVariable_Int declared
				// second.
				return ((Integer)readFieldValue(fields[nInitialField+1],true)).intValue();
			}

			public long getOptimistLock()  throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField+2],true)).longValue();
			}

		}
	}

}
