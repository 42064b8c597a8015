/*
 * Describes the request of CenOpeIngeCopyDocExt: one source id and a list block holding
 * destination ids. The root registers id_inge_origen as a simple definition and ListaIngeDestino
 * as a complex one, each addressed by the start index returned from its append call. Callers read
 * the list with getIdIngeDestinoCount, then getIdIngeDestino for each index, calling getId on
 * every entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;

public interface ICenOpeIngeCopyDocExtRequest extends isf.servlets.Request,isf.servlets.IValidable{

	/*** @return the ListaIngeDestino present in the Request*/
	public com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest.ListaIngeDestino getListaIngeDestino() throws isf.servlets.InvalidRequest;

	/*** @return the IdIngeOrigen present in the Request*/
	public long getIdIngeOrigen() throws isf.servlets.InvalidRequest;


	public static class __CenOpeIngeCopyDocExt__ extends isf.servlets.ExchangeStructure{

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeIngeCopyDocExt__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] evs={
				new isf.servlets.ExchangeVariable_Long("id_inge_origen", ""
				),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
			ExchangeStructure[] ess={
				new ListaIngeDestino(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		public __CenOpeIngeCopyDocExt__(){
			this("CenOpeIngeCopyDocExt", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest.ListaIngeDestino getListaIngeDestino() throws isf.servlets.InvalidRequest{
			// Reads instance 0 of the only complex child, the single destination list.
			com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest.ListaIngeDestino  rslt =
			((ListaIngeDestino)this.readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(0));
			return rslt;
		}// get<presentation-id/>

		public long getIdIngeOrigen() throws isf.servlets.InvalidRequest{
			// Reads with the required flag and unboxes to a primitive long, unlike the optional
			// Long getters.
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}// get<field-id/>

	}// __CenOpeIngeCopyDocExt__

	public class ListaIngeDestino extends isf.servlets.ExchangeStructure{

		protected ListaIngeDestino(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] ess={
				new IdIngeDestino(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		private int nInitialComplexDefinition;

		public ListaIngeDestino(){
			// Registered under the name lista_inge_destino, not the class name.
			this("lista_inge_destino", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public int getIdIngeDestinoCount() throws isf.servlets.InvalidRequest{
			// Bounds the index for getIdIngeDestino: with 3 destinations, valid indexes are 0, 1
			// and 2.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}// get<presentation-id/>

		public com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest.ListaIngeDestino.IdIngeDestino getIdIngeDestino(int nIndex) throws isf.servlets.InvalidRequest{
			com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest.ListaIngeDestino.IdIngeDestino  rslt =
			((IdIngeDestino)this.readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(nIndex));
			return rslt;
		}// get<presentation-id/>

		public static class IdIngeDestino extends isf.servlets.ExchangeStructure{

			protected IdIngeDestino(String strName, boolean bRepeatable, boolean bMandatory){

				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] evs={
					new isf.servlets.ExchangeVariable_Long("id", ""
					),
				};
				// Registers through appendFields rather than appendSimpleDefinitions, so getId
				// reads from fields; the registration call and the array read must stay matched.
				nInitialField = appendFields(evs);
			}// initialiser

			private int nInitialField;

			public IdIngeDestino(){
				// Repeatable, giving one entry per destination id under the name id_inge_destino.
				this("id_inge_destino", true, true);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}// initialiser

			public long getId() throws isf.servlets.InvalidRequest{
				return ((java.lang.Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
			}// get<field-id/>

		}// IdIngeDestino

	}// ListaIngeDestino

}//ICenOpeIngeCopyDocExtRequest
