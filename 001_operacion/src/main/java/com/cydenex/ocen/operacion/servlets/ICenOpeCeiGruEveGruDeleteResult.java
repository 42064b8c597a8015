/*
 * Builds the result as a nested tree. The top structure holds one lis_gru structure, which in turn
 * holds a gru entry with two Long fields. A gru instance is filled through its setters and added
 * to a lis_gru with addGru, or removed from it by index with removeGru; the list is attached to
 * the top structure with setLisGru. Each of these writes goes through readFinalStructureForWrite
 * on the complex definition at a stored offset. Each is then followed by updateComplexStructure on
 * that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruEveGruDeleteResult extends Result, IValidable
{

	public void setLisGru(LisGru lis_gru) throws InvalidResult;


	public static class __CenOpeCeiGruEveGruDelete__ extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __CenOpeCeiGruEveGruDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// The LisGru built here is the definition that appendComplexDefinitions registers. The
			// instance later passed to setLisGru is written into it with writeOnlyInstance.
			ExchangeStructure v[] = {
				new LisGru(),
			};
			nInitialComplexDefinition  = appendComplexDefinitions (v);
		};

		public __CenOpeCeiGruEveGruDelete__()
		{
			this("CenOpeCeiGruEveGruDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		};

		public void setLisGru(LisGru lis_gru) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class LisGru extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected LisGru(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure v[] = {
				new Gru(),
			};
			nInitialComplexDefinition  = appendComplexDefinitions(v);
		};

		public LisGru()
		{
			this("lis_gru",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		};

		public void addGru(Gru gru) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * iIndex is passed straight to removeInstance with no range check here, so an out-of-range
		 * index is handled by that call.
		 */
		public void removeGru(int iIndex) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(iIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		public static class Gru extends ExchangeStructure
		{

			private int nInitialSimpleDefinition;

			protected Gru(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable v[] = {
					new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo" , true),
					new ExchangeVariable_Long("id_gru_eve", "de la tabla CENOPE_CEI_GRU_EVE" , true),
				};
				nInitialSimpleDefinition  = appendSimpleDefinitions(v);
			};

			public Gru()
			{
				// Unlike lis_gru and the top structure, which pass false for both flags, gru
				// passes true for both.
				this("gru", true, true );
				writeArranger(new StructureArrangerNudeImpl(this));
			};

			public void setIdSecuencialElementos(Long id_secuencial_elementos) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_secuencial_elementos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setIdGruEve(Long id_gru_eve) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_gru_eve);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

		}

	}
}
